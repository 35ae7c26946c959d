/*
 * Shows the outcome of a payment and lets the user move on from it. A caller starts the screen
 * through one of the forward methods, passing a visitId, a success flag and optionally a type.
 * initView reads those extras, switches the page between its success and failure states, and makes
 * back open MainActivity. The see button opens the detail screen that type selects, the pay button
 * closes this screen, and the home button opens MainActivity.
 */
package com.lannevan.tfwkpatients.ui.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.noober.background.view.BLTextView;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.ui.MainActivity;
import com.lannevan.tfwkpatients.ui.me.activity.LookDetailActivity;
import com.lannevan.tfwkpatients.ui.me.activity.OrderDetailActivity;
import com.lannevan.tfwkpatients.ui.me.activity.WenzhenDetailActivity;
import com.lannevan.tfwkpatients.utils.IntentUtils;

public class PayResultActivity extends BaseActivity {
    @BindView(R.id.iv_success)
    ImageView ivSuccess;
    @BindView(R.id.iv_failure)
    ImageView ivFailure;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.bt_pay)
    BLTextView btPay;
    @BindView(R.id.bt_see)
    BLTextView btSee;

    /**
     * Compared exactly with GUAHAO and FUZHENDD in onViewClicked; null, as left by the
     * three-argument forward, falls through to the last branch.
     */
    String type;//GUAHAO  FUZHENDD
    String visitId;
    boolean isSuccess;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    /**
     * 付款
     *
     * @param activity
     * @param visitId
     * @param isSuccess
     */
    public static void forward(Activity activity, String visitId, boolean isSuccess) {
        // No type extra is added here, so the see button on the started screen will open
        // WenzhenDetailActivity.
        Bundle bundle = new Bundle();
        bundle.putString("visitId", visitId);
        bundle.putBoolean("isSuccess", isSuccess);
        Intent intent = new Intent(activity, PayResultActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 支付
     *
     * @param activity
     * @param visitId
     * @param isSuccess
     * @param type
     */
    public static void forward(Activity activity, String visitId, boolean isSuccess, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("visitId", visitId);
        bundle.putBoolean("isSuccess", isSuccess);
        // type picks the detail screen that bt_see opens; any value other than the two checked
        // ones also leads to WenzhenDetailActivity.
        bundle.putString("type", type);
        Intent intent = new Intent(activity, PayResultActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        visitId = getIntent().getExtras().getString("visitId");
        type = getIntent().getExtras().getString("type");
        // A missing isSuccess extra defaults to false, so the failure state is shown.
        isSuccess = getIntent().getExtras().getBoolean("isSuccess", false);
        if (isSuccess) {
            setSuccess();
        } else {
            setFailure();
        }
        // Back is redirected to start MainActivity through IntentUtils instead of simply finishing
        // this activity.
        setBackLListener(view -> {
            IntentUtils.startActivity(PayResultActivity.this, MainActivity.class);
        });
    }

    /**
     * Success hides the failure icon and the pay button and shows the see button, leaving the
     * detail action available.
     */
    private void setSuccess() {
        setTitle("支付成功");
        tvResult.setText("支付成功");
        ivSuccess.setVisibility(View.VISIBLE);
        ivFailure.setVisibility(View.GONE);
        tvInfo.setText("医生将尽快回复您具体复诊时间，请您关注最新消息记录。");
        btPay.setVisibility(View.GONE);
        btSee.setVisibility(View.VISIBLE);
    }

    /**
     * The mirror of setSuccess: each icon pair and button pair flips, so exactly one member of
     * each pair is visible.
     */
    private void setFailure() {
        setTitle("支付失败");
        tvResult.setText("支付失败");
        ivSuccess.setVisibility(View.GONE);
        ivFailure.setVisibility(View.VISIBLE);
        tvInfo.setText("订单将会为您保留5分钟，请到个人中心待支付订单中操作继续支付或取消。");
        btPay.setVisibility(View.VISIBLE);
        btSee.setVisibility(View.GONE);
    }

    @OnClick({R.id.bt_pay, R.id.bt_see, R.id.bt_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_pay:
                // finish returns to the activity below this one in the back stack.
                finish();
                break;
            case R.id.bt_see:
                if (TextUtils.equals("GUAHAO", type)) {//查看挂号订单详情
                    OrderDetailActivity.forward(this, visitId, "");
                } else if (TextUtils.equals("FUZHENDD", type)) {//查看复诊订单详情
                    // The empty-string concatenation turns a null visitId into the text "null"
                    // before forwarding; a value such as 42 stays "42".
                    LookDetailActivity.forward(this, "" + visitId, "");
                } else {//查看图文订单详情
                    // Passes an empty id extra alongside visitId.
                    startActivity(new Intent(this, WenzhenDetailActivity.class).putExtra("id", "")
                            .putExtra("visitId", visitId));
                }
                break;
            case R.id.bt_home:
                IntentUtils.startActivity(PayResultActivity.this, MainActivity.class);
                break;
        }
    }
}
