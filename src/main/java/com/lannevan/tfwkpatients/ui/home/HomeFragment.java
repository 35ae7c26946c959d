package com.lannevan.tfwkpatients.ui.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.yanzhenjie.permission.AndPermission;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseApplication;
import com.lannevan.tfwkpatients.base.BaseFragment;
import com.lannevan.tfwkpatients.bean.BannerBean;
import com.lannevan.tfwkpatients.bean.BranchBean;
import com.lannevan.tfwkpatients.bean.CustomerServiceBean;
import com.lannevan.tfwkpatients.bean.DoctorBean;
import com.lannevan.tfwkpatients.bean.NewsBean;
import com.lannevan.tfwkpatients.bean.SystemMsgBean;
import com.lannevan.tfwkpatients.bean.UserInfo;
import com.lannevan.tfwkpatients.event.PatientDeleteEvent;
import com.lannevan.tfwkpatients.event.ServiceEvent;
import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.JsonFormatUtils;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.presenter.branch.BranchP;
import com.lannevan.tfwkpatients.presenter.branch.OnBranchListListener;
import com.lannevan.tfwkpatients.presenter.doctor.DoctorP;
import com.lannevan.tfwkpatients.presenter.home.HomeP;
import com.lannevan.tfwkpatients.presenter.home.OnBannerListener;
import com.lannevan.tfwkpatients.presenter.home.OnDefaultPatientListener;
import com.lannevan.tfwkpatients.presenter.me.MeP;
import com.lannevan.tfwkpatients.presenter.news.NewsP;
import com.lannevan.tfwkpatients.ui.LoginActivity;
import com.lannevan.tfwkpatients.ui.activity.WebviewActivity;
import com.lannevan.tfwkpatients.ui.branch.BranchDetailActivity;
import com.lannevan.tfwkpatients.ui.branch.BranchSelectActivity;
import com.lannevan.tfwkpatients.ui.dangan.DangAnActivity;
import com.lannevan.tfwkpatients.ui.doctordetail.DoctorDetailActivity;
import com.lannevan.tfwkpatients.ui.doctorselect.SelectDoctorActivity;
import com.lannevan.tfwkpatients.ui.fzxz.FuZhenXuZhiActivity;
import com.lannevan.tfwkpatients.ui.guide.GuideActivity;
import com.lannevan.tfwkpatients.ui.hospital.HospitalActivity;
import com.lannevan.tfwkpatients.ui.hs.MainHSActivity;
import com.lannevan.tfwkpatients.ui.information.NewsDetailActivity;
import com.lannevan.tfwkpatients.ui.information.NewsType;
import com.lannevan.tfwkpatients.ui.me.activity.MyPatientActivity;
import com.lannevan.tfwkpatients.ui.me.activity.SystemMsgListActivity;
import com.lannevan.tfwkpatients.ui.me.bean.MyPatientBean;
import com.lannevan.tfwkpatients.ui.msg.MessageActivity;
import com.lannevan.tfwkpatients.ui.queue.QueueActivity;
import com.lannevan.tfwkpatients.ui.quhao.QuHaoActivity;
import com.lannevan.tfwkpatients.ui.search.SearchActivity;
import com.lannevan.tfwkpatients.ui.zhenjianzhifu.ZhenJianActivity;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.IntentUtils;
import com.lannevan.tfwkpatients.view.HomeDoctorIndicator;
import com.lannevan.tfwkpatients.view.ToastView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 首页 */
public class HomeFragment extends BaseFragment
    implements OnBannerListener,
        OnDefaultPatientListener,
        DoctorP.OnGetDoctorListListener,
        OnBranchListListener,
        NewsP.OnGetNewsListListener,
        MeP.OnGetSysMsgListener,
        MeP.OnGetCustomService {

  private static String TAG = HomeFragment.class.getName();

  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;

  @BindView(R.id.banner)
  Banner banner; // 轮播图

  @BindView(R.id.doctor_indicator)
  HomeDoctorIndicator doctorIndicator;

  @BindView(R.id.bl_hs)
  View hsLl;

  @BindView(R.id.tv_current_person)
  TextView tv_current_person;

  @BindView(R.id.tv_msg)
  TextView tv_msg;

  @BindView(R.id.tv_unread)
  TextView tv_unread;

  @BindView(R.id.tv_unread_1)
  TextView tv_unread_1;

  private HomeBranchAdapter branchAdapter;
  private HomeDoctorAdapter doctorAdapter;

  @BindView(R.id.rv_keshi)
  RecyclerView rvKeshi;

  @BindView(R.id.rv_mingyi)
  RecyclerView rvMingyi;

  @BindView(R.id.rv_zixun)
  RecyclerView rvZixun;

  @BindView(R.id.view_mingyi)
  LinearLayoutCompat viewMingyi;

  @BindView(R.id.view_keshi)
  LinearLayoutCompat viewKeshi;

  @BindView(R.id.view_msg)
  View view_msg;

  private ArrayList<DoctorBean> doctorBeanList = new ArrayList<>(); // 名医列表
  private ArrayList<BranchBean> branchList = new ArrayList<>(); // 科室列表

  private HomeP mHomeP;
  private DoctorP mDoctorP;
  private BranchP mBranchP;
  private NewsP mNewsP;
  private MeP meP;
  CustomerServiceBean serviceBean;
  private ConversationManagerKit.MessageUnreadWatcher unreadWatcher;

  public AMapLocationClient mLocationClient = null;
  // 通过AMapLocationClientOption对定位进行参数设置
  public AMapLocationClientOption mLocationOption = null;
  // 位置改变监听
  public AMapLocationListener mLocationListener =
      new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
          if (aMapLocation != null) {

            // AMap reports a usable fix only with error code 0. Any other code is ignored and the
            // client keeps polling at the 2000 ms interval set in initMap.
            if (aMapLocation.getErrorCode() == 0) {
              // 可在其中解析amapLocation获取相应内容。
              aMapLocation.getLocationType(); // 获取当前定位结果来源，如网络定位结果，详见定位类型表
              aMapLocation.getLatitude(); // 获取纬度
              aMapLocation.getLongitude(); // 获取经度
              aMapLocation.getAccuracy(); // 获取精度信息
              SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
              aMapLocation.getAddress(); // 地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
              aMapLocation.getCountry(); // 国家信息
              aMapLocation.getProvince(); // 省信息
              aMapLocation.getCity(); // 城市信息
              aMapLocation.getDistrict(); // 城区信息
              aMapLocation.getStreet(); // 街道信息
              aMapLocation.getStreetNum(); // 街道门牌号信息
              aMapLocation.getCityCode(); // 城市编码
              aMapLocation.getAdCode(); // 地区编码
              Log.i("DMLog", aMapLocation.getAddress());
              // Location runs in continuous mode, so this stop is what ends it after the first
              // successful fix. Without it the listener would fire every 2 seconds for the life of
              // the client.
              mLocationClient.stopLocation();
            }
          }
        }
      };

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDeletePatient(ServiceEvent event) {
    // Only type 111 refreshes the nurse entry; other service event types are ignored here.
    if (event.type == 111) {
      setUserInfo();
    }
  }

  // 切回此页面时刷新用户信息
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    // This can be called by the pager before the view is bound; setUserInfo absorbs the resulting
    // exception.
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      setUserInfo();
    }
  }

  /**
   * Nurse entry rules. Logged in: shown only when hsIsShow is not 0 and the user's nurse flag is
   * "1". Logged out: shown only when hsIsShow is exactly 1. A null nurse flag, or hsLl not yet
   * bound, throws and is caught, leaving the visibility unchanged.
   */
  private void setUserInfo() {
    try {
      if (Constants.userInfo != null) {
        if (BaseApplication.hsIsShow == 0) {
          hsLl.setVisibility(View.GONE);
        } else {
          if (Constants.userInfo.getIsNurseModel().equals("1")) {
            hsLl.setVisibility(View.VISIBLE);
          } else {
            hsLl.setVisibility(View.GONE);
          }
        }
      } else {
        if (BaseApplication.hsIsShow == 1) {
          hsLl.setVisibility(View.VISIBLE);
        } else {
          hsLl.setVisibility(View.GONE);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // 控制页面返回，数据刷新
  @Override
  public void onResume() {
    super.onResume();
    // Ensures a presenter exists before getDefaultPatient is called below.
    if (mHomeP == null) {
      mHomeP = new HomeP(getActivity());
    }
    setUserInfo();
    // Seeds the IM unread badge on every resume; the watcher registered in initView keeps it
    // current afterwards.
    setUnread(ConversationManagerKit.getInstance().getUnreadTotal());
    if (Constants.userInfo != null) {
      // The system message count is only requested for a logged-in user.
      getMsgCount();
    }
    if (!TextUtils.isEmpty(Constants.token)) {
      // The default patient is only fetched when a token is present, and only while no patient
      // of this user is current: one picked through view_person stays.
      if (Constants.patient != null && Constants.userInfo != null
          && Constants.patient.getUserId() == Constants.userInfo.getId()) {
        onGetPatient(Constants.patient);
      } else {
        mHomeP.getDefaultPatient();
      }
    }
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.fragment_home;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    initBranchAdapter();
    initDoctorAdapter();
    viewMingyi.setVisibility(View.GONE);
    viewKeshi.setVisibility(View.GONE);

    //        显示空白图片直至接口请求完成显示数据
    banner.setImages(new ArrayList<String>())
        .start(); // 轮播图

    mHomeP = new HomeP(getActivity());
    mHomeP.setmOnBannerListener(this);
    mHomeP.setOnDefaultPatientListener(this);

    mDoctorP = new DoctorP(getActivity());
    mDoctorP.setOnGetDoctorListListener(this);

    mBranchP = new BranchP(getActivity());
    mBranchP.setOnBranchListListener(this);

    mNewsP = new NewsP(getActivity());
    mNewsP.setOnGetNewsListListener(this);

    meP = new MeP(getActivity());
    meP.setOnGetCustomService(this);
    meP.setOnGetSysMsgListener(this);

    UserInfo bean = Constants.userInfo;
    // 获取在线客服数据
    meP.getCustomType();
    unreadWatcher =
        count -> {
          // 更新未读消息数
          setUnread(count);
        };
    ConversationManagerKit.getInstance().addUnreadWatcher(unreadWatcher);

    //        注册订阅者
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }

    refreshLayout.setEnableRefresh(true);
    refreshLayout.setEnableLoadMore(false);
    // Every home section reloads from this one listener. Each of the banner, doctor, branch and
    // news callbacks calls finishRefresh, so the first response to arrive ends the spinner.
    refreshLayout.setOnRefreshListener(
        refreshLayout -> {
          //        首页所有数据均在这里方法处理
          mHomeP.getBanner();
          mBranchP.getList("", "Y", "", 1, 10);
          // The string "-1" is sent as the user id when nobody is logged in.
          mDoctorP.getList(
              "",
              "",
              "Y",
              "1",
              "10",
              "",
              "",
              Constants.userInfo == null ? "-1" : Constants.userInfo.getId() + "",
              "",
              "");
          // Same rule as the doctor list, but the news call takes a numeric -1 for a logged-out
          // user.
          mNewsP.getList(
              "",
              NewsType.院内资讯.type,
              1,
              "",
              10,
              Constants.userInfo == null ? -1 : Constants.userInfo.getId());
        });
    // Triggers the refresh listener above, so this is where the first load of all sections
    // happens.
    refreshLayout.autoRefresh();

    initMap();
  }
  //    获取SHA1秘钥
  public String sHA1(Context context) {
    try {
      PackageInfo info =
          context
              .getPackageManager()
              .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
      byte[] cert = info.signatures[0].toByteArray();
      MessageDigest md = MessageDigest.getInstance("SHA1");
      byte[] publicKey = md.digest(cert);
      StringBuffer hexString = new StringBuffer();
      for (int i = 0; i < publicKey.length; i++) {
        String appendString =
            Integer.toHexString(0xFF & publicKey[i]).toUpperCase(Locale.US);
        // Pads single-digit bytes so every byte is two characters: 0x0A becomes "0A", not "A".
        if (appendString.length() == 1) hexString.append("0");
        hexString.append(appendString);
        hexString.append(":");
      }
      String result = hexString.toString();
      // Bytes 0x0A, 0xFF build "0A:FF:". Dropping the last char gives "0A:FF", and removing colons
      // gives "0AFF". A 20-byte digest yields 40 hex characters.
      return result.substring(0, result.length() - 1).replace(":", "");
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    return null;
  }

  private void initMap() {
    try {
      // The AMap SDK needs the privacy prompt and consent reported before a location client is
      // constructed, so these two calls must stay ahead of the constructor below.
      AMapLocationClient.updatePrivacyShow(getActivity(), true, true);
      AMapLocationClient.updatePrivacyAgree(getActivity(), true);

      mLocationClient = new AMapLocationClient(getActivity());
      mLocationClient.setLocationListener(mLocationListener);
      mLocationOption = new AMapLocationClientOption();
      mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
      mLocationOption.setNeedAddress(true);
      // Continuous rather than one-shot mode: failed attempts are retried every interval until the
      // listener stops the client on success.
      mLocationOption.setOnceLocation(false);
      mLocationOption.setWifiActiveScan(true);
      mLocationOption.setMockEnable(false);
      mLocationOption.setInterval(2000);
      mLocationClient.setLocationOption(mLocationOption);
      mLocationClient.startLocation();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  // 控制轮播图开始
  @Override
  public void onStart() {
    super.onStart();
    banner.startAutoPlay();
  }
  // 控制轮播图暂停
  @Override
  public void onStop() {
    super.onStop();
    banner.stopAutoPlay();
  }

  //    防止viewPager切换时重复注册问题
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    if (unreadWatcher != null) {
      ConversationManagerKit.getInstance().removeUnreadWatcher(unreadWatcher);
      unreadWatcher = null;
    }
    if (mLocationClient != null) {
      mLocationClient.stopLocation();
      mLocationClient.onDestroy();
      mLocationClient = null;
    }
  }

  /**
   * Type 1 means a default patient was set: the label is refreshed from Constants.patient, which
   * must already hold it. Any other type is a deletion, and the label is cleared only if the
   * deleted patient is the current one.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDeletePatient(PatientDeleteEvent event) {
    if (event != null && event.getMyPatientBean() != null) {
      MyPatientBean myPatientBean = event.getMyPatientBean();
      if (event.type == 1) {
        // 添加默认就诊人(保存默认就诊人数据)
        if (Constants.patient != null) {
          tv_current_person.setText(
              "当前就诊人："
                  + (TextUtils.isEmpty(Constants.patient.getName())
                      ? ""
                      : Constants.patient.getName()));
        }
      } else {
        //            删除就诊人(判断删除的人是不是默认就诊人，如果是的，显示默认就诊人为空)
        if (Constants.patient != null && myPatientBean.getId() == Constants.patient.getId()) {
          Constants.patient = null;
          tv_current_person.setText("当前就诊人：");
        }
      }
    }
  }

  private void setUnread(int count) {
    // The unread watcher can fire while the view is not bound; without this check setText would
    // throw.
    if (tv_unread == null) {
      return;
    }
    tv_unread.setText(count + "");
    if (count > 0) {
      tv_unread.setVisibility(View.VISIBLE);
      tv_msg.setText("您有最新的消息，请及时查看！");
    } else {
      tv_unread.setVisibility(View.GONE);
      tv_msg.setText("您当前没有最新消息！");
    }
  }

  private void initBranchAdapter() {
    branchAdapter = new HomeBranchAdapter(branchList);
    rvKeshi.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    branchAdapter.bindToRecyclerView(rvKeshi);
    branchAdapter.setOnItemClickListener((adapter, view, position) -> {
              // Indexes branchList directly. This relies on the adapter holding the same list,
              // which onGetBranchList keeps by passing branchList to setNewData.
              BranchDetailActivity.forward(
                  getActivity(), branchList.get(position).getBranchId());
            });
  }

  private void initDoctorAdapter() {
    doctorAdapter = new HomeDoctorAdapter(doctorBeanList);
    rvMingyi.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    doctorAdapter.bindToRecyclerView(rvMingyi);
    doctorAdapter.setOnItemClickListener((adapter, view, position) -> {
              DoctorDetailActivity.forward(
                  getActivity(), doctorBeanList.get(position).getDoctorId());
            });
    rvMingyi.addOnScrollListener(
        new RecyclerView.OnScrollListener() {
          @Override
          public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The indicator is 0-based: the first visible child at adapter position 0 selects
            // index 0. Any exception while reading the position is swallowed, leaving the
            // indicator unchanged.
            if (recyclerView == null || recyclerView.getChildCount() <= 0) {
              return;
            }
            try {
              View oneItemView = recyclerView.getChildAt(0);
              int position =
                  ((RecyclerView.LayoutParams) oneItemView.getLayoutParams())
                      .getViewAdapterPosition();
              doctorIndicator.setSelectedIndex(position);
            } catch (Exception e) {
            }
          }
        });
  }

  @OnClick({
          R.id.view_search,
          R.id.view_kefufuwu,
          R.id.iv_kefu, // 调用客服电话
          R.id.view_person, // 选择就诊人
          R.id.view_item_gerendangan,
          R.id.view_item_zhenjianzhifu,
          R.id.view_item_dangriguahao,
          R.id.view_item_yuyueguahao,
          R.id.view_item_yuyuequhao,
          R.id.view_item_paiduijiaohao,
          R.id.view_item_jiuyizhinan,
          R.id.view_item_yuyuanzhuye,
          R.id.view_fuzhenkaiyao,
          R.id.view_yuanchengzixun,
          R.id.view_msg_head,
          R.id.view_msg,
          R.id.bl_hs,
        })
  public void onViewClicked(View view) {
    // Only the guide and hospital-home entries work without login; every other entry shows a
    // prompt and opens the login screen.
    if (view.getId() != R.id.view_item_jiuyizhinan && view.getId() != R.id.view_item_yuyuanzhuye) {
      if (Constants.userInfo == null || TextUtils.isEmpty(Constants.token)) {
        Toast.makeText(mContext, "请登录后使用", Toast.LENGTH_SHORT).show();
        IntentUtils.startActivity(getActivity(), LoginActivity.class);
        return;
      }
    }
    switch (view.getId()) {
      case R.id.bl_hs:
        IntentUtils.startActivity(getActivity(), MainHSActivity.class);
        break;
      case R.id.view_kefufuwu:
      case R.id.iv_kefu:
        kefu();
        break;
      case R.id.view_msg:
        //        跳转消息列表
        IntentUtils.startActivity(getActivity(), MessageActivity.class);
        break;
      case R.id.view_msg_head:
        IntentUtils.startActivity(getActivity(), SystemMsgListActivity.class);
        break;
    case R.id.view_search:
        IntentUtils.startActivity(getActivity(), SearchActivity.class);
      break;
      case R.id.view_person:
        MyPatientActivity.forward(getActivity(), 1);
        break;
    case R.id.view_item_zhenjianzhifu:
        // Does nothing when no patient is selected; a selected patient must also have a patient
        // card id.
        if (Constants.patient != null) {
          //            判断选择的就诊人是否绑定了 就诊卡号
          if (TextUtils.isEmpty(Constants.patient.getPatientId())) {
            ToastUtils.s(getContext(), "请先绑定就诊卡");
          } else {
            IntentUtils.startActivity(getActivity(), ZhenJianActivity.class);
          }
        }
        break;
      case R.id.view_item_dangriguahao:
        BranchSelectActivity.forward(getActivity(), 0);
        break;
      case R.id.view_fuzhenkaiyao:
        IntentUtils.startActivity(getActivity(), FuZhenXuZhiActivity.class);
        break;
      case R.id.view_item_yuyueguahao:
        // Opens the same branch selection screen as view_item_dangriguahao, with mode 1 instead of
        // 0.
        BranchSelectActivity.forward(getActivity(), 1);
        break;
      case R.id.view_yuanchengzixun:
        SelectDoctorActivity.forward(getActivity(), 1);
        break;
    case R.id.view_item_gerendangan:
        IntentUtils.startActivity(getActivity(), DangAnActivity.class);
        break;
    case R.id.view_item_yuyuequhao:
        IntentUtils.startActivity(getActivity(), QuHaoActivity.class);
        break;
      case R.id.view_item_paiduijiaohao:
        IntentUtils.startActivity(getActivity(), QueueActivity.class);
        break;
      case R.id.view_item_jiuyizhinan:
        IntentUtils.startActivity(getActivity(), GuideActivity.class);
        break;
      case R.id.view_item_yuyuanzhuye:
        IntentUtils.startActivity(getActivity(), HospitalActivity.class);
        break;
      default:
    }
  }

  private void kefu() {
    // serviceBean stays null until getCustomType responds; taps before that do nothing.
    if (serviceBean == null) return;
    // When isPhone is 1, content is used as a phone number; otherwise it is loaded as a web
    // address.
    if (serviceBean.getIsPhone() == 1) {
      if (TextUtils.isEmpty(serviceBean.getContent())) return;

      AndPermission.with(this)
              //        普通权限
              .runtime()
              .permission("android.permission.CALL_PHONE")
              .onGranted(
                      permissions -> {
                        showTelDialog();
                      })
              .onDenied(
                      permissions -> {
                        // 权限拒绝,跳转系统页面开启
                        IntentUtils.goSetPermissions(mContext);
                        new ToastView(getActivity(), getString(R.string.no_scan_permission));
                      })
              .start();
    } else {
      WebviewActivity.forward(getActivity(), "在线客服", serviceBean.getContent());
    }
  }

  private void showTelDialog() {
    AlertDialog alertDialog2 =
        new AlertDialog.Builder(getContext())
            .setTitle("联系客服")
            .setMessage("拨打客服电话：" + serviceBean.getContent())
            .setNegativeButton(
                "取消",
                new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                  }
                })
            .setPositiveButton(
                "确定",
                new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    //        提示信息,启动系统拨号界面,
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + serviceBean.getContent()));
                    startActivity(intent);
                  }
                })
            .create();
    alertDialog2.show();
  }

  @Override
  public void onGetBanner(ArrayList<BannerBean> bannerList) {
    refreshLayout.finishRefresh();
    List<String> myImageList = new ArrayList<>();
    for (BannerBean bean : bannerList) {
      myImageList.add(Constants.getImageUrl(bean.getImgUrl()));
    }
    // An empty banner list leaves the blank banner started in initView.
    if (!myImageList.isEmpty()) {
      banner
          .setBannerStyle(0)
          .isAutoPlay(true)
          .setImages(myImageList)
          .setImageLoader(
              new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                  Glide.with(context)
                      .load(path)
                      .placeholder(R.mipmap.ic_banner)
                      .error(R.mipmap.ic_banner)
                      .into(imageView);
                }
              })
          .setOnBannerListener(
              index -> {
                // 跳转到内部或外部地址
                BannerBean bean = bannerList.get(index);
                WebviewActivity.forward(getActivity(), "", bean.getLinkUrl());
              })
          .start();
    }
  }

  @Override
  public void onGetPatient(MyPatientBean patient) {
    // Stored globally: the card-payment entry and the patient delete event both read
    // Constants.patient.
    Constants.patient = patient;
    tv_current_person.setText(
        "当前就诊人："
            + (TextUtils.isEmpty(patient.getName()) ? "" : patient.getName()));
  }

  @Override
  public void onGetDoctorList(ArrayList<DoctorBean> result) {
    refreshLayout.finishRefresh();
    // A null or empty result hides the section but leaves the previous doctor data in the list.
    if (result != null && result.size() > 0) {
      viewMingyi.setVisibility(View.VISIBLE);
      doctorBeanList.clear();
      doctorBeanList.addAll(result);
      doctorAdapter.setNewData(doctorBeanList);
      // The indicator size equals the item count, matching the 0-based index set on scroll.
      doctorIndicator.setSize(result.size());
    } else {
      viewMingyi.setVisibility(View.GONE);
    }
  }

  @Override
  public void onGetBranchList(ArrayList<BranchBean> list) {
    refreshLayout.finishRefresh();
    if (list != null && list.size() > 0) {
      branchList.clear();
      branchList.addAll(list);
      branchAdapter.setNewData(branchList);
      viewKeshi.setVisibility(View.VISIBLE);
    } else {
      viewKeshi.setVisibility(View.GONE);
    }
  }

  @Override
  public void onGetNewsList(ArrayList<NewsBean> list) {
    refreshLayout.finishRefresh();
    // A new adapter is bound on every refresh; the click lambda reads from this call's list. The
    // divider is added once, or the gaps would grow with each refresh.
    HomeNewsAdapter adapter = new HomeNewsAdapter(list);
    rvZixun.setLayoutManager(new LinearLayoutManager(getActivity()));
    if (rvZixun.getItemDecorationCount() == 0) {
      rvZixun.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    }
    adapter.bindToRecyclerView(rvZixun);
    adapter.setOnItemClickListener((adapter1, view, position) -> {
              NewsDetailActivity.forward(
                  getActivity(), "" + list.get(position).getId(), NewsType.院内资讯.type);
            });
  }

  @Override
  public void OnGetCustomService(CustomerServiceBean serviceBean) {
    this.serviceBean = serviceBean;
    // Also published on BaseApplication.telPhone so it is reachable outside this fragment.
    BaseApplication.telPhone = serviceBean;
  }

  @Override
  public void onGetMsg(ArrayList<SystemMsgBean> data) {}

  @Override
  public void onGetMsgError(String error) {}

  void getMsgCount() {

    NetworkUtils.getNetworkUtils();
    NetworkUtils.getMeNetworkUtils()
        .getSysMsgNoReadCount(
            new HttpBack<BaseBean>() {
              @Override
              public void onSuccess(BaseBean result) {
                try {
                  // A non-numeric or null data field throws here and resets the badge to 0.
                  // hasLogin is set only after a successful parse.
                  int count = Integer.parseInt(result.getData());
                  setCount(count);
                  JsonFormatUtils.hasLogin = true;

                } catch (Exception e) {
                  e.printStackTrace();
                  setCount(0);
                }
              }

              @Override
              public void onSuccess(String data) {
                try {
                  int count = Integer.parseInt(data);
                  setCount(count);
                  JsonFormatUtils.hasLogin = true;

                } catch (Exception e) {
                  e.printStackTrace();
                  setCount(0);
                }
              }

              @Override
              public void onSuccess(ArrayList<BaseBean> result) {
                JsonFormatUtils.hasLogin = true;
              }

              @Override
              public void onFailure(int error_code, String error_msg) {
                // A failed request hides the system message badge rather than keeping an old
                // count.
                setCount(0);
              }
            });
  }

  /**
   * tv_unread_1 is the system message badge; tv_unread shows the IM unread total. The two are
   * updated separately.
   */
  void setCount(int count) {
    if (count > 0) {
      tv_unread_1.setText(count + "");
      tv_unread_1.setVisibility(View.VISIBLE);
    } else {
      tv_unread_1.setVisibility(View.GONE);
    }
  }
}
