/*
 * Holds the server's request paths as string constants, grouped by feature. UserNetworkUtils and
 * VisitNetworkUtils pass each relative path through getServerUrl and post to the result. Only
 * h5_toAgree is already absolute: it joins BASE_URL to its path and ends in "type=", so a caller
 * appends the type value to it. Several names share one path: PATIENT_LIST and MY_PATIENT,
 * PATIENT_UPDATE and UPDATE_PATIEN, UPLOAD and file_upload, HIS_DICT and HOME_HISDICT, and
 * getServiceAgreement and HOME_AGREEMENT. Editing one string in such a pair moves only the callers
 * that use that name.
 */
package com.lannevan.tfwkpatients.network;

/**
 * Interface fields are implicitly public, static and final, so each entry is a fixed string read
 * as Url.NAME and no Url instance is ever needed. BASE_URL has no trailing slash and every path
 * starts with one, so BASE_URL plus a path, as in h5_toAgree, gives exactly one slash between host
 * and path. A new constant must follow the same pattern, starting with a slash.
 */
public interface Url {

    //请求服务器地址
    String BASE_URL = "https://hospital.example";




    //用户登录
    String LOGIN = "/api/login";
    //登录页面退出
    String LOGINOUT = "/api/logoff";
    //密码登录
    String LOGIN_PASSWORD="/api/app/user/passlogin";
    //用户注册
    String REGISTER = "/api/register";
    //获取验证码
    String SEND_CODE = "/api/getVerificationCode";
    //验证码校验
    String CHECK_CODE = "/api/verifyCode";
    //修改密码
    String UPDATE_PWD = "/api/updatePassword";
    //修改个人信息
    String UPDATE_USERINFO = "/api/modifyUser";
    //上传图片
    String UPLOAD = "/api/file/upload";
    //获取地址列表
    String MY_ADDRESS="/api/my/getAddress";
    //添加地址列表
    String ADD_ADDRESS="/api/my/addAddress";
    //修改地址列表
    String UPDATE_ADDRESS="/api/my/updateAddress";
    //删除地址列表
    String DELETE_ADDRESS="/api/my/deleteAddress";


    //-----------------------------------首页---------------------------------------------------------------------------
    //获取首页轮播图
    String HOME_GETSLIDESHOW = "/api/index/getSlideshow";
    //获取默认就诊人
    String HOME_GETDEFAULTPATIENT = "/api/index/getDefaultPatient";
    //获取待办数量
    String HOME_GETTODONUMS = "/api/index/getTodoNums";
    //首页
    String HOME_BANNER = "/api/index/banner";
    //全部医院
    String HOME_HOSPITAL = "/api/index/hospital";
    //资费标准
    String HOME_price = "/api/index/price";
    //获取客服电话
    String getCustomTel = "/api/index/getCustomTel";
    //服务协议
    String getServiceAgreement = "/api/index/agreement";
    //查询某协议各版本
    String selectAgreementList = "/api/index/selectAgreementList";
    //------------------------------------消息--------------------------------------------------------------------------
    //获取消息列表
    String getMessageList="/api/message/list";
    //设置为已读
    String messageaddread="/api/message/addread";
    //获取消息数量
    String getMessagenoreadcount="/api/message/getnoreadcount";
    //------------------------------------我的-------------------------------------------------------------------------
    //获取患者列表
    String PATIENT_LIST = "/api/patient/list";
    //获取我的就诊人列表
    String MY_PATIENT = "/api/patient/list";
    //获取就诊人详情
    String PATIENT_DETAIL = "/api/patient/detail";
    //新增就诊人
    String PATIENT_ADDHIS = "/api/patient/addHis";
    //就诊人发送验证码
    String PATIENT_SEND = "/api/patient/send";
    //修改就诊人
    String PATIENT_UPDATE = "/api/patient/update";
    //就诊人如果不进行绑定的操作请求此接口,姓名：name code:校验码
    String PATIENT_BIND = "/api/patient/bind";
    //设置默认就诊人
    String PATIENT_SETDEFAULT = "/api/patient/setDefault";
    //修改风险评估问题
    String PATIENT_UPDATERISKINFO = "/api/patient/updateRiskInfo";
    //	删除就诊人
    String PATIENT_DELETE = "/api/patient/delete";
    //---------------------------------他的-------------------------------------------------------------------------------
    //获取用户的收藏医生列表
    String MY_COLLECTS="/api/my/getCollects";
    //获取用户评价医生的列表
    String MY_EVALUATE_LIST="/api/my/getEvaluations";
    //获取我的复诊列表
    String MY_RETURN_LIST="/api/my/getReturns";

