/*
 * Wraps the home-service ordering endpoints. Each public method builds its URL with getServerUrl,
 * starts the parameter map from getReqParams(url), adds its own fields and posts asynchronously
 * through NetClient with a RawResponseHandler. Each response string is logged and parsed by
 * fastjson into a BaseBean. It is then either passed to JsonFormatUtils.format with a target bean
 * class, or checked here for code 0 plus non-empty data. Eight of the query handlers copy a
 * non-empty response token into the shared static Constants.token and into SPUtils under "token",
 * so calls that send Constants.token later use the refreshed value.
 */
package com.lannevan.tfwkpatients.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.expand.NetClient;
import com.lannevan.expand.network.response.RawResponseHandler;
import com.lannevan.tfwkpatients.base.BaseApplication;
import com.lannevan.tfwkpatients.bean.ServiceHSBean;
import com.lannevan.tfwkpatients.bean.ServiceInfoHSBean;
import com.lannevan.tfwkpatients.bean.ServiceRequestBean;
import com.lannevan.tfwkpatients.bean.ServiceTypeInfo;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.ui.me.bean.AddPatienResultCodeBean;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.MyLog;
import com.lannevan.tfwkpatients.utils.SPUtils;

import java.util.Map;

/**
 * Every method returns as soon as the request is enqueued. Results reach the caller only through
 * the HttpBack passed in, on NetClient's callback, never as a return value.
 */
public class OrderHSNetworkUtils extends NetworkBaseUtils {

