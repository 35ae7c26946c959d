/*
 * Wraps the account-area server calls (orders, evaluations, follow-up forms, patients, addresses,
 * profile, uploads, messages) as asynchronous POST requests. Each public method resolves its path
 * with getServerUrl, starts from the map that getReqParams returns, adds its own fields and
 * enqueues the request through NetClient's shared instance, so it returns before any reply
 * arrives. A reply body is parsed by fastjson into the BaseBean envelope and usually handed to
 * JsonFormatUtils.format with the class the caller expects. Transport failures go through
 * getErrorMsg to the caller's HttpBack. Many methods read the shared static Constants.token,
 * Constants.userInfo and Constants.SERVICEID, so login data must be stored there before those
 * calls.
 */
package com.lannevan.tfwkpatients.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lannevan.expand.NetClient;
import com.lannevan.expand.network.response.RawResponseHandler;
import com.lannevan.tfwkpatients.bean.CustomerServiceBean;
import com.lannevan.tfwkpatients.bean.PeiSongTypeBean;
import com.lannevan.tfwkpatients.bean.SystemMsgBean;
import com.lannevan.tfwkpatients.bean.UserInfo;
import com.lannevan.tfwkpatients.enumer.FileTypeEnum;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.ui.me.bean.HisdictBean;
import com.lannevan.tfwkpatients.ui.me.bean.MyAddressBean;
import com.lannevan.tfwkpatients.ui.me.bean.MyCollectionBean;
import com.lannevan.tfwkpatients.ui.me.bean.MyEvaluationBean;
import com.lannevan.tfwkpatients.ui.me.bean.MyPatientBean;
import com.lannevan.tfwkpatients.ui.me.bean.MyReturnListBean;
import com.lannevan.tfwkpatients.ui.me.bean.OrderBean;
import com.lannevan.tfwkpatients.ui.me.bean.OrderDetailsBean;
import com.lannevan.tfwkpatients.ui.me.bean.PatientDetailBean;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.MyLog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的
 */
public class MeNetworkUtils extends NetworkBaseUtils {

    /**
     * 订单列表
     *
     * @param page      页码
     * @param size      条数
     * @param orderType 配送类型(0自提 ， 1外卖)
     */
    public void orderList(int page, int size, final int orderType, String token, int orderStatus, final HttpBack<OrderBean> httpBack) {
        // Fetches one page of orders. The caller supplies the token and the filters, and the typed
        // result reaches the caller only through httpBack once the request finishes. orderStatus
        // -1 means no status filter.
        String url = getServerUrl("/api/order/list");
        // The map from getReqParams is the one that is sent, so every field below is added to it,
        // and put replaces any entry with the same key that it already holds.
        Map<String, String> map = getReqParams(url);
        // Ints are sent as decimal strings. For example, page 1 and size 10 become "1" and "10".
        map.put("page", page + "");
        map.put("size", size + "");
        map.put("orderType", orderType + "");
        map.put("token", token);
        // -1 acts as a sentinel. With orderStatus 2 the request carries orderStatus=2, and with -1
        // the key is left out entirely so the server applies no status filter.
        if (orderStatus != -1)
            map.put("orderStatus", orderStatus + "");
        // 日志中不输出token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        // Only the copy, which has no token, is serialized with Gson for the log.
        MyLog.e("ORDER_LIST", new Gson().toJson(logMap));
        // enqueue runs the call asynchronously. This method returns at once, and exactly one of
        // onSuccess or onFailure below delivers the outcome to httpBack.
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(
                new RawResponseHandler() {
                    @Override
                    public void onSuccess(int i, String data) {
                        MyLog.e("ORDER_LIST", data);
                        // The raw body is parsed into the generic envelope first. The fully
                        // qualified name is the same BaseBean class that the file imports.
                        com.lannevan.tfwkpatients.network.bean.BaseBean baseBean = JSONObject.parseObject(data, com.lannevan.tfwkpatients.network.bean.BaseBean.class);

                        // The envelope goes to JsonFormatUtils with OrderBean.class as the target
                        // type, and that helper decides what httpBack receives.
                        new JsonFormatUtils().format(baseBean, httpBack, OrderBean.class);
                    }

                    @Override
                    public void onFailure(int i, String errorMsg) {
                        // Transport-level failures keep their status code. The message passes
                        // through getErrorMsg before it reaches the caller.
                        httpBack.onFailure(i, getErrorMsg(errorMsg));
                    }
                }
        );
    }


