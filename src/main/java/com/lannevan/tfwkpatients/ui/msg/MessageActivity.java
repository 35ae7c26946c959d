/*
 * Shows the conversation list in a one-page ViewPager and first makes sure the IM SDK is logged
 * in. If the static MainActivity.imLogin flag is already true, the pager is built at once.
 * Otherwise the login info is fetched over the network, TUIKit is initialised with it, the flag is
 * set and only then is the pager built.
 */
package com.lannevan.tfwkpatients.ui.msg;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.base.BaseApplication;
import com.lannevan.tfwkpatients.bean.IMUserInfoBean;
import com.lannevan.tfwkpatients.im.ConfigHelper;
import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.ui.conversation.ConversationFragment;

import java.util.ArrayList;

public class MessageActivity extends BaseActivity {
    private static final String TAG = "MessageActivity";
    /**
     * The field shares its type's name: in the new expression the name means the class, and
     * elsewhere it means this field.
     */
    ConversationFragment ConversationFragment; //会话列表界面
    @BindView(R.id.viewPager)
    ViewPager viewPager;//viewPager
    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("消息");

        // The flag is a static shared with MainActivity; true means TUIKit was already initialised
        // in this process.
        if (MainActivity.imLogin) {
            initPager();
        } else {
            NetworkUtils.getIMNetworkUtils()
                    .loginInfo(new HttpBack<IMUserInfoBean>() {
                        @Override
                        public void onSuccess(IMUserInfoBean data) {
                            Log.e(TAG, "onSuccess 0");
                            // TUIKit is initialised before the flag is set and before the
                            // conversation fragment is created, so the fragment starts with the
                            // SDK ready.
                            TUIKit.init(BaseApplication.getContext(), data, new ConfigHelper().getConfigs());
                            MainActivity.imLogin = true;
                            initPager();
                        }

                        @Override
                        public void onSuccess(String data) {
                            Log.e(TAG, "onSuccess 1");
                        }

                        @Override
                        public void onSuccess(ArrayList<IMUserInfoBean> data) {
                            Log.e(TAG, "onSuccess 2");
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            Log.e(TAG, "onFailure");
                            // On failure a toast shows the message, and the pager is left without
                            // an adapter, so the screen stays empty.
                            Toast.makeText(MessageActivity.this, "消息加载失败：" + msg, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }
    private void initPager(){
        // The existing fragment is reused if initPager runs more than once.
        if (ConversationFragment == null) {
            ConversationFragment = new ConversationFragment();
        }
        // The single page always returns the same fragment instance, and the count is fixed at 1.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return ConversationFragment;
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }


}
