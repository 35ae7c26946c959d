// Stand-in for the WeChat app, which is not installed where this build runs (tests), so a pay
// request sent through the WeChat SDK would go nowhere. It wraps the SDK's own IWXAPI: every call
// goes to the SDK, except that a pay request is answered here the way WeChat answers one it could
// not pay. The answer is a PayResp with errCode ERR_COMM, put into a Bundle by the SDK's
// PayResp.toBundle and sent by the SDK's MMessageActV2 to the app's .wxapi.WXPayEntryActivity,
// whose handleIntent call then parses it in the SDK and calls its onResp.
package com.tencent.mm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.ILog;

public class WXAppStandIn implements IWXAPI {

    private final Context context;
    private final String appId;
    private final IWXAPI sdk;

    private WXAppStandIn(Context context, String appId, IWXAPI sdk) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.sdk = sdk;
    }

    /**
     * Put into BaseApplication.api by the host (the start command and the tests) in place of the
     * app's own WXAPIFactory.createWXAPI(context, appId).
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXAppStandIn(context, appId, WXAPIFactory.createWXAPI(context, appId));
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (!(req instanceof PayReq)) {
            return sdk.sendReq(req);
        }
        // The SDK refuses a pay request with missing fields before it reaches WeChat.
        if (!req.checkArgs()) {
            return false;
        }
        PayReq pay = (PayReq) req;
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_COMM;
        resp.errStr = "WeChat Pay is not available";
        resp.transaction = pay.transaction;
        resp.openId = pay.openId;
        resp.prepayId = pay.prepayId;
        resp.extData = pay.extData;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.targetClassName = context.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp?appid=" + appId;
        args.bundle = bundle;
        return MMessageActV2.send(context, args);
    }

    @Override
    public boolean registerApp(String appId) {
        return sdk.registerApp(appId);
    }

    @Override
    public boolean registerApp(String appId, long flags) {
        return sdk.registerApp(appId, flags);
    }

    @Override
    public void unregisterApp() {
        sdk.unregisterApp();
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        return sdk.handleIntent(intent, handler);
    }

    @Override
    public boolean isWXAppInstalled() {
        return sdk.isWXAppInstalled();
    }

    @Override
    public int getWXAppSupportAPI() {
        return sdk.getWXAppSupportAPI();
    }

    @Override
    public boolean openWXApp() {
        return sdk.openWXApp();
    }

    @Override
    public boolean sendResp(BaseResp resp) {
        return sdk.sendResp(resp);
    }

    @Override
    public void detach() {
        sdk.detach();
    }

    @Override
    public void setLogImpl(ILog log) {
        sdk.setLogImpl(log);
    }
}