    /**
     * 取消订单
     */
    public void orderCancel(String id, String remark, final HttpBack<OrderBean> httpBack) {
        // Cancels one order by id. Unlike orderList, the token comes from the shared
        // Constants.token and not from a parameter.
        String url = getServerUrl("/api/order/cancle");
        Map<String, String> map = getReqParams(url);
        map.put("id", id);
        // TextUtils.isEmpty is true for both null and "", so in either case the remark key is not
        // sent at all.
        if (!TextUtils.isEmpty(remark))
            map.put("remark", remark);
        // When nobody is logged in, or the stored token is empty, the request goes out with no
        // token key at all, instead of carrying an empty value.
        if (!TextUtils.isEmpty(Constants.token))
            map.put("token", Constants.token);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                MyLog.e("orderCancel", data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                // The reply is typed as OrderBean, the same type the order list uses, so callers
                // share one callback type.
                new JsonFormatUtils().format(baseBean, httpBack, OrderBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });

    }

    /**
     * 华氏订单列表
     */
    public void orderListHS(int page, int size, int orderStatus, final HttpBack<OrderBean> httpBack) {
        // A second order list that differs from orderList. The user id is taken from the stored
        // Constants.userInfo, the token from Constants.token, and the status filter is sent under
        // the key "status".
        String url = getServerUrl("/api/hs/withsingle/getMyOrderList");
        Map<String, String> map = getReqParams(url);
        map.put("page", page + "");
        map.put("size", size + "");
        // Without stored user info the userId key is simply omitted. The request is still sent.
        if (Constants.userInfo != null) {
            map.put("userId", Constants.userInfo.getId() + "");
        }

        if (!TextUtils.isEmpty(Constants.token)) {
            map.put("token", Constants.token);
        }
        // Same -1 sentinel as orderList. For example, 3 sends status=3, and -1 sends no status
        // key.
        if (orderStatus != -1)
            map.put("status", orderStatus + "");
        // 日志中不输出token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        MyLog.e("ORDER_LIST_HS", new Gson().toJson(logMap));
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(
                new RawResponseHandler() {
                    @Override
                    public void onSuccess(int i, String data) {
                        MyLog.e("ORDER_LIST_HS", data);
                        com.lannevan.tfwkpatients.network.bean.BaseBean baseBean = JSONObject.parseObject(data, com.lannevan.tfwkpatients.network.bean.BaseBean.class);
                        new JsonFormatUtils().format(baseBean, httpBack, OrderBean.class);
                    }

                    @Override
                    public void onFailure(int i, String errorMsg) {
                        httpBack.onFailure(i, getErrorMsg(errorMsg));
                    }
                }
        );
    }