    //-------------------------------反馈-----------------------------------------------------------------------------
    String PUT_FEEDBACK="/api/feedback/add";

    //-------------------------------即时通讯----------------------------------------------------------------------------
    //获取即时通讯登录信息（云信）
    String im_loginInfo = "/api/im/loginInfo";
    //更新消息状态
    String im_updateMessage = "/api/im/updateMessage";
    //保存云信消息
    String im_saveMessage = "/api/im/saveMessage";
    //发送位置信息
    String CHAT_LACATION="/api/im/insertImLocationRecord";
    //--------------------------------文件-------------------------------------------------------------------
    //附件上传接口
    String file_upload = "/api/file/upload";
    //附件删除接口
    String file_remove = "/api/file/remove";
    //取客服配置项
    String getCustomType = "/api/config/customer_service";


    //----------------------------医生--------------------------------------------------------------------------
    //医生排班
    String DOCTOR_plan = "/api/doctor/plan";
    //医生列表
    String DOCTOR_LIST = "/api/doctor/list";
    //获取医生详情
    String DOCTOR_detail = "/api/doctor/detail";
    //收藏医生
    String DOCTOR_attention = "/api/doctor/attention";
    //患者评价
    String DOCTOR_getEvaluation = "/api/doctor/getEvaluation";
    //申请复诊
    String DOCTOR_returnVisit = "/api/doctor/returnVisit";
    //医生可复诊患者
    String DOCTOR_getVisitEvaluationList="/api/doctor/getVisitEvaluationList";
    //修改接诊权限:修改图文接诊权限
    String DOCTOR_updateConsultPermission="/api/doctor/updateConsultPermission";




    //----------------------------预约挂号-----------------------------------------------------------------------
    //  预约挂号-专科列表
    String BRANCH_list = "/api/branch/list";
    //  专科详情
    String BRANCH_detail = "/api/branch/detail";
    // 获取分院排班日期信息
    String BRANCH_plan = "/api/branch/plan";
    //获取非首页专科列表
    String regist_other_list="/api/regist/other/list";
    //下非首页专科单
    String regist_other_order="/api/regist/other/order";
    //新增患者预约挂号信息接口
    String regist_add="/api/regist/add";


    //--------------------------------微视界---------------------------------------------------------------------
    //微视界列表
    String NEWS_LIST = "/api/news/list";
    //微视界详情
    String NEWS_DETAIL = "/api/news/detail";
    //收藏
    String NEWS_COLLECT = "/api/news/collect";
    //点赞
    String NEWS_LIKE = "/api/news/like";
    //分院互动
    String NEWS_BRANCH = "/api/news/branch";
    /***********************************医学进展---列表********************************************/
    String NEWS_YXJT_LIST="/api/news/informationList";


    //---------------------------------订单----------------------------------------------------------------------
    //订单列表
    String ORDER_LIST = "/api/order/list";
    //订单详情
    String ORDER_DETAIL = "/api/order/detail";
    //用户取消订单
    String ORDER_cancle = "/api/order/cancle";
    //订单支付
    String order_pay="/api/order/pay";
    //支付宝回调通知
    String order_alinotify="/api/order/alinotify";
    //微信回调通知
    String order_wechatnotify="/api/order/wechatnotify";
    //订单评价
    String order_addEvaluation="/api/order/addEvaluation";
    //互联网订单-订单评价
    String order_addEvaluationHS="/api/hs/withsingle/insertHsSingleEvaluate";


    //----------------------------HIS 就诊档案---------------------------------------------------------------------------
    //新增就诊人
    String ADD_PATIEN = "/api/patient/add";
    //修改就诊人
    String UPDATE_PATIEN = "/api/patient/update";

