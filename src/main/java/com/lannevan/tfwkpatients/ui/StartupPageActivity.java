/*
 * Launch screen. It first copies an optional push payload from the "ext" extra into static fields
 * of MainActivity, then either jumps straight to MainActivity, shows the privacy dialog, or starts
 * a three-second skip countdown. Accepting the dialog stores the flag and starts the countdown,
 * while refusing finishes this activity. A network-loaded banner is shown meanwhile. Tapping it
 * sets clickBanner, which stops the countdown from navigating and makes onResume go to
 * MainActivity when the user returns. The timer subscription is disposed on skip and on destroy.
 */
package com.lannevan.tfwkpatients.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.noober.background.view.BLTextView;
import com.tencent.qcloud.tim.uikit.CustomMsgDataBean;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.base.BaseApplication;
import com.lannevan.tfwkpatients.bean.BannerBean;
import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.offline.xm.XmPushMessageBean;
import com.lannevan.tfwkpatients.ui.activity.WebviewActivity;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.SPUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class StartupPageActivity extends BaseActivity implements PrivacyPolicyDialogFragment.PrivacyPolicyDialogListener {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_time)
    BLTextView tv_time;
    /**
     * Countdown subscription. It is set in startAnimation and set back to null by stopTimer.
     */
    private Disposable disposable;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Malformed JSON is caught and only printed, so the launch continues without a message.
        try {
            String ext = getIntent().getStringExtra("ext");
            Log.e("TAG","lunch ext = "+ext);
            if (!TextUtils.isEmpty(ext)){
                // The entity's content is itself a JSON string, hence the second parse into
                // CustomMsgDataBean.
                XmPushMessageBean xmPushMessageBean = new Gson().fromJson(ext, XmPushMessageBean.class);
                if (xmPushMessageBean!=null&&xmPushMessageBean.getEntity()!=null){
                    String content=xmPushMessageBean.getEntity().getContent();
                    if (!TextUtils.isEmpty(content)){
                        CustomMsgDataBean dataBean = new Gson().fromJson(content, CustomMsgDataBean.class);
                        if (dataBean!=null){
                            MainActivity.lunchMsg = dataBean;
                            MainActivity.lunchSender = xmPushMessageBean.getEntity().getSender();
                        }
                    }
                    
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Defaults to true, so a first launch shows the dialog. A stored false means the policy
        // was already accepted.
        boolean dialog = (boolean) SPUtils.getBooleanData(this, "tfwkpatients",
                PrivacyPolicyDialogFragment.AGREE_PRIVACY_POLICY_DIALOG_KEY,true);

        // A stored message with action 1 bypasses both the dialog and the countdown, even on a
        // first launch.
        if (MainActivity.lunchMsg != null && MainActivity.lunchMsg.getAction() == 1) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }



        if (dialog){
            // This activity also implements the listener, so onAttach assigns the same object
            // again.
            PrivacyPolicyDialogFragment privacyPolicyDialogFragment = PrivacyPolicyDialogFragment.newInstance(this);
            privacyPolicyDialogFragment.show(getFragmentManager(), "dialog");
        }else {
            startAnimation();
        }
        // Starts the banner empty. Real images replace the empty list only if the request below
        // returns a non-empty list.
        banner.setImages(new ArrayList<String>()).start();
        NetworkUtils.getHomeNetworkUtils().getBanner(new HttpBack<BannerBean>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onSuccess(BannerBean result) {

            }

            @Override
            public void onSuccess(ArrayList<BannerBean> result) {
                List<String> images = new ArrayList<>();
                // Each image path becomes a full URL via Constants. Positions in result match
                // banner positions, which the click handler relies on.
                for (BannerBean bean:result) {
                    images.add(Constants.getImageUrl(bean.getImgUrl()));
                }
                // Guards against a reply that arrives after the views or activity are gone. An
                // empty reply keeps the empty banner.
                if (!images.isEmpty()&&banner!=null&&mActivity!=null) {
                    banner.setBannerStyle(0)
                            .isAutoPlay(true)
                            .setImages(images)
                            .setImageLoader(new ImageLoader() {
                                @Override
                                public void displayImage(Context context, Object path, ImageView imageView) {
                                    Glide.with(context).load(path)
                                            .placeholder(R.mipmap.ic_banner)
                                            .error(R.mipmap.ic_banner)
                                            .into(imageView);
                                }
                            })
                            .setOnBannerListener(position -> {
                                // Marks the click so the countdown's final tick does not also open
                                // MainActivity. onResume completes the navigation when the user
                                // returns.
                                clickBanner = true;
                                BannerBean bannerBean = result.get(position);
                                WebviewActivity.forward(StartupPageActivity.this, "", bannerBean.getLinkUrl());
                            })
                            .start();
                    banner.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int error_code, String error_msg) {

            }
        });
    }

    /**
     * Skip button. Stopping the timer before navigating keeps a later tick from starting
     * MainActivity a second time.
     */
    @OnClick(R.id.tv_time)
    public void skip(){
        try {
            if (myThread!=null){
                myThread.interrupt();
                myThread.stop();
                myThread = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        stopTimer();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Counter used in the first label. The countdown below computes its own local value.
     */
    int time = 3;
    Thread myThread;
    private void startAnimation() {
        tv_time.setText("跳过广告"+time);
        myThread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(1000);
                    time--;
                    runOnUiThread(() -> {
                        if (tv_time != null)
                            tv_time.setText("跳过广告" + time);
                    });
                    sleep(1000);
                    time--;
                    runOnUiThread(() -> {
                        if (tv_time != null)
                            tv_time.setText("跳过广告" + time);
                    });
                    sleep(1000);
                    if (!clickBanner) {
                        startActivity(new Intent(StartupPageActivity.this, MainActivity.class));
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Emits 0, 1, 2 and 3 one second apart, starting immediately, and take(4) ends it there.
        // Results are delivered on the main thread so the views can be touched.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // Maps ticks to remaining seconds. Ticks 0, 1 and 2 give 3, 2 and 1 and
                        // update the label. Tick 3 gives 0, which hides the label and leaves for
                        // MainActivity unless a banner was clicked.
                        int time = (int) (4 - 1 - aLong);
                        try {
                            // Skips all UI work if the activity or the view is gone before a tick
                            // arrives.
                            if (mActivity != null && tv_time != null) {
                                if (time > 0) {
                                    tv_time.setVisibility(View.VISIBLE);
                                    tv_time.setText("跳过广告" + time);
                                } else {
                                    tv_time.setVisibility(View.GONE);
                                    if (!clickBanner){
                                        startActivity(new Intent(StartupPageActivity.this, MainActivity.class));
                                        finish();
                                    }

                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Set only by a banner click, and read by the final tick and by onResume.
     */
    boolean clickBanner = false;

    @Override
    protected void onDestroy() {
        // Disposing here stops ticks from reaching a destroyed activity.
        stopTimer();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again when the user returns from the banner's page, so the pending move to
        // MainActivity happens then.
        if (clickBanner) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    protected void stopTimer() {
        if (disposable != null) {// 判断定时器是否存在
            // 去除定时器
            disposable.dispose();
            disposable = null;
        }
    }



    /**
     * Collects only the storage permissions not yet granted and requests them in one call. Nothing
     * is requested below Android M or when all are already granted.
     */
    private void getPersimmions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            // 读写权限
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS);
            }

            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), ACCESS_LOCATION);
            }
        }
    }

    private final int ACCESS_LOCATION = 127;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Whatever the grant results, stores the accepted flag and starts the countdown.
        SPUtils.setBooleanData(this, "tfwkpatients", PrivacyPolicyDialogFragment.AGREE_PRIVACY_POLICY_DIALOG_KEY,false);
        startAnimation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_startup_page;
    }

    @Override
    public void onAgreePrivacyPolicy() {
        // initUM runs only after the user has agreed, before the flag is stored and the countdown
        // starts.
        BaseApplication.getInstance().initUM();
        SPUtils.setBooleanData(this, "tfwkpatients", PrivacyPolicyDialogFragment.AGREE_PRIVACY_POLICY_DIALOG_KEY,false);
        startAnimation();
    }

    @Override
    public void onDisagreePrivacyPolicy() {
        // Declining finishes this screen without storing the flag, so the dialog appears again on
        // the next launch.
        finish();
    }
}
