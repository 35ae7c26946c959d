/*
 * Loads home-screen data (banner list, default patient, hospital, price list, search keywords,
 * agreement text) through the home network helper and hands each result to a listener that the
 * screen registers with a setter. Each request passes an anonymous HttpBack, and only one
 * onSuccess overload per request forwards data; the other overloads and onFailure just close the
 * progress dialog. Data is forwarded only while the activity held by the base presenter is
 * non-null and not finishing, and any exception thrown by a listener is caught and printed.
 * Failures are silent here: no message is shown and no listener is told.
 */
package com.lannevan.tfwkpatients.presenter.home;

import android.app.Activity;

import com.lannevan.tfwkpatients.bean.AgreementBean;
import com.lannevan.tfwkpatients.bean.BannerBean;
import com.lannevan.tfwkpatients.bean.HospitalBean;
import com.lannevan.tfwkpatients.bean.KeywordsBean;
import com.lannevan.tfwkpatients.bean.WuJiaBean;
import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;
import com.lannevan.tfwkpatients.ui.me.bean.MyPatientBean;

import java.util.ArrayList;

/**
 * 主页
 */
public class HomeP extends PresenterBase {
    /**
     * Each listener starts as null and is read only when its reply arrives, so a setter called any
     * time before then is enough; a null listener means the result is dropped without notice.
     */
    OnBannerListener mOnBannerListener;
    OnDefaultPatientListener onDefaultPatientListener;
    OnHospitalListener onHospitalListener;
    OnPriceListener onPriceListener;
    OnGetKeywordsListener onGetKeywordsListener;
    OnGetAgreementListener onGetAgreementListener;
    /**
     * Passes the activity to the base presenter, whose activity field gates every listener call
     * below.
     */
    public HomeP(Activity activity){
        setActivity(activity);
    }

