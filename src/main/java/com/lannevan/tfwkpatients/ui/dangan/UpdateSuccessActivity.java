/*
 * Confirmation screen reached after a successful update: one button closes it and returns to the
 * previous screen, and the other starts MainActivity through IntentUtils.
 */
package com.lannevan.tfwkpatients.ui.dangan;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.utils.IntentUtils;

public class UpdateSuccessActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("更改成功");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_success;
    }

    @OnClick({R.id.bt_back, R.id.bt_home})
    public void onViewClicked(View view) {
        // Both buttons share this handler, so the id decides the action. Any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.bt_home:
                IntentUtils.startActivity(this, MainActivity.class);
                break;
        }
    }
}