    /*添加就诊人验证码*/
    public void addPatienSendCode(String name,String phone,String certificateNumber,String certificateType,final HttpBack<AddPatienResultCodeBean> httpBack){
        // The url local is captured by the anonymous handler below, which uses it in the success
        // log line.
        String url = getServerUrl("/api/patient/send");
        // The map returned by getReqParams is the base set of fields. Each put that follows adds a
        // field or replaces one with the same key, because Map.put overwrites.
        Map<String, String> params = getReqParams(url);
        params.put("name", name);
        params.put("phone", phone);
        params.put("certificateNumber", certificateNumber);
        params.put("certificateType", certificateType);
        // Constants.token is read when the request is built. A token refreshed by an earlier query
        // response is therefore the one sent here.
        params.put("token", Constants.token);
        params.put("serviceId", Constants.SERVICEID);
        NetClient.getInstance().getNetUtils().post().url(url).params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                MyLog.e("postRequest","接口url==="+url+"返回数据==="+response);
                // Unlike the query methods below, this handler does not refresh the stored token
                // before handing the parsed bean on.
                BaseBean bean = JSONObject.parseObject(response,BaseBean.class);
                JsonFormatUtils formatUtils = new JsonFormatUtils();
                // format receives the parsed bean, the callback and AddPatienResultCodeBean.class.
                // Whether httpBack gets onSuccess or onFailure is decided inside format.
                formatUtils.format(bean, httpBack, AddPatienResultCodeBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Transport-level failures bypass JSON parsing. The HTTP status and the text from
                // getErrorMsg go straight to the caller.
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 查询服务类别
     */
    public void selectServiceClassify(final HttpBack<ServiceTypeInfo> httpBack) {
        String url = getServerUrl("/api/hs/withsingle/selectServiceClassify");
        Map<String, String> params = getReqParams(url);
        params.put("serviceId", Constants.SERVICEID);   //查询条件
        NetClient.getInstance().getNetUtils().post().url(url).params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                MyLog.e("postRequest","接口url==="+url+"返回数据==="+response);
                BaseBean bean = JSONObject.parseObject(response,BaseBean.class);
                // A null or empty token in the response leaves the current token untouched. Only a
                // real value replaces it, both in memory and in SPUtils storage.
                if (bean.getToken() != null && !bean.getToken().equals("")) {
                    // The static is updated before format delivers the result. A callback that
                    // starts another request at once therefore already sends the new token.
                    Constants.token = bean.getToken();
                    SPUtils.setStringData(BaseApplication.getContext(),"token",bean.getToken());
                }
                JsonFormatUtils formatUtils = new JsonFormatUtils();
                formatUtils.format(bean, httpBack, ServiceTypeInfo.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 查询服务项目
     */
    public void selectServiceProjectList(String cid, String name, final HttpBack<ServiceHSBean> httpBack){
        String url = getServerUrl("/api/hs/withsingle/selectServiceProjectList");
        Map<String, String> params = getReqParams(url);
        params.put("serviceId", Constants.SERVICEID);   //查询条件
        // cid is always put, even when null or empty. Only name below is optional.
        params.put("cid", cid);   //查询条件
        // TextUtils.isEmpty treats both null and "" as empty, so in either case the name key is
        // left out of the request.
        if(!TextUtils.isEmpty(name)) {
            params.put("name", name);   //查询条件
        }
        NetClient.getInstance().getNetUtils().post().url(url).params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                MyLog.e("postRequest","接口url==="+url+"返回数据==="+response);
                BaseBean bean = JSONObject.parseObject(response,BaseBean.class);
                if (bean.getToken() != null && !bean.getToken().equals("")) {
                    Constants.token = bean.getToken();
                    SPUtils.setStringData(BaseApplication.getContext(),"token",bean.getToken());
                }
                JsonFormatUtils formatUtils = new JsonFormatUtils();
                formatUtils.format(bean, httpBack, ServiceHSBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 查询服务项目信息
     */
    public void selectServiceProjectInfo(String cid,final HttpBack<ServiceInfoHSBean> httpBack){
        String url = getServerUrl("/api/hs/withsingle/selectServiceProjectInfo");
        Map<String, String> params = getReqParams(url);
        params.put("serviceId", Constants.SERVICEID);   //查询条件
        // The cid argument is sent under the key "id" here, not "cid".
        params.put("id", cid);   //查询条件
        NetClient.getInstance().getNetUtils().post().url(url).params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                MyLog.e("postRequest","接口url==="+url+"返回数据==="+response);
                BaseBean bean = JSONObject.parseObject(response,BaseBean.class);
                if (bean.getToken() != null && !bean.getToken().equals("")) {
                    Constants.token = bean.getToken();
                    SPUtils.setStringData(BaseApplication.getContext(),"token",bean.getToken());
                }
                JsonFormatUtils formatUtils = new JsonFormatUtils();
                formatUtils.format(bean, httpBack, ServiceInfoHSBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 取消服务订单
     */
    public void cancelServiceOrder(String id, final HttpBack<BaseBean> httpBack){
        String url = getServerUrl("/api/hs/withsingle/cancelServiceOrder");
        Map<String, String> params = getReqParams(url);
        // The order id is sent together with the current token.
        params.put("id", id);   //查询条件
        params.put("token",Constants.token);
        getParamsStr(url,params);
        NetClient.getInstance().getNetUtils().post().url(url).params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                MyLog.e("postRequest","接口url==="+url+"返回数据==="+response);
                BaseBean bean = JSONObject.parseObject(response,BaseBean.class);
                // Success requires both code 0 and non-empty data. For example, a response of code
                // 0 with data "" goes to onFailure(0, desc), not onSuccess.
                if(bean.getCode()==0&&!TextUtils.isEmpty(bean.getData())){
                    // The data string from the response goes to onSuccess as it stands; no target
                    // class is parsed here.
                    httpBack.onSuccess(bean.getData());
                }else{
                    httpBack.onFailure(bean.getCode(),bean.getDesc());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }


    /**
     * 根据id查询服务订单详情
     */
    public void getInfoById(String id, final HttpBack<ServiceInfoHSBean> httpBack){
        // Like addPatienSendCode, this lookup sends the token but does not store a token returned
        // in the response.
        String url = getServerUrl("/api/hs/withsingle/getInfoById");
        Map<String, String> params = getReqParams(url);
        params.put("id", id);   //查询条件
        params.put("token",Constants.token);
        getParamsStr(url,params);
        NetClient.getInstance().getNetUtils().post().url(url).params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                MyLog.e("postRequest","接口url==="+url+"返回数据==="+response);
                BaseBean bean = JSONObject.parseObject(response,BaseBean.class);
                JsonFormatUtils formatUtils = new JsonFormatUtils();
                formatUtils.format(bean, httpBack, ServiceInfoHSBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 查询评价列表
     */
    public void selectSingleEvaluateList(String cid, String oid,final HttpBack<ServiceTypeInfo> httpBack){
        String url = getServerUrl("/api/hs/withsingle/selectSingleEvaluateList");
        Map<String, String> params = getReqParams(url);
        // Each filter is added only when non-empty. With both cid and oid empty, the request
        // carries only the getReqParams base fields. Note that cid travels under the key
        // "serviceId".
        if(!TextUtils.isEmpty(cid)){
            params.put("serviceId", cid);   //查询条件
        }
        if(!TextUtils.isEmpty(oid)) {
            params.put("oid", oid);     //查询条件
        }
        NetClient.getInstance().getNetUtils().post().url(url).params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                MyLog.e("postRequest","接口url==="+url+"返回数据==="+response);
                BaseBean bean = JSONObject.parseObject(response,BaseBean.class);
                if (bean.getToken() != null && !bean.getToken().equals("")) {
                    Constants.token = bean.getToken();
                    SPUtils.setStringData(BaseApplication.getContext(),"token",bean.getToken());
                }
                JsonFormatUtils formatUtils = new JsonFormatUtils();
                formatUtils.format(bean, httpBack, ServiceTypeInfo.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 根据服务项目查询所需耗材信息
     */
    public void selectConsumableListByServiceId(String cid,final HttpBack<ServiceTypeInfo> httpBack){
        String url = getServerUrl("/api/hs/withsingle/selectConsumableListByServiceId");
        Map<String, String> params = getReqParams(url);
        // The cid argument always fills "serviceId", replacing any serviceId value from the base
        // map, and is not checked for emptiness.
        params.put("serviceId", cid);   //查询条件
        NetClient.getInstance().getNetUtils().post().url(url).params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                MyLog.e("postRequest","接口url==="+url+"返回数据==="+response);
                BaseBean bean = JSONObject.parseObject(response,BaseBean.class);
                if (bean.getToken() != null && !bean.getToken().equals("")) {
                    Constants.token = bean.getToken();
                    SPUtils.setStringData(BaseApplication.getContext(),"token",bean.getToken());
                }
                JsonFormatUtils formatUtils = new JsonFormatUtils();
                formatUtils.format(bean, httpBack, ServiceTypeInfo.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 查询可预约时间段
     */
    public void getServiceTime(final HttpBack<ServiceTypeInfo> httpBack){
        String url = getServerUrl("/api/hs/withsingle/getServiceTime");
        Map<String, String> params = getReqParams(url);
        // This method takes no arguments; the service is fixed to Constants.SERVICEID.
        params.put("serviceId", Constants.SERVICEID );  //服务Id
        NetClient.getInstance().getNetUtils().post().url(url).params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                MyLog.e("postRequest","接口url==="+url+"返回数据==="+response);
                BaseBean bean = JSONObject.parseObject(response,BaseBean.class);
                if (bean.getToken() != null && !bean.getToken().equals("")) {
                    Constants.token = bean.getToken();
                    SPUtils.setStringData(BaseApplication.getContext(),"token",bean.getToken());
                }
                JsonFormatUtils formatUtils = new JsonFormatUtils();
                formatUtils.format(bean, httpBack, ServiceTypeInfo.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 查询协议条款
     */
    public void getServiceAgreement(final HttpBack<ServiceInfoHSBean> httpBack){
        String url = getServerUrl("/api/index/agreement");
        Map<String, String> params = getReqParams(url);
        params.put("serviceId",Constants.SERVICEID);  //服务Id
        params.put("type", "6");   //协议类型
        NetClient.getInstance().getNetUtils().post().url(url).params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                MyLog.e("postRequest","接口url==="+url+"返回数据==="+response);
                BaseBean bean = JSONObject.parseObject(response,BaseBean.class);
                if (bean.getToken() != null && !bean.getToken().equals("")) {
                    Constants.token = bean.getToken();
                    SPUtils.setStringData(BaseApplication.getContext(),"token",bean.getToken());
                }
                JsonFormatUtils formatUtils = new JsonFormatUtils();
                formatUtils.format(bean, httpBack, ServiceInfoHSBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 查询协议条款列表
     */
    public void selectAgreementList(String id, final HttpBack<ServiceHSBean> httpBack){
        String url = getServerUrl("/api/index/selectAgreementList");
        Map<String, String> params = getReqParams(url);
        params.put("serviceId",Constants.SERVICEID);  //服务Id
        // The id argument is sent as given under the plural key "ids".
        params.put("ids", id);
        NetClient.getInstance().getNetUtils().post().url(url).params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                MyLog.e("postRequest","接口url==="+url+"返回数据==="+response);
                BaseBean bean = JSONObject.parseObject(response,BaseBean.class);
                if (bean.getToken() != null && !bean.getToken().equals("")) {
                    Constants.token = bean.getToken();
                    SPUtils.setStringData(BaseApplication.getContext(),"token",bean.getToken());
                }
                JsonFormatUtils formatUtils = new JsonFormatUtils();
                formatUtils.format(bean, httpBack, ServiceHSBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 购买服务
     */
    public void insertHsWithSingle(ServiceRequestBean bean, final HttpBack<BaseBean> httpBack){
        String url = getServerUrl("/api/hs/withsingle/insertHsWithSingle");
        Map<String, String> params = getReqParams(url);
        // The fields put unconditionally are always present as map entries. Specification,
        // consumableIds, physicalConditionUrls, treatmentProof and remark are added only when
        // non-empty.
        params.put("serviceId", Constants.SERVICEID);
        params.put("serviceProjectId", bean.getServiceProjectId());
        if(!TextUtils.isEmpty(bean.getServiceProjectSpecification())) {
            params.put("serviceProjectSpecification", bean.getServiceProjectSpecification());
        }
        params.put("isConsumable", bean.getIsConsumable());
        if(!TextUtils.isEmpty(bean.getConsumableIds())) {
            params.put("consumableIds", bean.getConsumableIds());
        }
        params.put("serviceTime", bean.getServiceTime());
        params.put("userId", bean.getUserId());
        params.put("userName", bean.getUserName());
        params.put("userPhone", bean.getUserPhone());
        params.put("userAddress", bean.getUserAddress());
        params.put("patientInfo", bean.getPatientInfo());
        params.put("physicalCondition", bean.getPhysicalCondition());
        if(!TextUtils.isEmpty(bean.getPhysicalConditionUrls())) {
            params.put("physicalConditionUrls", bean.getPhysicalConditionUrls());
        }
        if(!TextUtils.isEmpty(bean.getTreatmentProof())) {
            params.put("treatmentProof", bean.getTreatmentProof());
        }
        // Concatenating with "" turns the value into its text form, whatever its type. For
        // example, a cost of 12.5 is sent as "12.5".
        params.put("cost", bean.getCost()+"");
        params.put("totalAmount", bean.getTotalAmount()+"");
        params.put("paymentType",bean.getPaymentType());
        if(!TextUtils.isEmpty(bean.getRemark())) {
            params.put("remark", bean.getRemark());
        }
        NetClient.getInstance().getNetUtils().post().url(url).params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                MyLog.e("postRequest","接口url==="+url+"返回数据==="+response);
                // This local bean is the parsed response. It shadows the ServiceRequestBean
                // parameter of the same name inside the handler.
                BaseBean bean = JSONObject.parseObject(response,BaseBean.class);
                // There are three outcomes. Code 0 with non-empty data gives onSuccess(data). Any
                // other parsed response gives onFailure(code, desc). A null parse result gives
                // onFailure with the HTTP status and getErrorMsg applied to the raw response text.
                if(bean!=null&&bean.getCode()==0&&!TextUtils.isEmpty(bean.getData())){
                    httpBack.onSuccess(bean.getData());
                }else if(bean!=null){
                    httpBack.onFailure(bean.getCode(),bean.getDesc());
                }else{
                    httpBack.onFailure(statusCode, getErrorMsg(response));
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 支付
     */
    public void hsPay(ServiceRequestBean bean, final HttpBack<BaseBean> httpBack){
        String url = getServerUrl("/api/order/hsPay");
        Map<String, String> params = getReqParams(url);
        params.put("serviceId", Constants.SERVICEID);
        params.put("cost", bean.getCost()+"");
        // orderNo and isPay are converted to text by concatenation, the same way as cost.
        params.put("orderNo", bean.getOrderNo()+"");
        params.put("isPay", bean.getIsPay()+"");
        // The payment type travels under "payType" here, while insertHsWithSingle sends the same
        // getter's value as "paymentType".
        params.put("payType", bean.getPaymentType());
        NetClient.getInstance().getNetUtils().post().url(url).params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                MyLog.e("postRequest","接口url==="+url+"返回数据==="+response);
                BaseBean bean = JSONObject.parseObject(response,BaseBean.class);
                // Same acceptance rule as cancelServiceOrder: code 0 with non-empty data succeeds,
                // and anything else reports the response's code and desc.
                if(bean.getCode()==0&&!TextUtils.isEmpty(bean.getData())){
                    httpBack.onSuccess(bean.getData());
                }else{
                    httpBack.onFailure(bean.getCode(),bean.getDesc());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }
}