    /**
     * 华氏取消订单
     */
    public void orderCancelHS(String id, final HttpBack<OrderBean> httpBack) {
        // Cancels an order of this second kind. Only the id and, when present, the stored token
        // are sent, and there is no remark field.
        String url = getServerUrl("/api/hs/withsingle/cancelServiceOrder");
        Map<String, String> map = getReqParams(url);
        map.put("id", id);
        if (!TextUtils.isEmpty(Constants.token))
            map.put("token", Constants.token);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                MyLog.e("orderCancel", data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack, OrderBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });

    }

    /**
     * 完成订单
     */
    public void endServiceOrder(String id, final HttpBack<OrderBean> httpBack) {
        // Marks an order of this second kind as finished, with the same parameters as
        // orderCancelHS. Its log lines appear under the tag orderCancel, so filter logs by that
        // tag.
        String url = getServerUrl("/api/hs/withsingle/endServiceOrder");
        Map<String, String> map = getReqParams(url);
        map.put("id", id);
        if (!TextUtils.isEmpty(Constants.token))
            map.put("token", Constants.token);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                MyLog.e("orderCancel", data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack, OrderBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });

    }

    /**
     * 获取我的评价列表
     */
    public void myEvaluateList(int page, int size, String token, final HttpBack<MyEvaluationBean> httpBack) {
        // Loads a page of the user's evaluations. The token argument is put into the map without
        // an emptiness check, so the caller decides what token is sent.
        String url = getServerUrl("/api/my/getEvaluations");
        Map<String, String> map = getReqParams(url);
        map.put("page", "" + page);
        map.put("size", "" + size);
        map.put("token", token);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                // The anonymous handler reads url, which works because the local variable is never
                // reassigned and so is effectively final.
                MyLog.e("postRequest", "接口url===" + url + "返回数据===" + data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack, MyEvaluationBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 订单评价
     */
    public void addEvaluation(String content, String doctorId, String evaluationStar, String orderId, String visitId, final HttpBack<MyEvaluationBean> httpBack) {
        // Submits an evaluation for an order. content, doctorId, evaluationStar and orderId are
        // always sent. visitId is sent only when non-empty, and the token only when one is stored.
        String url = getServerUrl("/api/order/addEvaluation");
        Map<String, String> map = getReqParams(url);
        map.put("content", content);
        map.put("doctorId", doctorId);
        map.put("evaluationStar", evaluationStar);
        map.put("orderId", orderId);
        // An empty or null visitId leaves the key out, so the server cannot tell "no visit" apart
        // from a missing field.
        if (!TextUtils.isEmpty(visitId))
            map.put("visitId", visitId);
        if (!TextUtils.isEmpty(Constants.token))
            map.put("token", Constants.token);
        getParamsStr(url, map);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                MyLog.e("addEvaluation", "接口url===" + url + "返回数据===" + data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack, MyEvaluationBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 华氏订单评价
     */
    public void addEvaluationHS(String content, String evaluationStar, String orderId, String visitId, final HttpBack<MyEvaluationBean> httpBack) {
        // Submits an evaluation for an order of the second kind. The arguments are sent under
        // different keys: content becomes evaluateContent, evaluationStar becomes score, and
        // orderId becomes oid.
        String url = getServerUrl("/api/hs/withsingle/insertHsSingleEvaluate");
        Map<String, String> map = getReqParams(url);
        map.put("evaluateContent", content);
        map.put("score", evaluationStar);
        map.put("oid", orderId);
        // The visitId argument is sent as userId, so callers must pass the user's id in this
        // parameter.
        map.put("userId", visitId);
        if (!TextUtils.isEmpty(Constants.token))
            map.put("token", Constants.token);
        getParamsStr(url, map);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                MyLog.e("addEvaluation", "接口url===" + url + "返回数据===" + data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack, MyEvaluationBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 获取我的回访列表
     */
    public void myReturnList(int page, int size, String token, final HttpBack<MyReturnListBean> httpBack) {
        // Loads a page of follow-up records. It has the same shape as myEvaluateList, with the
        // token taken from the argument and MyReturnListBean as the result type.
        String url = getServerUrl("/api/my/getReturns");
        Map<String, String> map = getReqParams(url);
        map.put("page", "" + page);
        map.put("size", "" + size);
        map.put("token", token);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                MyLog.e("postRequest", "接口url===" + url + "返回数据===" + data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack, MyReturnListBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 回访问卷提交
     */
    public void insertReturnForm(String returnId, String isMedicine, String isImprove, String symptomNow, String atts, final HttpBack<BaseBean> httpBack) {
        // Submits a follow-up questionnaire. Prefixing with "" turns every argument into a string,
        // and Java makes a null argument into the four-letter text "null" instead of leaving the
        // key out.
        String url = getServerUrl("/api/visitreturn/insertReturnForm");
        Map<String, String> map = getReqParams(url);
        // For example, returnId "12" is sent as "12", and a null returnId is sent as "null".
        map.put("returnId", "" + returnId);

        map.put("isMedicine", "" + isMedicine);
        map.put("isImprove", "" + isImprove);
        map.put("symptomNow", "" + symptomNow);
        if (!TextUtils.isEmpty(Constants.token))
            map.put("token", Constants.token);
        // Attachments are optional. When atts is null or empty the key is absent, unlike the
        // questionnaire fields above.
        if (!TextUtils.isEmpty(atts))
            map.put("atts", "" + atts);
        getParamsStr(url, map);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                MyLog.e("insertReturnForm", "接口url===" + url + "返回数据===" + data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                // The target class is the envelope type itself, so the caller gets a BaseBean and
                // not a more specific bean.
                new JsonFormatUtils().format(baseBean, httpBack, BaseBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 查询回访信息
     */
    public void getVistReturnByVisitId(String visitId, final HttpBack<BaseBean> httpBack) {
        // Looks up the follow-up record for one visit. A null visitId is sent as "null" because of
        // the "" prefix.
        String url = getServerUrl("/api/visitreturn/getVistReturnByVisitId");
        Map<String, String> map = getReqParams(url);
        map.put("visitId", "" + visitId);
        if (!TextUtils.isEmpty(Constants.token))
            map.put("token", Constants.token);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                MyLog.e("getVistReturnByVisitId", "接口url===" + url + "返回数据===" + data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack, BaseBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 获取我的就诊人列表
     */
    public void myPatient(final HttpBack<MyPatientBean> httpBack) {
        // Lists the user's patients. The only field added beyond the base map is the stored token,
        // and only when it is non-empty.
        String url = getServerUrl("/api/patient/list");
        Map<String, String> map = getReqParams(url);
        if (!TextUtils.isEmpty(Constants.token))
            map.put("token", Constants.token);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                MyLog.e("postRequest", "接口url===" + url + "返回数据===" + data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack, MyPatientBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 我的收藏
     */
    public void myCollects(int page, int size, String token, final HttpBack<MyCollectionBean> httpBack) {
        // Loads a page of favourites. The token argument is put unconditionally, as in
        // myEvaluateList.
        String url = getServerUrl("/api/my/getCollects");
        Map<String, String> map = getReqParams(url);
        map.put("page", "" + page);
        map.put("size", "" + size);
        map.put("token", token);

        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                MyLog.e("postRequest", "接口url===" + url + "返回数据===" + data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack, MyCollectionBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 我的地址列表
     */
    public void myAddress(int page, int size, String token, final HttpBack<MyAddressBean> httpBack) {
        // Loads a page of saved addresses. Unlike the other paged calls here, the token argument
        // is checked, and an empty or null token leaves the key out.
        String url = getServerUrl("/api/my/getAddress");
        Map<String, String> map = getReqParams(url);
        map.put("page", "" + page);
        map.put("size", "" + size);
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                MyLog.e("postRequest", "接口url===" + url + "返回数据===" + data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack, MyAddressBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 添加新地址
     */
    public void addAddress(String address, String district, boolean isDefault, String name, String phone, String token, final HttpBack<BaseBean> httpBack) {
        // Creates a delivery address. It reads Constants.userInfo without a null check, so user
        // info must be stored before calling.
        String url = getServerUrl("/api/my/addAddress");
        Map<String, String> map = getReqParams(url);
        map.put("address", address);
        map.put("district", district);
        // The boolean is sent as a letter flag. true becomes "Y" and false becomes "N".
        map.put("isDefault", isDefault ? "Y" : "N");
        map.put("name", name);
        map.put("phone", phone);
        // The owner comes from the stored profile, not from a parameter. A null name becomes
        // "null" through string concatenation.
        map.put("userId", Constants.userInfo.getId() + "");
        map.put("userName", Constants.userInfo.getName() + "");
        map.put("token", token);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                MyLog.e("postRequest", "接口url===" + url + "返回数据===" + data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack, BaseBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 修改新地址
     */
    public void updateAddress(int id, String address, String district, boolean isDefault, String name, String phone, String token, final HttpBack<BaseBean> httpBack) {
        // Edits an existing address. It sends the same fields as addAddress plus the numeric id of
        // the record, and has the same requirement that Constants.userInfo is set.
        String url = getServerUrl("/api/my/updateAddress");
        Map<String, String> map = getReqParams(url);
        // The int id is sent as a decimal string, for example 7 becomes "7".
        map.put("id", "" + id);
        map.put("address", address);
        map.put("district", district);
        map.put("isDefault", isDefault ? "Y" : "N");
        map.put("name", name);
        map.put("phone", phone);
        map.put("userId", Constants.userInfo.getId() + "");
        map.put("userName", Constants.userInfo.getName() + "");
        map.put("token", token);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                MyLog.e("postRequest", "接口url===" + url + "返回数据===" + data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack, BaseBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 删除地址
     */
    public void deleteAddress(int id, String token, final HttpBack<BaseBean> httpBack) {
        // Deletes one address by its numeric id, using the token passed in.
        String url = getServerUrl("/api/my/deleteAddress");
        Map<String, String> map = getReqParams(url);
        map.put("id", "" + id);
        map.put("token", token);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                MyLog.e("postRequest", "接口url===" + url + "返回数据===" + data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack, BaseBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 意见反馈
     */
    public void feedback(String feedback, String attUrl, final HttpBack<BaseBean> httpBack) {
        // Sends user feedback. attUrl is put without an emptiness check, unlike the optional
        // fields in other methods, while the token is added only when stored.
        String url = getServerUrl("/api/feedback/add");
        Map<String, String> map = getReqParams(url);
        map.put("feedback", feedback);
        map.put("attUrl", attUrl);
        if (!TextUtils.isEmpty(Constants.token))
            map.put("token", Constants.token);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                MyLog.e("postRequest", "接口url===" + url + "返回数据===" + data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack, BaseBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }


    /**
     * 个人中心
     */
    public void updateUserinfo(String code, String age, String birthday, String idCard, String loginName, String sex, String userName, String photoUrl, final HttpBack<UserInfo> httpBack) {
        // Saves profile changes. Any field the caller leaves empty is refilled from the stored
        // Constants.userInfo before sending, so a partial edit does not blank the other fields.
        // Constants.userInfo must be non-null.
        String url = getServerUrl("/api/modifyUser");
        Map<String, String> map = getReqParams(url);
        // Age falls back whenever the argument is empty, with no null check on the stored value.
        // For example, "" with a stored age of 30 sends "30".
        if (TextUtils.isEmpty(age)) {
            age = Constants.userInfo.getAge() + "";
        }
        map.put("age", age);
        // The other fields fall back only when the stored value is non-null. For example, an empty
        // birthday with a stored "1990-01-01" sends that date. If the stored birthday is null, the
        // empty argument is sent unchanged.
        if (TextUtils.isEmpty(birthday) && Constants.userInfo.getBirthday() != null) {
            birthday = Constants.userInfo.getBirthday();
        }
        map.put("birthday", birthday);
        if (TextUtils.isEmpty(idCard) && Constants.userInfo.getIdCard() != null) {
            idCard = Constants.userInfo.getIdCard();
        }
        map.put("idCard", idCard);
        if (TextUtils.isEmpty(loginName) && Constants.userInfo.getLoginName() != null) {
            loginName = Constants.userInfo.getLoginName();
        }
        map.put("loginName", loginName);
        if (TextUtils.isEmpty(sex) && Constants.userInfo.getSex() != null) {
            sex = Constants.userInfo.getSex();
        }
        map.put("sex", sex);
        // The display name falls back to the stored name and is sent under the key userName.
        if (TextUtils.isEmpty(userName) && Constants.userInfo.getName() != null){
            userName = Constants.userInfo.getName();
        }
        map.put("userName", userName);
        if (TextUtils.isEmpty(photoUrl) && Constants.userInfo.getPhotoUrl() != null) {
            photoUrl = Constants.userInfo.getPhotoUrl();
        }
        map.put("photoUrl", photoUrl);
        if (!TextUtils.isEmpty(Constants.token))
            map.put("token", Constants.token);
        // The invitation code is sent as given, without any fallback, and serviceId always comes
        // from the shared Constants.SERVICEID.
        map.put("code", code);  /*邀请码 */
        map.put("serviceId", Constants.SERVICEID);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                MyLog.e("postRequest", "接口url===" + url + "返回数据===" + data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                // The reply is typed as UserInfo, so a caller can take the updated profile
                // straight from httpBack.
                new JsonFormatUtils().format(baseBean, httpBack, UserInfo.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 上传头像和证件
     *
     * @param relationtype 上传类型 1用户头像，2评价，3身份证，4就诊人卡
     * @param files        文件map
     */
    public void putUploadData(final FileTypeEnum relationtype, Map<String, File> files, final HttpBack<String> httpBack) {
        // Uploads files as a multipart request instead of a form post. The relation type tells the
        // server what the files belong to (see the parameter list above), and each map entry is
        // one named file part.
        String url = getServerUrl("/api/file/upload");
        Map<String, String> params = getReqParams(url);

        // The numeric code comes from the enum's value() method. No token is added anywhere in
        // this request.
        params.put("relationtype", "" + relationtype.value());
        // upload() is used instead of post() so that the files map can be attached next to the
        // plain parameters.
        NetClient.getInstance().getNetUtils().upload().url(url).params(params).files(files).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                MyLog.e("postRequest", "接口url===" + url + "返回数据===" + data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                // String.class is the target, so httpBack receives whatever string payload the
                // envelope carries, such as a stored path or URL.
                new JsonFormatUtils().format(baseBean, httpBack, String.class);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                // Unlike most other methods, the failure message is also logged here, together
                // with the url, before it is passed on.
                MyLog.e("postRequest", "接口url===" + url + "errorMsg===" + errorMsg);
                httpBack.onFailure(statusCode, getErrorMsg(errorMsg));
            }
        });
    }

    /**
     * 获取前置检查列表
     *
     * @param dictType 类型
     */
    public void hisDict(String dictType, final HttpBack<HisdictBean> httpBack) {
        // Fetches dictionary entries of one type. dictType is sent as given, and the token only
        // when stored.
        String url = getServerUrl("/api/index/hisDict");
        Map<String, String> map = getReqParams(url);
        map.put("dictType", dictType);
        if (!TextUtils.isEmpty(Constants.token))
            map.put("token", Constants.token);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                MyLog.e("postRequest", "接口url===" + url + "返回数据===" + data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack, HisdictBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 重置密码
     *
     * @param loginName 手机号
     * @param password  密码
     */
    public void updatePwd(String loginName, String password, final HttpBack<BaseBean> httpBack) {
        // Resets a password. Only the login name (the phone number) and the new password are sent,
        // and no token is added, so it can run before login.
        String url = getServerUrl("/api/updatePassword");
        Map<String, String> map = getReqParams(url);
        map.put("loginName", loginName);
        map.put("password", password);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                MyLog.e("postRequest", "接口url===" + url + "返回数据===" + data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack, BaseBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 就诊人-添加
     * type 就诊人类型（0自己，1家人）
     */
    public void addPatien(int type, String name, String certificateType, String certificateNumber, String birthday, String sex,
                          String guardians_relationType, String phone, String code, String nationality, String nationalityName, String nation, String nationName,
                          String livingArea, String address, String workUnit,
                          String guardians_name, String guardians_certificateType, String guardians_certificateNumber, String guardians_hisId, String guardians_id,
                          String lxr, String lxrCard, String lxrPhone,
                          final HttpBack<BaseBean> httpBack) {
        // Registers a new patient. The common identity fields are always sent. After that, the
        // type decides whether guardian fields or the patient's own document and contact fields
        // are added.
        String url = getServerUrl("/api/patient/add");
        Map<String, String> map = getReqParams(url);
        map.put("type", "" + type);
        map.put("name", name);
        // Sex is sent as the code string given, 0 for male and 1 for female, per the original
        // note.
        map.put("birthday", birthday);
        /*性別（0男性，1女性）*/
        map.put("sex", sex);
        map.put("phone", phone);
        // This is a verification code, unlike the invitation code in updateUserinfo.
        map.put("code", code);  /*验证码 */
        /*国籍 CHN */
        map.put("nationality", nationality);
        map.put("nationalityName", nationalityName);
        map.put("nation", nation);/*民族*/
        map.put("nationName", nationName);
        map.put("livingArea", livingArea);
        map.put("address", address);
        // Only type 1 (family member) takes this branch. Its keys use the dotted prefix
        // "guardians.", which nests the values under a guardians object on the receiving side.
        if (type == 1) {/*家人*/
            map.put("guardians.relationType", guardians_relationType);/*关系（和当前用户的关系）*/
            map.put("guardians.name", guardians_name);
            map.put("guardians.certificateType", guardians_certificateType);
            map.put("guardians.certificateNumber", guardians_certificateNumber);
            map.put("guardians.hisId", guardians_hisId);
            // An empty guardian id is still sent, which matches the note that a missing id is
            // passed as empty.
            map.put("guardians.id", guardians_id);/*ID（家属病人数据id,没有传空）*/
        } else {/*自己*/
            /*证件类型（0居民身份证,1暂无）*/
            map.put("certificateType", certificateType);
            map.put("certificateNumber", certificateNumber);
            map.put("workUnit", workUnit);
            map.put("lxr", lxr);
            map.put("lxrCard", lxrCard);
            // The contact phone argument is sent under the key lxrTel, not lxrPhone.
            map.put("lxrTel", lxrPhone);
            // A non-empty lxrCard is sent a second time as medicareNumber. For example, lxrCard
            // "A123" puts "A123" under both lxrCard and medicareNumber.
            if (!TextUtils.isEmpty(lxrCard))
                map.put("medicareNumber", lxrCard);
        }
        // The service id and stored token are put without emptiness checks, so both keys are
        // always present, whatever their values.
        map.put("serviceId", Constants.SERVICEID);
        map.put("token", Constants.token);

        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                MyLog.e("postRequest", "接口url===" + url + "返回数据===" + data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack, BaseBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 绑定已有到院内
     */
    public void bindPatien(String address, String birthday,
                           String certificateNumber, String certificateType, int id,
                           int filingType, String isDefault, String isFiling,
                           String isRealname, String livingArea, String lxr,
                           String lxrCard, String name, String nation,
                           String nationality, String phone, String sex, String type,
                           String userId, String workUnit, String nationalityName,
                           String nationName, String cardNo,
                           final HttpBack<BaseBean> httpBack) {
        // Links an existing patient record to the hospital by sending the full record back with
        // the given id. Every field is put as passed, with no emptiness checks except for
        // isDefault and cardNo.
        String url = getServerUrl("/api/patient/bind");
        Map<String, String> map = getReqParams(url);
        map.put("address", address);
        map.put("birthday", birthday);
        map.put("certificateNumber", certificateNumber);
        map.put("certificateType", certificateType);
        map.put("filingType", "" + filingType);
        map.put("id", "" + id);
        // An empty or null isDefault is sent as the text "false", from String.valueOf(false), and
        // any other value is passed through unchanged.
        map.put("isDefault", TextUtils.isEmpty(isDefault) ? String.valueOf(false) : isDefault);
        map.put("isFiling", isFiling);
        map.put("isRealname", isRealname);
        map.put("livingArea", livingArea);
        map.put("lxr", lxr);
        map.put("lxrCard", lxrCard);
        map.put("name", name);
        map.put("nation", nation);
        map.put("nationality", nationality);
        map.put("phone", phone);
        map.put("serviceId", Constants.SERVICEID);
        map.put("sex", sex);
        map.put("token", Constants.token);
        // The type is taken as a String here, unlike the int type in addPatien, and is forwarded
        // verbatim.
        map.put("type", type);
        map.put("userId", userId);
        map.put("workUnit", workUnit);
        map.put("nationalityName", nationalityName);
        map.put("nationName", nationName);
        // cardNo has no key of its own and is sent only as medicareNumber, and only when
        // non-empty.
        if (!TextUtils.isEmpty(cardNo))
            map.put("medicareNumber", cardNo);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                MyLog.e("postRequest", "接口url===" + url + "返回数据===" + data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack, BaseBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 绑定HIS
     */
    public void addHIS(String code, String name, String phone, String certificateNumber, String certificateType, final HttpBack<BaseBean> httpBack) {
        // Registers identity details with a verification code. The stored token and service id are
        // always added.
        String url = getServerUrl("/api/patient/addHis");
        Map<String, String> map = getReqParams(url);
        map.put("code", code);
        map.put("name", name);
        map.put("phone", phone);
        map.put("certificateNumber", certificateNumber);
        map.put("certificateType", certificateType);
        map.put("token", Constants.token);
        map.put("serviceId", Constants.SERVICEID);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                MyLog.e("postRequest", "接口url===" + url + "返回数据===" + data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack, BaseBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 获取订单详情
     */
    public void orderDetail(String id, String visitId, final HttpBack<OrderDetailsBean> httpBack) {
        // Loads one order's details by order id and visit id. Both ids and the stored token are
        // put without checks.
        String url = getServerUrl("/api/order/detail");
        Map<String, String> map = getReqParams(url);
        map.put("id", id); /*    订单id  */
        map.put("visitId", visitId);
        map.put("token", Constants.token);

        getParamsStr(url, map);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                MyLog.e("postRequest", "接口url===" + url + "返回数据===" + data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack, OrderDetailsBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 就诊人详情
     */
    public void patientDetails(String id, String patientId, final HttpBack<PatientDetailBean> httpBack) {
        // Loads one patient's details. Both identifiers are sent as given, along with the stored
        // token.
        String url = getServerUrl("/api/patient/detail");
        Map<String, String> map = getReqParams(url);
        map.put("id", id);
        map.put("patientId", patientId);
        map.put("token", Constants.token);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                MyLog.e("postRequest", "接口url===" + url + "返回数据===" + data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack, PatientDetailBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 设置默认就诊人
     */
    public void setDefaultPatient(String id, String isDefault, final HttpBack<PatientDetailBean> httpBack) {
        // Changes whether a patient is the default one. isDefault is forwarded as the caller's
        // string, and the reply is parsed as PatientDetailBean.
        String url = getServerUrl("/api/patient/setDefault");
        Map<String, String> map = getReqParams(url);
        map.put("id", id);
        map.put("isDefault", isDefault);
        map.put("token", Constants.token);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                MyLog.e("setDefaultPatient", "接口url===" + url + "返回数据===" + data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack, PatientDetailBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 获取客服电话
     */
    public void getCustomTel(final HttpBack<BaseBean> httpBack) {
        // Fetches the customer-service phone number.
        String url = getServerUrl("/api/index/getCustomTel");
        Map<String, String> map = getReqParams(url);
        map.put("token", Constants.token);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                MyLog.e("getCustomTel", "接口url===" + url + "返回数据===" + data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                // Unlike the other methods, the parsed envelope goes straight to
                // httpBack.onSuccess without JsonFormatUtils, so the caller receives the raw
                // BaseBean and must read its fields itself.
                httpBack.onSuccess(baseBean);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 获取客服类型
     */
    public void getCustomType(final HttpBack<CustomerServiceBean> httpBack) {
        // Fetches the customer-service configuration. getReqParams is not called and no params are
        // attached, so the request carries only the url.
        String url = getServerUrl("/api/config/customer_service");
        NetClient.getInstance().getNetUtils().post().url(url).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                MyLog.e("getCustomType", "接口url===" + url + "返回数据===" + data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack, CustomerServiceBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 获取配送方式
     */
    public void getTakeMethod(final HttpBack<PeiSongTypeBean> httpBack) {
        // Fetches the available delivery methods for the logged-in user, parsed as
        // PeiSongTypeBean.
        String url = getServerUrl("/api/order/getTakeMehod");
        Map<String, String> map = getReqParams(url);
        map.put("token", Constants.token);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                MyLog.e("getTakeMethod", "接口url===" + url + "返回数据===" + data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack, PeiSongTypeBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 获取系统消息列表
     */
    public void getSysMsg(int page, int size, HttpBack<SystemMsgBean> httpBack) {
        // Loads a page of system messages. The stored token is put unconditionally, followed by
        // the page and size as strings.
        String url = getServerUrl("/api/message/list");
        Map<String, String> map = getReqParams(url);
        map.put("token", Constants.token);
        map.put("page", page + "");
        map.put("size", size + "");
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                MyLog.e("getSysMsg", "接口url===" + url + "返回数据===" + data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack, SystemMsgBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }
    /**
     * 获取未读系统消息条数
     */
    public void getSysMsgNoReadCount(HttpBack<BaseBean> httpBack){
        // Asks for the number of unread system messages. The count arrives inside a plain
        // BaseBean, and the token is sent only when stored.
        String url = getServerUrl("/api/message/getnoreadcount");
        Map<String, String> map = getReqParams(url);
        if (!TextUtils.isEmpty(Constants.token))
            map.put("token", Constants.token);
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                MyLog.e("getSysMsgNoReadCount", "接口url===" + url + "返回数据===" + data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack, BaseBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 系统信息查看后设置已读
     */
    public void SysMsgSetRead(int id,HttpBack<BaseBean> httpBack){
        // Marks one system message as read. The int id is sent as messageId, for example 42
        // becomes "42".
        String url = getServerUrl("/api/message/addread");
        Map<String, String> map = getReqParams(url);
        map.put("token", Constants.token);
        map.put("messageId", id+"");
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                MyLog.e("SysMsgSetRead", "接口url===" + url + "返回数据===" + data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack, BaseBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }

    /**
     * 删除就诊人
     */
    public void deletePatient(int id,HttpBack<BaseBean> httpBack){
        // Deletes one patient by numeric id. Log output for this call appears under the tag
        // getSysMsg, so filter logs by that tag.
        String url = getServerUrl("/api/patient/delete");
        Map<String, String> map = getReqParams(url);
        map.put("token", Constants.token);
        map.put("id", id+"");
        NetClient.getInstance().getNetUtils().post().url(url).params(map).enqueue(new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String data) {
                MyLog.e("getSysMsg", "接口url===" + url + "返回数据===" + data);
                BaseBean baseBean = JSONObject.parseObject(data, BaseBean.class);
                new JsonFormatUtils().format(baseBean, httpBack, BaseBean.class);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpBack.onFailure(statusCode, getErrorMsg(error_msg));
            }
        });
    }
}
