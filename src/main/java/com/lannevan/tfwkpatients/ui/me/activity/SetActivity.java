/*
 * Settings screen: init sets the title and creates the RegisterP used for logout, and
 * onViewClicked maps each tapped row to an action: going back, opening NewsSetActivity, showing a
 * web page, showing the version dialog, or calling loginOut. When RegisterP reports success
 * through registerSuccess, the session is cleared and LoginActivity is started in a fresh task.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.dialog.VersionTipsDialog;
import com.lannevan.tfwkpatients.listener.CallBackListener;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.presenter.login.RegisterP;
import com.lannevan.tfwkpatients.ui.LoginActivity;
import com.lannevan.tfwkpatients.ui.activity.WebviewActivity;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.IntentUtils;
import com.lannevan.tfwkpatients.utils.SPUtils;

/**
 * 设置
 */
public class SetActivity extends BaseActivity implements RegisterP.RegisterListener {

    @BindView(R.id.txt_title)
    TextView txtTitle;//标题

    /**
     * Created in init with this activity as both context and listener; it is null until initView
     * has run, so the quit tap depends on initView coming first.
     */
    private RegisterP registerP;
    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        init();
    }

    private void init(){
        registerP = new RegisterP(this, this);
        txtTitle.setText(R.string.set);
    }

    /**
     * Every id listed here has a case below; txt_clear's case is empty, so tapping that view has
     * no effect.
     */
    @OnClick({R.id.txt_quit,R.id.img_back, R.id.llayout_news_set,R.id.llayout_about_us, R.id.llayout_new_version_check, R.id.txt_clear,R.id.llayout_provicy, R.id.llayout_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back: //返回
                finish();
                break;
            case R.id.llayout_news_set: //消息设置
                Intent intent1=new Intent(this,NewsSetActivity.class);
                startActivity(intent1);
                break;
            case R.id.llayout_about_us://关于我们
                // Each web page opens in WebviewActivity with its own title and URL; the three
                // pages differ only in the type query value.
                WebviewActivity.forward(this, "关于我们", "https://portal.example/api/h5/toAgree?type=7");
                break;
            case R.id.llayout_new_version_check: //版本检测
                // The callback body is empty, so any status the dialog reports is ignored;
                // "dialog" is the tag under which the fragment manager holds the dialog.
                VersionTipsDialog.getInstance(new CallBackListener() {
                    @Override
                    public void CallBack(int status, Object object) {
                    }
                }).show(getSupportFragmentManager(), "dialog");
                break;

            case R.id.llayout_provicy://隐私政策
                WebviewActivity.forward(this, "医院APP隐私政策", "https://portal.example/api/h5/toAgree?type=3");
                break;
            case R.id.llayout_service://服务协议
                WebviewActivity.forward(this, "医院APP服务协议", "https://portal.example/api/h5/toAgree?type=1");
                break;

            case R.id.txt_quit: //退出
                // Only sends the logout request; clearing the session and switching screens happen
                // later in registerSuccess.
                registerP.loginOut();
                break;
            case R.id.txt_clear:
                break;
        }
    }


    @Override
    public void registerSuccess(BaseBean bean) {
        // Logout reply: the session token, cached user info, saved login phone and password, and
        // search history are cleared before the login screen starts, so it cannot pick up the
        // old account.
        ToastUtil.toastShortMessage("注销成功");
        Constants.token = null;
        Constants.userInfo = null;
        SPUtils.setStringData(this, "token", "");
        SPUtils.setStringData(this, "userinfo", "");
        SPUtils.setStringData(this, "loginPhone", "");
        SPUtils.setStringData(this, "loginPwd", "");
        SPUtils.setStringData(this, "search_history", "");

        Intent intent = new Intent(this, LoginActivity.class);
        //新建任务并清空原任务栈中的其他Activity
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
