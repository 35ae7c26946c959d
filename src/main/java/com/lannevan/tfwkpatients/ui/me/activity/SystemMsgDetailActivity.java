/*
 * Shows the content and creation time of a system message passed in as JSON and, if the message is
 * unread, reports it as read to the server. The report's callbacks do nothing, so the screen looks
 * the same whether the call succeeds or fails.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.SystemMsgBean;
import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.network.bean.BaseBean;

import java.util.ArrayList;

public class SystemMsgDetailActivity extends BaseActivity {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_msg_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("消息详情");
        String bean = getIntent().getStringExtra("message");
        // A malformed extra is caught and logged, and Gson returns null for a null string; either
        // way both text views keep their layout defaults.
        try {
            SystemMsgBean msgBean = new Gson().fromJson(bean, SystemMsgBean.class);
            if (msgBean != null) {
                tvContent.setText(msgBean.getContent());
                tvDate.setText(msgBean.getCreatetime());

                // Only an isread of 0 triggers the call, so opening an already read message sends
                // nothing.
                if (msgBean.getIsread() == 0) {
                    setRead(msgBean.getId());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setRead(int id) {
        NetworkUtils.getNetworkUtils().getMeNetworkUtils().SysMsgSetRead(id, new HttpBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {

            }

            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onSuccess(ArrayList<BaseBean> result) {

            }

            @Override
            public void onFailure(int error_code, String error_msg) {

            }
        });
    }
}
