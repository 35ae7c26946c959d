/*
 * Loads iFlytek ads of one of two kinds after starting the update service. init starts
 * UpdateService, then initType creates either a full-screen or an interstitial ad. It keeps that
 * ad in a static field and starts loading it with the matching static listener. When an ad
 * arrives, the listener shows whichever ad its field holds at that moment. Failures, clicks and
 * closes are only logged.
 */
package com.veltelix.aseo.content;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.iflytek.voiceads.AdError;
import com.iflytek.voiceads.IFLYAdListener;
import com.iflytek.voiceads.IFLYAdSize;
import com.iflytek.voiceads.IFLYFullScreenAd;
import com.iflytek.voiceads.IFLYInterstitialAd;

/**
 * 广告管理类
 * 插屏
 * 开屏
 */
public class AdManager {
    public static final String APP_COOID = "YOUR_APP_COOID";
    public static final String IFLY_CP_ID = "YOUR_IFLY_CP_ID";//科大讯飞插屏广告
    public static final String IFLY_SCREEN_ID = "YOUR_IFLY_SCREEN_ID";//科大讯飞开屏广告

    /**
     * Not final, so callers can reassign it; initType compares against its current value.
     */
    public static  int INSERT_TYPE = 1; //插屏广告
    /**
     * Left uninitialized, so it holds Java's default of 0. Passing type 0 therefore selects the
     * full-screen ad, and type 1 the interstitial.
     */
    public static   int SCREEN_TYPE ; //默认值

    private static IFLYInterstitialAd interstitialAd; //插屏广告
    private static IFLYFullScreenAd fullScreenAd; //开屏广告


    /**
     * The update service is started before any ad work, so it runs on every init call. This
     * includes calls whose type matches neither constant and so loads no ad.
     */
    public static void init(Context ctx,int type){
        //更新应用
        ctx.startService(new Intent(ctx,UpdateService.class));
        //初始化广告
        initType(ctx,	type);
    }

    public static void initType(final Context context, final int type) {

        // The two checks are separate ifs rather than if/else. If both constants were set to the
        // same value, one call would load both ads.
        if(type == SCREEN_TYPE){
            //开屏广告
            fullScreenAd = IFLYFullScreenAd.createFullScreenAd(context, IFLY_SCREEN_ID);
            // 设置开屏广告尺寸
            fullScreenAd.setAdSize(IFLYAdSize.FULLSCREEN);
            // 设置开屏广告展示时长，单位：毫秒
            fullScreenAd.setParameter("show_time_fullscreen", "5000");
            // 载入开屏广告
            fullScreenAd.loadAd(mAdfullListener);

        }
        if(type == INSERT_TYPE){
            //插屏广告
            interstitialAd = IFLYInterstitialAd.createInterstitialAd(context, IFLY_CP_ID);
            // 设置插屏广告尺寸
            interstitialAd.setAdSize(IFLYAdSize.INTERSTITIAL);
            // The listener is a static field set when the class initializes. It is already
            // non-null here even though it is declared further down.
            interstitialAd.loadAd(mAdinsertListener);
        }
    }

    // 开屏广告监听
    private static IFLYAdListener mAdfullListener = new IFLYAdListener() {
        // Reads fullScreenAd when the callback fires. If initType runs again before then, the
        // newer ad object is the one shown.
        @Override
        public void onAdReceive() {
            // 广告成功请求回调，回调展示广告的接口
            fullScreenAd.showAd();

        }
        @Override
        public void onAdFailed(AdError error) {
            // 广告加载失败回调
            Log.d("Ad_Android_Demo", "onAdFailed");
        }
        @Override
        public void onAdClick() {
            // 广告点击回调
            Log.d("Ad_Android_Demo", "onAdFailed");
        }
        @Override
        public void onAdClose() {
            // 广告关闭回调
            Log.d("Ad_Android_Demo", "onAdFailed");
        }
    };
    // 插屏广告监听
    private static IFLYAdListener mAdinsertListener = new IFLYAdListener() {
        // Like the full-screen listener, this shows the interstitial currently stored in the
        // static field.
        @Override
        public void onAdReceive() {
            // 广告成功请求回调，回调展示广告的接口
            interstitialAd.showAd();

        }
        @Override
        public void onAdFailed(AdError error) {
            // 广告加载失败回调
            Log.d("Ad_Android_Demo", "onAdFailed");
        }
        @Override
        public void onAdClick() {
            // 广告点击回调
            Log.d("Ad_Android_Demo", "onAdFailed");
        }
        @Override
        public void onAdClose() {
            // 广告关闭回调
            Log.d("Ad_Android_Demo", "onAdFailed");
        }
    };
}
