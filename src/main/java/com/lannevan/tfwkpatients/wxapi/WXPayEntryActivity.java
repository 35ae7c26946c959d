/*
 * Receives WeChat payment results and reports them to the rest of the app. Each intent it gets,
 * whether at creation or when the activity is reused, goes to the shared API in BaseApplication,
 * which calls back onResp. onResp shows a toast, posts the string "ok" or "not_ok" on the default
 * EventBus, and then closes the screen.
 */
package com.lannevan.tfwkpatients.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseApplication;

import org.apache.http.params.HttpParams;
import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity  implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

	private HttpParams mParams;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wxpay_entry2);
		BaseApplication.api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps getIntent in step with the result now being handled;
		// otherwise a reused activity would still return its first intent.
		setIntent(intent);
		BaseApplication.api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.v("zhifu",resp.errCode+"");
		Log.v("zhifu",resp.errStr+"");
		// Only code 0 counts as paid. Every nonzero code takes the failure path, and both paths
		// finish the activity after posting their event.
		if (resp.errCode==0) {//付款成功
			// 执行相应的操作
			Toast.makeText(this,"支付成功",Toast.LENGTH_LONG).show();
			EventBus.getDefault().post("ok");
			finish();
		}else{
			Toast.makeText(this,"支付失败",Toast.LENGTH_LONG).show();
			EventBus.getDefault().post("not_ok");
			finish();
		}

	}

	public void uopdatacode(String usercode, String code){
	}
}
