/*
 * Posts a visit form and fetches a visit record by id, turning each reply into a VisitOrderBean
 * through the same fastjson and JsonFormatUtils steps as UserNetworkUtils. Unlike that class, both
 * methods start from an empty HashMap instead of getReqParams, so only the fields put here,
 * including Constants.token, are sent. add picks one of two field layouts by bean.isZiXun(), and
 * in both layouts attachments become indexed atts[n] keys. Successes and failures are logged under
 * TAG before the callback runs.
 */
package com.lannevan.tfwkpatients.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.expand.NetClient;
import com.lannevan.expand.network.response.RawResponseHandler;
import com.lannevan.tfwkpatients.bean.CommitReturnVisitBean;
import com.lannevan.tfwkpatients.bean.VisitOrderBean;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.MyLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VisitNetworkUtils extends NetworkBaseUtils {

    /**
     * Log tag for both success and failure lines of the two requests.
     */
    private static final String TAG = "VisitNetworkUtils";

    public VisitNetworkUtils() {
    }

    /**
     * 提交问诊单
     */
    public void add(CommitReturnVisitBean bean, final HttpBack<VisitOrderBean> httpBack) {
        final String url = getServerUrl(Url.visit_add);
        // A fresh map means no base parameters are added. token and userId have to be put here
        // explicitly.
        Map<String, String> map = new HashMap<>();
        map.put("token", Constants.token);
        map.put("doctorId", bean.getDoctorBean().getDoctorId());
        map.put("patientId", bean.getMyPatientBean().getPatientId());
        // Constants.userInfo must be set before this call, otherwise reading its id throws
        // NullPointerException.
        map.put("userId", Constants.userInfo.getId() + "");
        map.put("visitType", bean.getFuzhenfangshi());//问诊类型
        // fundType, hospFlag and illnessTag are sent only when non-empty, so null or "" leaves the
        // key out.
        if (!TextUtils.isEmpty(bean.getFundType())) {
            map.put("fundType", bean.getFundType());
        }
        if (!TextUtils.isEmpty(bean.getHospFlag())) {
            map.put("hospFlag", bean.getHospFlag());
        }
        if (!TextUtils.isEmpty(bean.getIllnessTag())) {
            map.put("illnessTag", bean.getIllnessTag());
        }
        // This branch takes cost, question and description from the bean's own fields and needs no
        // selected schedule slot.
        if(bean.isZiXun()){
            map.put("visitCost", bean.getCost());
            if (!TextUtils.isEmpty(bean.getQiwangshijian())) {
                map.put("visitStart", bean.getQiwangshijian());
            }
            map.put("buyMedicine", bean.getWenti());
            map.put("illnessDesc", bean.getBingqing());
            //病历附件列表
            List<String> imgs = bean.getImgs();
            if (imgs != null && !imgs.isEmpty()) {
                for (int i = 0; i < imgs.size(); i++) {
                    // Attachments become indexed keys. Two images give atts[0].attUrl and
                    // atts[0].type, then atts[1].attUrl and atts[1].type, all typed "05" here.
                    map.put("atts[" + i + "].attUrl", imgs.get(i));
                    map.put("atts[" + i + "].type", "05");
                }
            }
        }else{
            // In this branch getSelectHao() must be non-null, since the slot's id, cost, date,
            // half-day and time are all read from it.
            map.put("planId", bean.getSelectHao().getId());//排班id
            map.put("buyMedicine", bean.getGouyaoxuqiu());//购药需求
            map.put("illnessDesc", bean.getJibingmiaoshu());//病例描述
            map.put("visitCost", bean.getSelectHao().getCost());//问诊花费
            // The text is visitDate, two spaces, "上午" when registHalf equals "AM" in any case,
            // otherwise "下午", two spaces, then visitTime. A null or other registHalf yields "下午".
            map.put("visitStart", bean.getSelectHao().getVisitDate() + "  " + (("AM".equalsIgnoreCase(bean.getSelectHao().getRegistHalf())) ? "上午" : "下午") + "  " + bean.getSelectHao().getVisitTime());//问诊开始时间
            //病历附件列表
            List<String> imgs = bean.getImgs();
            // Counts the images so the card photo gets the next free index. With two images they
            // take atts[0] and atts[1], and the photo takes atts[2].
            int jishu = 0;
            if (imgs != null && !imgs.isEmpty()) {
                for (int i = 0; i < imgs.size(); i++) {
                    jishu++;
                    map.put("atts[" + i + "].attUrl", imgs.get(i));
                    // Images in this branch are typed "01" rather than "05".
                    map.put("atts[" + i + "].type", "01");
                }
            }

            // Presence is tested with getPhotoyibaoka, but the value sent comes from
            // getPhotoyibaokaUrl. The photo is typed "03".
            if(!TextUtils.isEmpty(bean.getPhotoyibaoka())){//医保卡照片
                map.put("atts[" + jishu + "].attUrl", bean.getPhotoyibaokaUrl());
                map.put("atts[" + jishu + "].type", "03");
                jishu++;
            }
        }
        NetClient.getInstance().getNetUtils().post()
                .url(url)
                .params(map)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String resBody) {
                        // The raw body is logged before parsing.
                        MyLog.e(TAG, "visit_add onSuccess " + resBody);
                        BaseBean baseBean = JSONObject.parseObject(resBody, BaseBean.class);
                        JsonFormatUtils jf = new JsonFormatUtils();
                        jf.format(baseBean, httpBack, VisitOrderBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        MyLog.e(TAG, "visit_add onFailure " + statusCode + " " + error_msg);
                        httpBack.onFailure(statusCode, getErrorMsg(error_msg));
                    }
                });
    }

    /**
     * 通过问诊单id获取问诊信息
     */
    public void getVisitByVisitId(final String userId, final String visitId, final HttpBack<VisitOrderBean> httpBack) {
        // Unlike add, the userId comes from the caller rather than Constants.userInfo. Only token,
        // userId and visitId are sent.
        final String url = getServerUrl(Url.visit_getVisitByVisitId);
        Map<String, String> map = new HashMap<>();
        map.put("token", Constants.token);
        map.put("userId", userId);
        map.put("visitId", visitId);
        NetClient.getInstance().getNetUtils().post()
                .url(url)
                .params(map)
                .enqueue(new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String resBody) {
                        MyLog.e(TAG, "getVisitByVisitId onSuccess " + resBody);
                        BaseBean baseBean = JSONObject.parseObject(resBody, BaseBean.class);
                        JsonFormatUtils jf = new JsonFormatUtils();
                        jf.format(baseBean, httpBack, VisitOrderBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // The raw status code and message are logged before getErrorMsg rewrites
                        // the text for the callback.
                        MyLog.e(TAG, "getVisitByVisitId onFailure " + statusCode + " " + error_msg);
                        httpBack.onFailure(statusCode, getErrorMsg(error_msg));
                    }
                });
    }


}
