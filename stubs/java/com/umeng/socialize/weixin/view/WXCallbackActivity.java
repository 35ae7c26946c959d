// Stand-in for the Umeng share SDK's WXCallbackActivity, which is not available to this build. It
// is the screen WeChat opens after a share or login made through Umeng; the stand-in shares
// never go through WeChat, so it has nothing to hand on and closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
