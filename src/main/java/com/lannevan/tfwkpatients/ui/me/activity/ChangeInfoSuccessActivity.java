/*
 * Screen with a fixed title from string resources; its back button closes it, and three clickable
 * views share one click handler.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;

/**
* Description: 信息变更成功
*/
public class ChangeInfoSuccessActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_info;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        init();
    }

    private void init() {
        txtTitle.setText(R.string.str_49);
    }

    /**
     * Clicks from all three ids arrive here and are dispatched by view id; img_back finishes the
     * activity.
     */
    @OnClick({R.id.img_back, R.id.look_base_info, R.id.return_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
