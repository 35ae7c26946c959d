/*
 * Sends the patient endpoints: fetching the patient list, updating risk-history fields and
 * updating a patient's basic details. Unlike OrderHSNetworkUtils, each method starts from an empty
 * HashMap instead of getReqParams. The request therefore carries only the fields put here plus
 * Constants.token. Each response is logged with TAG, parsed into a BaseBean and passed to
 * JsonFormatUtils.format with the target class. No response token is stored. Transport failures
 * are logged with their status and text before getErrorMsg converts the message for the callback.
 */
package com.lannevan.tfwkpatients.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.expand.NetClient;
import com.lannevan.expand.network.response.RawResponseHandler;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.ui.me.bean.MyPatientBean;
import com.lannevan.tfwkpatients.ui.me.bean.PatientDetailBean;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.MyLog;

import java.util.HashMap;
import java.util.Map;

public class PatientNetworkUtils extends NetworkBaseUtils{

    /**
     * Prefix for every log line in this class. Success and failure lines also name the method they
     * come from.
     */
    private static final String TAG = "PatientNetworkUtils";

    /**
     * 获取就诊人列表
     */
    public void getList(final HttpBack<MyPatientBean> httpBack){
        String url = getServerUrl("/api/patient/list");
        // A plain HashMap is used, so none of the base fields that getReqParams would supply are
        // sent. The token is the only field.
        Map<String, String> params = new HashMap<>();
        params.put("token", Constants.token);
        NetClient.getInstance().getNetUtils().post().url(url).params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                MyLog.e(TAG, "getList onSuccess "  + response);
                BaseBean bean = JSONObject.parseObject(response, BaseBean.class);
                JsonFormatUtils formatUtils = new JsonFormatUtils();
                formatUtils.format(bean, httpBack, MyPatientBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "getList onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 更新病史信息
     */
    public void updateRiskInfo(final String patientId,
                               final String isSmoke,
                               final String isDrink,
                               final String isBlood,
                               final String isBloodFat,
                               final String isDiabetes,
                               final String previous,
                               final String family,
                               final HttpBack<PatientDetailBean> httpBack) {
        String url = getServerUrl("/api/patient/updateRiskInfo");
        Map<String, String> params = new HashMap<>();
        // All nine fields are put unconditionally. HashMap accepts null values, so a null argument
        // still becomes an entry in the map.
        params.put("patientId", patientId);
        params.put("isSmoke", isSmoke);
        params.put("isDrink", isDrink);
        params.put("isBlood", isBlood);
        params.put("isBloodFat", isBloodFat);
        params.put("isDiabetes", isDiabetes);
        params.put("previous", previous);
        params.put("family", family);
        // The token is read from the shared static at call time, after any refresh done by an
        // earlier order query.
        params.put("token", Constants.token);
        NetClient.getInstance().getNetUtils().post().url(url).params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                MyLog.e(TAG, "updateRiskInfo onSuccess " + response);
                // Parsed and delivered through format with PatientDetailBean.class, the same way
                // as getList.
                BaseBean bean = JSONObject.parseObject(response, BaseBean.class);
                JsonFormatUtils formatUtils = new JsonFormatUtils();
                formatUtils.format(bean, httpBack, PatientDetailBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "updateRiskInfo onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 更新就诊人基本信息
     */
    public void updateBaseInfo(PatientDetailBean patientDetail,
                               String code,
                               final HttpBack<PatientDetailBean> httpBack) {
        String url = getServerUrl("/api/patient/update");
        Map<String, String> params = new HashMap<>();
        params.put("token", Constants.token);
        // The code argument is always put, whether or not it is empty.
        params.put("code", code);
        // Concatenating with "" turns the id into text. For example, an id of 42 is sent as "42".
        params.put("id", patientDetail.getId()+"");
        // Phone is optional. When null or empty the key is left out, instead of being sent as an
        // empty value.
        if(!TextUtils.isEmpty(patientDetail.getPhone())) {
            params.put("phone",patientDetail.getPhone()+""); //手机号
        }
        // This update, unlike getList and updateRiskInfo, also carries the fixed
        // Constants.SERVICEID.
        params.put("serviceId",Constants.SERVICEID);
        params.put("patientId", patientDetail.getPatientId());
        params.put("name" , patientDetail.getName()); //姓名
        params.put("certificateNumber", patientDetail.getCertificateNumber());      //证件号码
        params.put("sex", patientDetail.getSex());   //性别
        // Age is converted to text by concatenation, so a value of 30 is sent as "30".
        params.put("age", patientDetail.getAge()+"");      //年龄
        params.put("birthday", patientDetail.getBirthday());   //出生日期
        params.put("nationality", patientDetail.getNationality());   //国籍
        params.put("nationalityName", patientDetail.getNationalityName());   //国籍名称
        params.put("nation", patientDetail.getNation());   //民族
        params.put("nationName", patientDetail.getNationName());   //民族名称
        params.put("livingArea", patientDetail.getLivingArea());   //生活区域
        params.put("address", patientDetail.getAddress());   //地址
        params.put("medicareNumber", patientDetail.getMedicareNumber());   //医保卡号
        params.put("caseNumber", patientDetail.getCaseNumber());       //病例号
        // The three contact fields are each added only when non-empty. A patient without contact
        // data sends none of these keys.
        if(!TextUtils.isEmpty(patientDetail.getLxr())) {
            params.put("lxr", patientDetail.getLxr());     //联系人
        }
        if(!TextUtils.isEmpty(patientDetail.getLxrCard())) {
            params.put("lxrCard", patientDetail.getLxrCard());       //联系人证件
        }
        if(!TextUtils.isEmpty(patientDetail.getLxrTel())) {
            params.put("lxrTel", patientDetail.getLxrTel());       //联系人手机号
        }
        NetClient.getInstance().getNetUtils().post().url(url).params(params).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                MyLog.e(TAG, "updateBaseInfo onSuccess " + response);
                // Apart from the variable names, this follows the same path as the other two
                // handlers: parse into BaseBean, then format with the target class.
                BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                JsonFormatUtils jsonFormatUtils = new JsonFormatUtils();
                jsonFormatUtils.format(baseBean, httpBack, PatientDetailBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                MyLog.e(TAG, "updateBaseInfo onFailure " + statusCode + " " + error_msg);
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }
}
