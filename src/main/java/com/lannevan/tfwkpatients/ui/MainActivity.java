/*
 * Hosts the app's main screen, where four bottom tab buttons switch between four fragments. The
 * fragments are added once and after that are only shown or hidden. When a token is stored at
 * creation, a timer runs imLogin every three seconds. The server login response initialises TUIKit
 * and sets the static imLogin flag, and the next call cancels that timer. Later calls refresh the
 * user's nurse-mode switch and post a ServiceEvent when it changes. EventBus events drive location
 * reporting for calls, tab jumps and new-message toasts. After IM initialisation they replay a
 * pending incoming call and register a device push token with IM, which rebuilds the
 * unread-message store.
 */
package com.lannevan.tfwkpatients.ui;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.utils.HMSBIInitializer;
import com.luck.picture.lib.tools.ToastUtils;
import com.tencent.CallEvent;
import com.tencent.ImInitFinish;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.tencent.imsdk.utils.IMFunc;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.liteav.trtcvideocalldemo.ui.LocationEvent;
import com.tencent.qcloud.tim.uikit.CustomMsgDataBean;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.UnReadMsgManage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.notice.NoticeEvent;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.yanzhenjie.permission.AndPermission;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.base.BaseApplication;
import com.lannevan.tfwkpatients.bean.IMUserInfoBean;
import com.lannevan.tfwkpatients.event.ServiceEvent;
import com.lannevan.tfwkpatients.im.ConfigHelper;
import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.ui.chat.ChatActivity;
import com.lannevan.tfwkpatients.ui.follow.FollowFragment;
import com.lannevan.tfwkpatients.ui.home.HomeFragment;
import com.lannevan.tfwkpatients.ui.information.InformationFragment;
import com.lannevan.tfwkpatients.ui.me.fragment.MeFragment;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.IntentUtils;
import com.lannevan.tfwkpatients.utils.NotificationUtil;
import com.lannevan.tfwkpatients.utils.SPUtils;
import com.lannevan.tfwkpatients.utils.Utils;
import com.lannevan.tfwkpatients.view.MainBottomTableBtnView;
import com.lannevan.tfwkpatients.view.MessageNotifyUtils;
import com.lannevan.tfwkpatients.view.NoticeToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is the click listener for all four tab buttons, while the two test actions below
 * are bound to fixed view ids through ButterKnife's OnClick.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "MainActivity";
    /**
     * onClick tells the four tab buttons apart by these view ids; initView gives each its icons
     * and label.
     */
    @BindView(R.id.table_home)
    MainBottomTableBtnView tableHome;
    @BindView(R.id.table_follow)
    MainBottomTableBtnView tableFolow;
    @BindView(R.id.table_information)
    MainBottomTableBtnView tableInformation;
    @BindView(R.id.table_me)
    MainBottomTableBtnView tableMe;


    /**
     * Each fragment is either created in initTab or found again by tag after recreation, so all
     * four must be non-null before switchTo hides or shows them.
     */
    private HomeFragment homeFragment;
    private FollowFragment followFragment;
    private InformationFragment informationFragment;
    private MeFragment meFragment;


    /**
     * Tab numbers run from 1 to 4 (home, follow, information, me), and any other value makes both
     * switchTo and changeFragment do nothing. currentItem is saved in onSaveInstanceState and read
     * back into both fields by initTab.
     */
    private int currentItem = 1;
    private int currentPage = 1;
    /**
     * Polling timer, created only when a token is stored at creation; cancelTimer stops it and
     * clears this field.
     */
    private Timer timer;
    /**
     * Static, so it outlives this activity instance. It is set true only after TUIKit.init in the
     * login callback, and it decides which branch imLogin takes.
     */
    public static boolean imLogin = false;
    /**
     * Read by oniminitfinish. The pending call is replayed only when this and lunchSender are both
     * set, and both are cleared once it has been handed over.
     */
    public static CustomMsgDataBean lunchMsg;
    public static String lunchSender;
    /**
     * The flag stays true until the dialog is actually shown. A user who first opens the app with
     * notifications enabled and later disables them will still see the dialog once.
     */
    String key_first_open_app = "key_first_open_app";//设置是否第一次打开应用
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean registEvent() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {


        // initTab runs first because it may restore currentItem from saved state, and initView
        // then highlights that tab.
        initTab(savedInstanceState);

        // EventBus throws if the same subscriber is registered twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        set_Listener();
        // This check reads the persisted token, while imLogin reads Constants.token. Polling
        // therefore starts whenever a token is stored, but each tick sends nothing until
        // Constants.token is set as well.
        if (!TextUtils.isEmpty(SPUtils.getStringData(BaseApplication.getContext(), "token", ""))) {
            imLogin();
            // The first tick comes after 3 s and then every 3 s, each on the timer's thread. Ticks
            // continue until a call finds imLogin true and cancels this timer.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    imLogin();
                }
            }, 3000, 3000);
        }
        // The default of true makes a fresh install count as a first open. The flag is written
        // false only when the dialog is shown, so after that the dialog never appears again,
        // whichever button is pressed.
        if (SPUtils.getBooleanData(this, "tfwkpatients",key_first_open_app,true )
                && !NotificationUtil.isNotifyEnabled(this) ){
            //第一次打开应用
            SPUtils.setBooleanData(this, "tfwkpatients",key_first_open_app,false );
            new AlertDialog.Builder(this).setTitle("需要通知栏权限").setMessage("软件想要给您发送通知,请打开通知栏权限").setNegativeButton("取消", (dialogInterface, i) -> {
                dialogInterface.dismiss();
            }).setPositiveButton("去设置", (dialogInterface, i) -> {
                dialogInterface.dismiss();
                NotificationUtil.goToSet(this);
            }).create().show();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        imLogin();
        hsIsShow();
    }



    @OnClick({R.id.tv_add1})
    public void add() {

        //创建
        V2TIMFriendAddApplication application = new V2TIMFriendAddApplication("43");
        application.setAddWording("sssfdfwefd");//验证消息
        application.setAddSource("android");//添加来源
        V2TIMManager.getFriendshipManager().addFriend(application, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                // Result code 30001 covers two cases, told apart by the result info string. Any
                // code not listed is shown together with its info in a long toast.
                switch (v2TIMFriendOperationResult.getResultCode()) {
                    case 0:
                        ToastUtil.toastShortMessage("成功");
                        break;
                    case 30001:
                        if (TextUtils.equals(v2TIMFriendOperationResult.getResultInfo(), "Err_SNS_FriendAdd_Friend_Exist")) {
                            ToastUtil.toastShortMessage("对方已是您的好友");
                        } else {
                            ToastUtil.toastShortMessage("您的好友数已达系统上限");
                        }
                        break;
                    case 30010:
                        ToastUtil.toastShortMessage("您的好友数已达系统上限");
                        break;
                    case 30014:
                        ToastUtil.toastShortMessage("对方的好友数已达系统上限");
                        break;
                    case 30515:
                        ToastUtil.toastShortMessage("被加好友在自己的黑名单中");
                        break;
                    case 30516:
                        ToastUtil.toastShortMessage("对方已禁止加好友");
                        break;
                    case 30525:
                        ToastUtil.toastShortMessage("您已被被对方设置为黑名单");
                        break;
                    case 30539:
                        ToastUtil.toastShortMessage("等待好友审核同意");
                        break;
                    default:
                        ToastUtil.toastLongMessage(v2TIMFriendOperationResult.getResultCode() + " " + v2TIMFriendOperationResult.getResultInfo());
                        break;

                }
                finish();
            }
        });
    }

    @OnClick({R.id.tv_chat1})
    public void startC2c() {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);//会话类型：单聊
        chatInfo.setId("43");//会话 ID
        chatInfo.setChatName("43");//会话标题
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("CHAT_INFO", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeletePatient(LocationEvent event) {
        Log.d("DMLog","定位："+event.name);
        if (event.type == 333) {
            // The audio/camera request and the location request are started one after the other
            // without waiting. Denying audio/camera only shows a toast and does not stop the
            // location step.
            AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                    .onGranted(permissions -> {
                    })
                    .onDenied(permissions -> {
                        ToastUtil.toastShortMessage("缺少权限，跟医生音视频通话将无法使用");
                    })
                    .start();
            if (!TextUtils.isEmpty(event.name)) {

                // Stored before the permission result arrives, because the location listener reads
                // visitId later, when a fix comes in. A newer event overwrites it, so the next
                // report uses the newest id.
                visitId = event.name;
                AndPermission.with(this)
                        .runtime()
                        .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        .onGranted(permissions -> {

                            initMap();
                        })
                        .onDenied(permissions -> {
                            ToastUtils.s(this, "缺少定位权限，跟医生音视频通话将无法使用");

                        })
                        .start();
            }
        }
    }

    private String visitId = "";
    public AMapLocationClient mLocationClient = null;//声明定位对象
    public AMapLocationClientOption mLocationOption = null;//定位参数

    /**
     * Starts repeating high-accuracy location every 2000 ms. The listener stops it after the first
     * successful fix, so one position is reported per call. Any exception, including one from the
     * privacy calls, is printed and location does not start.
     */
    private void initMap() {
        try {
            /**
             * 设置是否提示用户已经开启隐私合规
             */
            AMapLocationClient.updatePrivacyShow(this, true, true);
            /**
             * 设置是否已经获取隐私合规，如果隐私政策内容未获取到不要调用定位sdk接口；
             */
            AMapLocationClient.updatePrivacyAgree(this, true);
            // Stops and destroys any client left from an earlier event, so repeated type 333
            // events do not leave several clients running.
            releaseLocationClient();
            // The client is built on the application context. The listener assigned to it is an
            // anonymous class and still refers to this activity.
            mLocationClient = new AMapLocationClient(BaseApplication.getContext());
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否返回地址信息（默认返回地址信息）
            mLocationOption.setNeedAddress(true);
            //设置是否只定位一次,默认为false
            mLocationOption.setOnceLocation(false);
            //设置是否强制刷新WIFI，默认为强制刷新
            mLocationOption.setWifiActiveScan(true);
            //设置是否允许模拟位置,默认为false，不允许模拟位置
            mLocationOption.setMockEnable(false);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(2000);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();

        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }

    /**
     * 定位回调
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            try {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        aMapLocation.getLatitude();//获取纬度
                        aMapLocation.getLongitude();//获取经度
                        aMapLocation.getAccuracy();//获取精度信息
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        aMapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                        aMapLocation.getCountry();//国家信息
                        aMapLocation.getProvince();//省信息
                        aMapLocation.getCity();//城市信息
                        aMapLocation.getDistrict();//城区信息
                        aMapLocation.getStreet();//街道信息
                        aMapLocation.getStreetNum();//街道门牌号信息
                        aMapLocation.getCityCode();//城市编码
                        aMapLocation.getAdCode();//地区编码
                        Log.i("DMLog", aMapLocation.getCity());
                        // If mActivity is null, nothing is reported and location keeps running.
                        if (mActivity != null) {
                            mLocationClient.stopLocation();
                            // The position string is built longitude first. For example, longitude
                            // 116.4 and latitude 39.9 give "116.4,39.9", which is passed as the
                            // latitudeLongitude argument.
                            location(visitId, aMapLocation.getLongitude() + "," + aMapLocation.getLatitude(), aMapLocation.getAddress());//上报位置
                        }
                    }
                }
            } catch (Exception ex) {
              ex.printStackTrace();
            }

        }
    };

    /**
     * Posts the visit id, the position string and the address to the server, and every success
     * path only logs. On failure it schedules imLogin on a new one-shot Timer after 5 s; the
     * report itself is not sent again.
     */
    private void location(String visitId, String latitudeLongitude, String detailedAddress) {
        NetworkUtils.getIMNetworkUtils().chatLocation(visitId, latitudeLongitude, detailedAddress, new HttpBack<IMUserInfoBean>() {
            @Override
            public void onSuccess(IMUserInfoBean s) {
                Log.e("MainActivity", "定位成功= ");
            }

            @Override
            public void onSuccess(String json) {
                Log.e("MainActivity", "定位成功= " + json);
            }

            @Override
            public void onSuccess(ArrayList<IMUserInfoBean> arrayList) {
                Log.e("MainActivity", "定位成功 2");
            }

            @Override
            public void onFailure(int error_code, String data) {
                Log.e("MainActivity", "onFailure");
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    public void run() {
                        //5秒后再次重连im
                        imLogin();
                    }
                }, 5000);
            }
        });
    }

    /**
     * Fetches the app-wide nurse-mode switch into BaseApplication.hsIsShow and posts ServiceEvent
     * type 111. Both the bean and the string success paths do this when the value is non-empty.
     */
    private void hsIsShow() {
        NetworkUtils.getIMNetworkUtils().hsIsShow(new HttpBack<IMUserInfoBean>() {
            @Override
            public void onSuccess(IMUserInfoBean s) {
                //获取护士模式总开关
                try {
                    if (!TextUtils.isEmpty(s.getIsNurseModel())) {
                        // For a non-numeric value, Integer.valueOf throws NumberFormatException,
                        // which is caught here. The previous hsIsShow value is kept and no event
                        // is posted.
                        BaseApplication.hsIsShow = Integer.valueOf(s.getIsNurseModel());
                        EventBus.getDefault().post(new ServiceEvent("", 111));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }


            }

            @Override
            public void onSuccess(String s) {
                //获取护士模式总开关
                Log.e("MainActivity", "总开关的isNurseModel= " + s);
                if (!TextUtils.isEmpty(s)) {
                    // A non-numeric string makes Integer.valueOf throw before the store, so
                    // nothing is saved or posted.
                    BaseApplication.hsIsShow = Integer.valueOf(s);
                    EventBus.getDefault().post(new ServiceEvent("", 111));
                }
            }

            @Override
            public void onSuccess(ArrayList<IMUserInfoBean> arrayList) {
                Log.e("MainActivity", "onSuccess 2");
            }

            @Override
            public void onFailure(int error_code, String data) {
                Log.e("MainActivity", "onFailure");
                // A failure here retries imLogin rather than this request. The nurse switch is
                // fetched again only on the next onResume.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    public void run() {
                        //5秒后再次重连im
                        imLogin();
                    }
                }, 5000);
            }
        });
    }

    /**
     * Branches on the static flag. Once IM is initialised, it cancels the poll timer and only
     * refreshes the user's nurse-mode switch. Before that, and only while Constants.token is set,
     * the same server call returns the bean that TUIKit.init is started with. It runs on the main
     * thread from onResume and on timer threads from the poll and the retries.
     */
    private void imLogin() {
        if (imLogin) {
            // Cancelling here is what ends the 3 s poll: the first call after the flag is set
            // stops it.
            cancelTimer();
            NetworkUtils.getIMNetworkUtils().loginInfo(new HttpBack<IMUserInfoBean>() {
                @Override
                public void onSuccess(IMUserInfoBean s) {
                    Log.e("MainActivity", (Constants.userInfo != null ? Constants.userInfo.getIsNurseModel() : null) + "用户开关的isNurseModel=" + s.getIsNurseModel());
                    //获取用户的护士模式开关
                    try {
                        if (Constants.userInfo != null) {
                            // An empty server value is stored as "1" and always posts the event.
                            // Otherwise the event is posted only when the value differs from the
                            // cached one: a cached "1" and a server "0" post once, and a repeated
                            // "0" posts nothing. The user info is saved to preferences in either
                            // case.
                            if (TextUtils.isEmpty(s.getIsNurseModel())) {
                                Constants.userInfo.setIsNurseModel("1");
                                EventBus.getDefault().post(new ServiceEvent("", 111));
                            } else {
                                if (!s.getIsNurseModel().equals(Constants.userInfo.getIsNurseModel())) {
                                    //与上次结果不一致
                                    Constants.userInfo.setIsNurseModel(s.getIsNurseModel());
                                    EventBus.getDefault().post(new ServiceEvent("", 111));
                                }
                            }
                            SPUtils.saveUserInfo(MainActivity.this, Constants.userInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }

                @Override
                public void onSuccess(String s) {
                    Log.e("MainActivity", "onSuccess 1");
                }

                @Override
                public void onSuccess(ArrayList<IMUserInfoBean> arrayList) {
                    Log.e("MainActivity", "onSuccess 2");
                }

                @Override
                public void onFailure(int error_code, String data) {
                    Log.e("MainActivity", "onFailure");
                    // Retries after 5 s only while a token exists, so logging out ends this retry
                    // chain.
                    if (!TextUtils.isEmpty(Constants.token)) {
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            public void run() {
                                //5秒后再次重连im
                                imLogin();
                            }
                        }, 5000);
                    }
                }
            });
        } else {
            // With no token nothing is sent, and the poll timer keeps calling until a token
            // appears.
            if (!TextUtils.isEmpty(Constants.token)) {
                NetworkUtils.getIMNetworkUtils().loginInfo(new HttpBack<IMUserInfoBean>() {
                    @Override
                    public void onSuccess(IMUserInfoBean s) {
                        Log.e("MainActivity", "onSuccess 0");
                        //获取用户的护士模式开关
                        try {
                            Log.e("MainActivity", "isNurseModel=" + s.getIsNurseModel());
                            if (Constants.userInfo != null) {


                                if (TextUtils.isEmpty(s.getIsNurseModel())) {
                                    Constants.userInfo.setIsNurseModel("1");
                                    EventBus.getDefault().post(new ServiceEvent("", 111));
                                } else {
                                    if (!s.getIsNurseModel().equals(Constants.userInfo.getIsNurseModel())) {
                                        //与上次结果不一致
                                        Constants.userInfo.setIsNurseModel(s.getIsNurseModel());
                                        EventBus.getDefault().post(new ServiceEvent("", 111));
                                    }
                                }
                                SPUtils.saveUserInfo(MainActivity.this, Constants.userInfo);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        // Initialises TUIKit with the bean the server returned and then sets the
                        // flag. From then on every imLogin call takes the refresh-only branch.
                        TUIKit.init(BaseApplication.getContext(), s, new ConfigHelper().getConfigs());
                        imLogin = true;
                    }

                    @Override
                    public void onSuccess(String s) {
                        Log.e("MainActivity", "onSuccess 1");
                    }

                    @Override
                    public void onSuccess(ArrayList<IMUserInfoBean> arrayList) {
                        Log.e("MainActivity", "onSuccess 2");
                    }

                    @Override
                    public void onFailure(int error_code, String data) {
                        Log.e("MainActivity", "onFailure");
                        // Unlike the retry in the first branch, this one schedules imLogin without
                        // checking the token first.
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            public void run() {
                                //5秒后再次重连im
                                imLogin();
                            }
                        }, 5000);
                    }
                });
            }
        }
    }


    private void initView() {
        // Gives each tab its unselected icon, selected icon and label, then highlights
        // currentItem, which initTab may have restored.
        tableHome.setView(R.mipmap.home_false, R.mipmap.home_true, "首页");
        tableFolow.setView(R.mipmap.follow_false, R.mipmap.follow_true, "关注");
        tableInformation.setView(R.mipmap.information_false, R.mipmap.information_true, "院内资讯");
        tableMe.setView(R.mipmap.me_false, R.mipmap.me_true, "我的");
        changeFragment(currentItem);
    }


    private void set_Listener() {
        // All four buttons go to onClick, which decides whether the tab may open.
        tableHome.setOnClickListener(this);
        tableFolow.setOnClickListener(this);
        tableInformation.setOnClickListener(this);
        tableMe.setOnClickListener(this);
    }

    /**
     * 初始化底部按钮对应的 Fragment
     */
    private void initTab(Bundle savedInstanceState) {

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // After recreation the FragmentManager has already restored the fragments, so they are
        // found by the same tags used when they were added. Adding new instances here would put a
        // second set into frameLayout.
        if (savedInstanceState != null) {
            // 通过 savedInstanceState 找到 Fragment 实例
            homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("HomeFragment");
            followFragment = (FollowFragment) getSupportFragmentManager().findFragmentByTag("FollowFragment");
            informationFragment = (InformationFragment) getSupportFragmentManager().findFragmentByTag("InformationFragment");
            meFragment = (MeFragment) getSupportFragmentManager().findFragmentByTag("MeFragment");


            // getInt returns 0 when the key is absent, and 0 matches no tab, so switchTo would
            // show nothing and no button would be highlighted.
            currentPage = savedInstanceState.getInt("HOME_CURRENT_TAB_POSITION");
            currentItem = currentPage;
        } else {
            homeFragment = (HomeFragment) HomeFragment.newInstance(HomeFragment.class, null);
            followFragment = (FollowFragment) FollowFragment.newInstance(FollowFragment.class, null);
            informationFragment = (InformationFragment) InformationFragment.newInstance(InformationFragment.class, null);
            meFragment = (MeFragment) MeFragment.newInstance(MeFragment.class, null);

            fragmentTransaction.add(R.id.frameLayout, homeFragment, "HomeFragment");
            fragmentTransaction.add(R.id.frameLayout, followFragment, "FollowFragment");
            fragmentTransaction.add(R.id.frameLayout, informationFragment, "InformationFragment");
            fragmentTransaction.add(R.id.frameLayout, meFragment, "MeFragment");
        }
        // The add transaction is committed before switchTo builds a second transaction for hide
        // and show. The FragmentManager runs committed transactions in order, so the fragments
        // exist when they are hidden or shown.
        fragmentTransaction.commit();
        switchTo(currentPage);
    }

    /**
     * 手动触发 切换Fragment
     *
     * @param targetPos
     */
    private void switchTo(int targetPos) {
        // Each case hides the other three fragments and shows the target in one transaction.
        // commitAllowingStateLoss lets this run even after state has been saved, for example from
        // an EventBus event, but such a change may not survive a state restore.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (targetPos) {
            case 1:

                fragmentTransaction.hide(followFragment);
                fragmentTransaction.hide(informationFragment);
                fragmentTransaction.hide(meFragment);
                fragmentTransaction.show(homeFragment);
                fragmentTransaction.commitAllowingStateLoss();

                break;
            case 2:
                fragmentTransaction.hide(homeFragment);
                fragmentTransaction.hide(informationFragment);
                fragmentTransaction.hide(meFragment);
                fragmentTransaction.show(followFragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case 3:
                fragmentTransaction.hide(homeFragment);
                fragmentTransaction.hide(meFragment);
                fragmentTransaction.hide(followFragment);
                fragmentTransaction.show(informationFragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case 4:
                fragmentTransaction.hide(homeFragment);
                fragmentTransaction.hide(followFragment);
                fragmentTransaction.hide(informationFragment);
                fragmentTransaction.show(meFragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;
        }
    }


    /**
     * 点击切换fragment
     *
     * @param index
     */
    private void changeFragment(int index) {
        // Only updates which button is selected; switchTo shows the fragment. Callers pass the
        // same index to both.
        tableHome.setSelected(false);
        tableFolow.setSelected(false);
        tableInformation.setSelected(false);
        tableMe.setSelected(false);
        switch (index) {
            case 1:
                tableHome.setSelected(true);
                break;
            case 2:
                tableFolow.setSelected(true);
                break;
            case 3:
                tableInformation.setSelected(true);
                break;
            case 4:
                tableMe.setSelected(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The follow and me tabs need both Constants.userInfo and Constants.token. Without them
        // the method returns before changing anything and opens LoginActivity, so currentItem
        // keeps the previous tab.
        switch (v.getId()) {
            case R.id.table_home: {
                currentItem = 1;
            }
            break;
            case R.id.table_follow: {
                if (Constants.userInfo != null && !TextUtils.isEmpty(Constants.token)) {
                    currentItem = 2;
                } else {
                    Toast.makeText(mContext, "请登录后使用", Toast.LENGTH_SHORT).show();
                    IntentUtils.startActivity(this, LoginActivity.class);
                    return;
                }
            }
            break;
            case R.id.table_information: {
                currentItem = 3;
            }
            break;
            case R.id.table_me: {
                if (Constants.userInfo != null && !TextUtils.isEmpty(Constants.token)) {
                    currentItem = 4;
                } else {
                    Toast.makeText(mContext, "请登录后使用", Toast.LENGTH_SHORT).show();
                    IntentUtils.startActivity(this, LoginActivity.class);
                    return;
                }
            }
            break;
        }
        // The home and information tabs reach this point with no login check.
        changeFragment(currentItem);
        switchTo(currentItem);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // KEYCODE_DEL is consumed here, so the backspace key has no effect on this screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            //退格键
            return true;
        }
        // When Utils.quit returns false, the whole process is killed at once. onDestroy does not
        // run, and the timer, location client and EventBus registration end with the process.
        boolean flag = Utils.quit(keyCode, event);
        if (!flag) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            return true;
        }
        return false;

    }


    /**
     * Stops the login polling timer. The field is read and cleared first, since the timer's own
     * thread also calls imLogin.
     */
    private void cancelTimer() {
        Timer t = timer;
        timer = null;
        if (t != null) {
            t.cancel();
        }
    }

    /**
     * The field still refers to the destroyed client afterwards; initMap replaces it right after
     * calling this.
     */
    private void releaseLocationClient() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key that initTab reads after recreation.
        outState.putInt("HOME_CURRENT_TAB_POSITION", currentItem);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the poll timer and the location client before unregistering from EventBus.
        cancelTimer();
        releaseLocationClient();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMsg(NoticeEvent event) {
        try {
            String sender = event.getMsg().getNickName();
            if (TUIKit.isSystemMsg(sender)) {
                sender = "系统消息";
            }
            String content = event.getMsg().getTextElem().getText();
            NoticeToast.showToast(this, sender + ":" + content);
            MessageNotifyUtils.show(this, sender, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeletePatient(ServiceEvent event) {
        if (event.type == 4) {
            currentItem = 4;
            changeFragment(currentItem);
            switchTo(currentItem);
        }
    }

    /**
     * IM 初始化完成
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void oniminitfinish(ImInitFinish event) {
        Log.e(TAG, "IM 初始化完成 ，判断有没有启动消息");
        try {
            if (lunchMsg != null && !TextUtils.isEmpty(lunchSender)) {
                if (lunchMsg.getAction() == 1) {
                    Log.e(TAG, "启动消息是拨入 ，进入音视频聊天");
                    TRTCAVCallImpl.sharedInstance(getApplicationContext()).receiveCustomGroupMsg(lunchMsg, lunchSender);
                    lunchMsg = null;
                    lunchSender = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e(TAG, "IM 初始化完成 ，准备获取token");
        //im初始化成功 开始获取 华为或者小米的推送token
        String token = null;
        try {
            if (IMFunc.isBrandXiaoMi()) {
                Log.e(TAG, "小米手机，注册推送");
                // Push registration happens only in the app's main process, as checked by
                // shouldInit. This branch does not call regToIm itself.
                if (shouldInit()) {
                    Log.e(TAG, "小米手机，注册推送2");
                    MiPushClient.registerPush(this, "2882303761519868768", "5271986892768");
                    MiPushClient.enablePush(this);
                }
            }
            if (IMFunc.isBrandHuawei()) {
                HMSBIInitializer.getInstance(this).initBI();
                // This token is fetched synchronously and, when non-empty, handed straight to
                // regToIm.
                token = HmsInstanceId.getInstance(this).getToken("104173701", "HCM");
                Log.e(TAG, "华为手机: token -> " + token);
                if (!TextUtils.isEmpty(token)) {
                    regToIm(token);
                }
            }
        } catch (ApiException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true only when the running-process list holds an entry with this process's pid and
     * the application's main process name.
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getSystemService(android.content.Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getApplicationInfo().processName;
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Chooses a push business id by device brand: two brands each get their own fixed id. Meizu,
     * Oppo and Vivo go on with param still null, and every other brand returns before anything is
     * sent to IM.
     */
    public static void regToIm(String token) {
        Log.e(TAG, "将token注册到im: " + token);
        TIMOfflinePushToken param = null;    //token
        if (IMFunc.isBrandXiaoMi()) {
            Log.e(TAG, "将token注册到im: 是小米手机");
            param = new TIMOfflinePushToken(16604L, token);
        } else if (IMFunc.isBrandHuawei()) {
            Log.e(TAG, "将token注册到im: 是华为手机");
            param = new TIMOfflinePushToken(16575L, token);
        } else if (!IMFunc.isBrandMeizu() && !IMFunc.isBrandOppo() && !IMFunc.isBrandVivo()) {
            return;
        }
        Log.e(TAG, "将token注册到im: 开始");
        TIMManager.getInstance().setOfflinePushToken(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "设置离线推送 失败 code =   desc = " + desc);
            }

            @Override
            public void onSuccess() {
                Log.e(TAG, "设置离线推送 成功");
                // Only a successful registration starts the unread rebuild; a failure just logs.
                getUnreadMsg();
                IMFunc.isBrandXiaoMi();

            }
        });
    }


    /**
     * Reads the first 100 conversations (offset 0) and rebuilds the unread store from scratch. For
     * each unread conversation it fetches up to 10 group messages (newest first) and keeps the
     * newest.
     */
    private static void getUnreadMsg() {
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.v(TAG, "loadConversation getConversationList error, code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(V2TIMConversationResult timConversationResult) {
                final List<V2TIMConversation> timConversationList = timConversationResult.getConversationList();
                // Cleared before any fetch starts, so entries from earlier runs are dropped and
                // the rebuild starts empty.
                UnReadMsgManage.getInstance().clear();
                // Counts conversations still pending and is atomic because the fetch callbacks can
                // arrive on other threads. Each conversation decrements it exactly once, on
                // whichever path it takes, so only one path reaches 0. With three conversations of
                // which one is unread, the loop decrements twice and the fetch callback does the
                // third.
                final AtomicInteger remaining = new AtomicInteger(timConversationList.size());
                for (int i = 0; i < timConversationList.size(); i++) {
                    V2TIMConversation v2TIMConversation = timConversationList.get(i);
                     ConversationInfo    conversationInfo = ConversationManagerKit.getInstance().TIMConversation2ConversationInfo(v2TIMConversation);

                    if (conversationInfo == null) {
                        // checkFinish is triggered by whichever path finishes the last remaining
                        // conversation. With an empty list the loop never runs and checkFinish is not
                        // called.
                        if (remaining.decrementAndGet() == 0) {
                            //绘制红点
                            UnReadMsgManage.getInstance().checkFinish();
                        }
                        continue;
                    }
                    if (conversationInfo.getUnRead() > 0) {
                        final int k = i;
                        // Requests the conversation's history by its id with a null anchor
                        // message. Only the first element of the result is passed to the store.
                        V2TIMManager.getMessageManager().getGroupHistoryMessageList(conversationInfo.getId(), 10, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
                            @Override
                            public void onError(int i, String s) {

                                if (remaining.decrementAndGet() == 0) {
                                    //绘制红点
                                    UnReadMsgManage.getInstance().checkFinish();
                                }
                            }

                            @Override
                            public void onSuccess(List<V2TIMMessage> msgs) {
                                if (msgs != null && msgs.size() > 0) {
                                    UnReadMsgManage.getInstance().add(msgs.get(0));
                                }
                                if (remaining.decrementAndGet() == 0) {
                                    //绘制红点
                                    UnReadMsgManage.getInstance().checkFinish();
                                }

                            }
                        });

                    } else {
                        if (remaining.decrementAndGet() == 0) {
                            //绘制红点
                            UnReadMsgManage.getInstance().checkFinish();
                        }
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallModel(CallEvent event) {


    }
}
