/*
 * Shows the follow-up visit notice and holds back the agree button for five seconds. initView asks
 * HomeP for agreement "2", and the result comes back through OnGetAgreement, which renders its
 * HTML into tvContent. At the same time a CountDownTimer labels the button with the seconds left
 * and keeps it unclickable. When the timer finishes it restores the label, makes the button
 * clickable and gives it a rounded blue background. A tap then opens MyPatientActivity, and
 * onDestroy cancels the timer.
 */
package com.lannevan.tfwkpatients.ui.fzxz;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.noober.background.drawable.DrawableCreator;
import com.tencent.liteav.trtcaudiocalldemo.ui.audiolayout.Utils;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.AgreementBean;
import com.lannevan.tfwkpatients.presenter.home.HomeP;
import com.lannevan.tfwkpatients.presenter.home.OnGetAgreementListener;
import com.lannevan.tfwkpatients.ui.me.activity.MyPatientActivity;
import com.lannevan.tfwkpatients.utils.MyLog;
import com.lannevan.tfwkpatients.utils.TimeCountUtil;

//复诊须知
public class FuZhenXuZhiActivity extends BaseActivity implements OnGetAgreementListener {
    @BindView(R.id.tv_content)
    TextView tvContent;
    HomeP mHomeP;

    @BindView(R.id.bt_agree)
    TextView tvSendCode;
    /**
     * Kept in a field only so onDestroy can cancel it.
     */
    CountDownTimer remainingTimeCounter;
    private boolean mIsFromClick;
    private Handler mTimeHandler;

    private TimeCountUtil timeCountUtil;
    private int num = 5;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fu_zhen_xu_zhi;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("复诊须知");
        mHomeP = new HomeP(this);
        // The listener is registered before the request on the next line, so the response has a
        // receiver when it arrives.
        mHomeP.setOnGetAgreementListener(this);
        mHomeP.agreement("2");


        mTimeHandler = new Handler(Looper.getMainLooper());
        // Runs 5000 ms with a tick every 1000 ms; integer division floors the seconds, e.g. a tick
        // at 4987 ms shows "同意(4S)".
        remainingTimeCounter = new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long millis) {
                // Clickability is switched off on every tick and switched back on only in
                // onFinish.
                tvSendCode.setClickable(false);
                tvSendCode.setText("同意" + "(" + millis / 1000 + "S)");
            }

            @Override
            public void onFinish() {
                tvSendCode.setText("同意");
                tvSendCode.setClickable(true);

                // A 45 dp corner radius is converted to pixels, and the same blue is used for fill
                // and stroke, with a green ripple on press.
                Drawable drawable = new DrawableCreator.Builder()
                        .setCornersRadius(Utils.dip2px(getApplicationContext(), 45)) // 圆角
                        .setRipple(true, Color.parseColor("#71C671")) // 设置按压水波纹效果
                        .setSolidColor(Color.parseColor("#507CEA"))
                        .setStrokeColor(Color.parseColor("#507CEA"))
                        .setStrokeWidth(0)
                        .build();
                tvSendCode.setBackground(drawable);
                MyLog.i("downTimeFinish", "downTimeFinish");
            }
        }.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (remainingTimeCounter != null) {
            // Cancelling stops onFinish from touching the button after the activity is destroyed.
            remainingTimeCounter.cancel();
        }
    }

    @OnClick({R.id.bt_agree})
    public void onViewClicked() {
        MyPatientActivity.forward(FuZhenXuZhiActivity.this,2);
    }

    @Override
    public void OnGetAgreement(AgreementBean bean) {
        // A null or empty content is replaced by "", so Html.fromHtml always gets a string.
        tvContent.setText(Html.fromHtml(TextUtils.isEmpty(bean.getContent())?"":bean.getContent()));
    }
}
