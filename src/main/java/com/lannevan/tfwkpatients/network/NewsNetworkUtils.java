/*
 * Issues the news-related POST requests to the server and hands each result to a caller-supplied
 * HttpBack. Every method resolves its endpoint path through getServerUrl, builds a
 * string-to-string parameter map where it has arguments, and enqueues the request on the NetClient
 * instance with a RawResponseHandler. On success the raw body is logged, parsed with fastjson into
 * a BaseBean envelope and passed to JsonFormatUtils together with the expected bean class, which
 * then drives httpBack. On failure the status code and the message from getErrorMsg go straight to
 * httpBack.onFailure. No state is kept between calls.
 */
package com.lannevan.tfwkpatients.network;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.expand.NetClient;
import com.lannevan.expand.network.response.RawResponseHandler;
import com.lannevan.tfwkpatients.bean.NewsBean;
import com.lannevan.tfwkpatients.bean.NewsBranchBean;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.utils.MyLog;

import java.util.HashMap;
import java.util.Map;

public class NewsNetworkUtils extends NetworkBaseUtils {
    /**
     * Log tag used by every MyLog call in this class.
     */
    private static final String TAG = "NewsNetworkUtils";
    /**
     * Sends only the URL with no parameters; NewsBranchBean is the target class that
     * JsonFormatUtils maps the response into.
     */
    public void getBranch(final HttpBack<NewsBranchBean> httpBack){
        String baseUrl = getServerUrl("/api/news/branch");
        NetClient.getInstance().getNetUtils().post().url(baseUrl).enqueue(
                new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        MyLog.e(TAG,"getBranch onSuccess "+response);
                        // Parses into the generic envelope first and leaves conversion of its
                        // payload into the caller's bean type to JsonFormatUtils; a body that is
                        // not valid JSON makes fastjson throw here, so neither httpBack callback
                        // runs.
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        new JsonFormatUtils().format(baseBean,httpBack,NewsBranchBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        MyLog.e(TAG,"getBranch onFailure "+statusCode+" "+error_msg);
                        // getErrorMsg converts the raw error text before the caller sees it, while
                        // statusCode is passed through unchanged.
                        httpBack.onFailure(statusCode,getErrorMsg(error_msg));
                    }
                }
        );
    }
    /**
     * Numeric arguments are sent as decimal strings, so page 2 and size 10 become "2" and "10";
     * the string arguments go into the map as given, including null, which HashMap accepts.
     */
    public void getList(final String content, final String newsType, final int page, final String section, final int size, final int userId, final HttpBack<NewsBean> httpBack){
        String baseUrl = getServerUrl("/api/news/list");
        Map<String, String> maps = new HashMap<>();
                maps.put("content",content);
                maps.put("newsType",newsType);
                maps.put("page",String.valueOf(page));
                maps.put("section",section);
                maps.put("size",String.valueOf(size));
                maps.put("userId",String.valueOf(userId));
        getParamsStr(baseUrl, maps);
        // Unlike getBranch, this call attaches the map with params so the fields are sent with the
        // POST.
        NetClient.getInstance().getNetUtils().post().url(baseUrl).params(maps).enqueue(
                new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        MyLog.e(TAG,"getDefaultPatient onSuccess "+response);
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        // The list response is mapped into NewsBean, the same target class that
                        // the detail, collect and like calls use.
                        new JsonFormatUtils().format(baseBean,httpBack,NewsBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        MyLog.e(TAG,"getDefaultPatient onFailure "+statusCode+" "+error_msg);
                        httpBack.onFailure(statusCode,getErrorMsg(error_msg));
                    }
                }
        );
    }
    /**
     * Identifies the article by its string id and the requesting user; the int userId is sent as
     * its decimal text.
     */
    public void getDetail(final String id, final int userId, final HttpBack<NewsBean> httpBack){
        String baseUrl = getServerUrl("/api/news/detail");
        Map<String, String> maps = new HashMap<>();
                maps.put("id",id);
                maps.put("userId",String.valueOf(userId));
        NetClient.getInstance().getNetUtils().post().url(baseUrl).params(maps).enqueue(
                new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        MyLog.e(TAG,"getDetail onSuccess "+response);
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        new JsonFormatUtils().format(baseBean,httpBack,NewsBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        MyLog.e(TAG,"getDetail onFailure "+statusCode+" "+error_msg);
                        httpBack.onFailure(statusCode,getErrorMsg(error_msg));
                    }
                }
        );
    }
    /**
     * Sends the article id under the key newsId rather than id as getDetail does, and the reply is
     * formatted as a NewsBean like the other calls.
     */
    public void collect(final String newsId, final int userId, final HttpBack<NewsBean> httpBack){
        String baseUrl = getServerUrl("/api/news/collect");
        Map<String, String> maps = new HashMap<>();
                maps.put("newsId",newsId);
                maps.put("userId",String.valueOf(userId));
        NetClient.getInstance().getNetUtils().post().url(baseUrl).params(maps).enqueue(
                new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        MyLog.e(TAG,"collect onSuccess "+response);
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        new JsonFormatUtils().format(baseBean,httpBack,NewsBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        MyLog.e(TAG,"collect onFailure "+statusCode+" "+error_msg);
                        httpBack.onFailure(statusCode,getErrorMsg(error_msg));
                    }
                }
        );
    }
    /**
     * Carries both a commentId and a newsId along with the user, each placed in the map under its
     * own key.
     */
    public void like(final String commentId, final String newsId, final int userId, final HttpBack<NewsBean> httpBack){
        String baseUrl = getServerUrl("/api/news/like");
        Map<String, String> maps = new HashMap<>();
        maps.put("commentId",commentId);
        maps.put("newsId",newsId);
        maps.put("userId",String.valueOf(userId));
        NetClient.getInstance().getNetUtils().post().url(baseUrl).params(maps).enqueue(
                new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        MyLog.e(TAG,"like onSuccess "+response);
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        new JsonFormatUtils().format(baseBean,httpBack,NewsBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        MyLog.e(TAG,"like onFailure "+statusCode+" "+error_msg);
                        httpBack.onFailure(statusCode,getErrorMsg(error_msg));
                    }
                }
        );
    }
    /**
     * Takes page, size and doctor id already as strings and forwards them unconverted; the doctor
     * id goes under the lowercase key doctorid.
     */
    public void getYxjtNewsList(String pageIndexStr,String pageSizeStr,String doctorIdStr, final HttpBack<NewsBean> httpBack){
        // Posts to informationList rather than list, though the reply is still formatted as
        // NewsBean.
        String baseUrl = getServerUrl("/api/news/informationList");
        Map<String, String> maps = new HashMap<>();
                maps.put("doctorid",doctorIdStr);
                maps.put("page",pageIndexStr);
                maps.put("size",pageSizeStr);
        getParamsStr(baseUrl, maps);
        NetClient.getInstance().getNetUtils().post().url(baseUrl).params(maps).enqueue(
                new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        MyLog.e(TAG,"getDefaultPatient onSuccess "+response);
                        BaseBean baseBean = JSONObject.parseObject(response, BaseBean.class);
                        new JsonFormatUtils().format(baseBean,httpBack,NewsBean.class);
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        MyLog.e(TAG,"getDefaultPatient onFailure "+statusCode+" "+error_msg);
                        // As in the other methods, a failure reaches the caller only through
                        // onFailure, carrying the converted message.
                        httpBack.onFailure(statusCode,getErrorMsg(error_msg));
                    }
                }
        );
    }
}