    /**
     * Requests the banner list, which is delivered only through the ArrayList overload; no loading
     * dialog is opened here, though every callback still calls dismissProgressDialog.
     */
    public void getBanner(){
        NetworkUtils.getHomeNetworkUtils().getHomeBanner(new HttpBack<BannerBean>() {
            @Override
            public void onSuccess(ArrayList<BannerBean> result) {
                // The dialog is closed before the activity check, so it goes away even when the
                // screen is finishing and the result is dropped.
                HomeP.this.dismissProgressDialog();
                try {
                    // Delivery is skipped when the activity is gone or finishing, so a closing
                    // screen is never updated; the surrounding try keeps a listener exception from
                    // propagating into the network callback.
                    if (activity!=null && !activity.isFinishing()){
                        if (mOnBannerListener!=null)
                            mOnBannerListener.onGetBanner(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Single-bean, raw-string and failure replies carry no banner data here and only close
            // the dialog.
            @Override
            public void onSuccess(BannerBean result) {
                HomeP.this.dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                HomeP.this.dismissProgressDialog();
            }

            // Failures are neither shown to the user nor reported to the listener.
            @Override
            public void onFailure(int error_code, String error_msg) {
                HomeP.this.dismissProgressDialog();
            }
        });
    }

    // 获取默认就诊人
    public void getDefaultPatient() {
        // The default patient comes back as one bean, so only the single-object overload forwards
        // it; list and string replies are ignored.
        NetworkUtils.getHomeNetworkUtils().getDefaultPatient(new HttpBack<MyPatientBean>() {
            @Override
            public void onSuccess(MyPatientBean result) {
                HomeP.this.dismissProgressDialog();
                try {
                    if (activity!=null && !activity.isFinishing()) {
                        if (onDefaultPatientListener != null)
                            onDefaultPatientListener.onGetPatient(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String data) {
                HomeP.this.dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<MyPatientBean> result) {
                HomeP.this.dismissProgressDialog();
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                HomeP.this.dismissProgressDialog();
            }
        });
    }

    // 获取医院
    public void getHospital() {
        // Opens the loading dialog that every callback below closes, whatever the outcome.
        showLoadingDialog();
        NetworkUtils.getHomeNetworkUtils().getHospital(new HttpBack<HospitalBean>() {
            @Override
            public void onSuccess(HospitalBean result) {
                try {
                    // The dismiss call is inside the try and before the activity check, so the
                    // dialog closes whether or not the result is delivered.
                    dismissProgressDialog();
                    if (activity!=null && !activity.isFinishing()) {
                        if (onHospitalListener != null)
                            onHospitalListener.onGetHospital(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String data) {
                HomeP.this.dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<HospitalBean> result) {
                HomeP.this.dismissProgressDialog();
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                HomeP.this.dismissProgressDialog();
            }
        });
    }

    // 获取物价
    public void getPrice(int currentPage,int pageSize,String costType,String spellId) {
        showLoadingDialog();
        // The four paging and filter arguments go to the helper unchanged, with no range or null
        // checks made here.
        NetworkUtils.getHomeNetworkUtils().getPrice(currentPage,pageSize,costType,spellId,new HttpBack<WuJiaBean>() {
            @Override
            public void onSuccess(WuJiaBean result) {
                HomeP.this.dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                HomeP.this.dismissProgressDialog();
            }

            // Price items arrive as a list, so this overload alone forwards data; the single-bean
            // overload above only closes the dialog.
            @Override
            public void onSuccess(ArrayList<WuJiaBean> result) {
                try {
                    HomeP.this.dismissProgressDialog();
                    if (activity!=null && !activity.isFinishing()) {
                        if (onPriceListener != null)
                            onPriceListener.onGetPrice(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                HomeP.this.dismissProgressDialog();
            }
        });
    }

    // 获取搜索关键字
    public void getKeywords() {
        showLoadingDialog();
        NetworkUtils.getHomeNetworkUtils().getKeywords(new HttpBack<KeywordsBean>() {
            @Override
            public void onSuccess(KeywordsBean result) {
                HomeP.this.dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                HomeP.this.dismissProgressDialog();
            }

            // Keywords likewise arrive only as a list and are forwarded from this overload.
            @Override
            public void onSuccess(ArrayList<KeywordsBean> result) {
                try {
                    HomeP.this.dismissProgressDialog();
                    if (activity!=null && !activity.isFinishing()) {
                        if (onGetKeywordsListener != null)
                            onGetKeywordsListener.onGetKeywords(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                HomeP.this.dismissProgressDialog();
            }
        });
    }

    // 获取协议
    public void agreement(String type) {
        showLoadingDialog();
        // type is passed through to the helper without checks.
        NetworkUtils.getHomeNetworkUtils().agreement(type,new HttpBack<AgreementBean>() {

            @Override
            public void onSuccess(AgreementBean result) {
                try {
                    HomeP.this.dismissProgressDialog();
                    if (activity!=null && !activity.isFinishing()) {
                        if (onGetAgreementListener != null)
                            onGetAgreementListener.OnGetAgreement(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String data) {
                HomeP.this.dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<AgreementBean> result) {
                HomeP.this.dismissProgressDialog();
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                HomeP.this.dismissProgressDialog();
            }
        });
    }

    /**
     * Each setter replaces the listener outright; setting null stops delivery for that request
     * type but does not cancel a request already in flight.
     */
    public void setmOnBannerListener(OnBannerListener mOnBannerListener) {
        this.mOnBannerListener = mOnBannerListener;
    }

    public void setOnDefaultPatientListener(OnDefaultPatientListener onDefaultPatientListener) {
        this.onDefaultPatientListener = onDefaultPatientListener;
    }

    public void setOnHospitalListener(OnHospitalListener onHospitalListener) {
        this.onHospitalListener = onHospitalListener;
    }

    public void setOnPriceListener(OnPriceListener onPriceListener){
        this.onPriceListener = onPriceListener;
    }

    public void setOnGetKeywordsListener(OnGetKeywordsListener onGetKeywordsListener) {
        this.onGetKeywordsListener = onGetKeywordsListener;
    }

    public void setOnGetAgreementListener(OnGetAgreementListener onGetAgreementListener) {
        this.onGetAgreementListener = onGetAgreementListener;
    }
}