    /**
     * Same path as PATIENT_SEND under another name. UserNetworkUtils.addPatienSendCode posts here
     * with name, phone, certificate number and type, the token and the service id. It reads the
     * reply as AddPatienResultCodeBean.
     */
    String ADD_PATIEN_SEND = "/api/patient/send";

    /**
     * Same path as PATIENT_ADDHIS, so both names reach one server call. Changing this string does
     * not change PATIENT_ADDHIS, and callers of the two would then split.
     */
    String ADD_HIS = "/api/patient/addHis";


    /*************************************我的档案****************************************/
    //获取诊疗档案列表
    String record_getMedicalRecordCases ="/api/medicalrecord/getMedicalRecordCases";
    //获取门诊病历档案列表
    String record_getRecordCasesList="/api/record/getRecordCasesList";
    //获取门诊处方档案列表
    String record_getRecordPrescriptions="/api/record/getRecordPrescriptions";
    //获取检验报告档案列表
    String report_getReportCheckList="/api/report/getReportCheckList";
    //获取检验报告档案详情
    String report_getReportCheck= "/api/report/getReportCheck";
    //获取检查报告档案列表
    String report_getReportTestList="/api/report/getReportTestList";
    //获取检查报告档案详情
    String report_getReportTest="/api/report/getReportTest";

    //复诊列表
    String visit_list="/api/visit/list";

    /**
     * Relative like every path except h5_toAgree, so it needs getServerUrl before it can be posted
     * to. No other constant here shares its path.
     */
    String search_getKeywords="/api/search/getKeywords";

    //-----------------------------------------新版本复诊--------------------------------
    //问诊单提交
    String visit_add="/api/visit/add";
    //通过问诊单id获取问诊信息
    String visit_getVisitByVisitId="/api/visit/getVisitByVisitId";
    /*************************家医签约****************************/
    //签约类型
    String HIS_DICT="/api/index/hisDict";
    //签约字典
    String HOME_HISDICT="/api/index/hisDict";


    //互联网服务精选
    String HOME_GETDAYTODOBYMONTH="/api/index/getDayTodoByMonth";
    //互联网服务精选协议
    String HOME_AGREEMENT ="/api/index/agreement";
    //互联网精选服务名称接口
    String HOME_HSISSHOW ="/api/hs/withsingle/selectCustomerModel";

    /**互联网服务接口******************************/
    //服务分类
    String selectServiceClassify="/api/hs/withsingle/selectServiceClassify";
    //服务项目列表信息接口
    String selectServiceProjectList="/api/hs/withsingle/selectServiceProjectList";
    //耗材列表接口
    String selectConsumableList="/api/hs/withsingle/selectConsumableList";
    //服务详情信息接口
    String selectServiceProjectInfo="/api/hs/withsingle/selectServiceProjectInfo";
    //下单前调用接口
    String selectConsumableListByServiceId="/api/hs/withsingle/selectConsumableListByServiceId";
    //订单下单接口
    String insertHsWithSingle="/api/hs/withsingle/insertHsWithSingle";
    //互联网服务支付接口
    String hsPay="/api/order/hsPay";
    //我的互联网订单列表
    String getMyOrderList = "/api/hs/withsingle/getMyOrderList";
    //互联网订单(已取消 和待评价展示) getInfoById
    String getInfoById="/api/hs/withsingle/getInfoById";
    //互联网订单--服务结束按钮
    String endServiceOrder="/api/hs/withsingle/endServiceOrder";
    //互联网订单--服务取消接口
    String cancelServiceOrder="/api/hs/withsingle/cancelServiceOrder";
    //互联网订单--评论列表接口
    String selectSingleEvaluateList="/api/hs/withsingle/selectSingleEvaluateList";
    //互联网订单--获取上一次自定义时间选择
    String getServiceTime="/api/hs/withsingle/getServiceTime";

    //领取药品
    String getTakeMethod="/api/order/getTakeMehod";



    //-------------------------------------其他--------------------------------------------------------------

    //查看H5注册 / 隐私保护协议
    String h5_toAgree = BASE_URL+"/api/h5/toAgree?type=";

    //提交复诊单接口
    String insertReturnForm="/api/visitreturn/insertReturnForm";

    //---复诊单查询-----
    //查询复诊单
    String getVistReturnByVisitId="/api/visitreturn/getVistReturnByVisitId";

}
