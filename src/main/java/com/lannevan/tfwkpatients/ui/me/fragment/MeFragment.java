/*
 * Builds the "me" tab: a header with the user's avatar, name and login name, a nurse-order section
 * that is shown or hidden, and many tap targets that open account screens and order lists. It
 * reads shared login state from Constants.userInfo and Constants.token. The header is redrawn
 * whenever the tab resumes, becomes visible, returns RESULT_OK from the user-info screen, or
 * receives a ServiceEvent of type 111. At start-up it asks the MeP presenter for customer-service
 * settings; the presenter answers through OnGetCustomService, which fills the contact label and
 * enables the customer-service tap.
 */
package com.lannevan.tfwkpatients.ui.me.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yanzhenjie.permission.AndPermission;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseApplication;
import com.lannevan.tfwkpatients.base.BaseFragment;
import com.lannevan.tfwkpatients.bean.CustomerServiceBean;
import com.lannevan.tfwkpatients.event.ServiceEvent;
import com.lannevan.tfwkpatients.presenter.me.MeP;
import com.lannevan.tfwkpatients.ui.LoginActivity;
import com.lannevan.tfwkpatients.ui.activity.WebviewActivity;
import com.lannevan.tfwkpatients.ui.hs.ServiceOrderListHSActivity;
import com.lannevan.tfwkpatients.ui.me.activity.AllOrderOnlineGuahaoActivity;
import com.lannevan.tfwkpatients.ui.me.activity.FeedbckActivity;
import com.lannevan.tfwkpatients.ui.me.activity.MyAddressActivity;
import com.lannevan.tfwkpatients.ui.me.activity.MyCollectionActivity;
import com.lannevan.tfwkpatients.ui.me.activity.MyEvaluationActivity;
import com.lannevan.tfwkpatients.ui.me.activity.MyPatientActivity;
import com.lannevan.tfwkpatients.ui.me.activity.MyReturnActivity;
import com.lannevan.tfwkpatients.ui.me.activity.SetActivity;
import com.lannevan.tfwkpatients.ui.me.activity.SystemMsgListActivity;
import com.lannevan.tfwkpatients.ui.me.activity.UserInforActivity;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.IntentUtils;
import com.lannevan.tfwkpatients.view.ToastView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment implements MeP.OnGetCustomService {


    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.txt_nick)
    TextView txtNick;
    @BindView(R.id.txt_number)
    TextView txtNumber;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.hs_ll)
    LinearLayout hsll;

    /**
     * Presenter created in initView; its only use here is fetching the customer-service settings.
     */
    MeP mep;
    /**
     * Request code for the user-info screen; onActivityResult compares against it to decide
     * whether to redraw the header.
     */
    private static final int USERINFO = 0x01;
    /**
     * Stays null until OnGetCustomService runs, and kefu does nothing while it is null, so an
     * early tap on customer service is silently ignored.
     */
    CustomerServiceBean serviceBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mep = new MeP(getActivity());
        // The listener is set before the request is made, so the response always has a target.
        mep.setOnGetCustomService(this);
        mep.getCustomType();
        // EventBus throws if the same subscriber registers twice, so the check guards against
        // initView running again for this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so events stop arriving once the views are
        // gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeletePatient(ServiceEvent event) {
        // Only type 111 triggers a redraw; every other ServiceEvent type is ignored.
        if (event.type == 111) {
            setUserInfo();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // In a pager this runs when the tab is swiped into view, which onResume alone does not
        // catch.
        if (isVisibleToUser) {
            setUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setUserInfo();
    }

    /**
     * Any exception is printed and swallowed, for example when this runs through
     * setUserVisibleHint before the views are bound, so the header simply stays as it was.
     */
    private void setUserInfo() {
        try {
            if (Constants.userInfo != null) {
                // When the photo URL is null or empty no load starts, so the image view keeps
                // whatever it showed before; otherwise the built URL loads, with the default
                // avatar shown during loading and on error.
                if (Constants.userInfo.getPhotoUrl() != null && !Constants.userInfo.getPhotoUrl().equals("")) {
                    Glide.with(getActivity())
                            .load(Constants.getImageUrl(Constants.userInfo.getPhotoUrl()))
                            .apply(new RequestOptions()
                                    .placeholder(R.mipmap.avatar)
                                    .error(R.mipmap.avatar)
                            )
                            .into(imgHead);
                }
                if (Constants.userInfo.getName() != null && !Constants.userInfo.getName().equals("")) {
                    txtNick.setText(Constants.userInfo.getName());
                } else {
                    txtNick.setText("姓名未设置");
                }
                // Shown as returned, with no empty check, unlike the name above.
                txtNumber.setText(Constants.userInfo.getLoginName());
                // A missing nurse flag counts as not set, so the nurse section is hidden.
                if("1".equals(Constants.userInfo.getIsNurseModel())){
                    hsll.setVisibility(View.VISIBLE);
                }else {
                    hsll.setVisibility(View.GONE);
                }
            } else {
                // With no logged-in user, the app-wide hsIsShow flag decides instead: the section
                // is visible only when it equals 1, and any other value hides it.
                if(BaseApplication.hsIsShow==1){
                    hsll.setVisibility(View.VISIBLE);
                }else {
                    hsll.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.img_set, R.id.img_news, R.id.llayout_userinfo, R.id.llayout_my_patient,
            R.id.llayout_my_collection, R.id.txt_guahao_all_order, R.id.guahao_to_be_pay,
            R.id.llayout_my_address, R.id.hs_all_order, R.id.hs_to_be_pay,
            R.id.hs_to_be_drive, R.id.hs_to_be_completed, R.id.hs_completed,
            R.id.information_all_order, R.id.information_to_be_pay, R.id.information_to_be_completed,
            R.id.information_completed, R.id.information_cancelled, R.id.guahao_completed,
            R.id.guahao_cancelled, R.id.llayout_my_return, R.id.llayout_evaluation,
            R.id.llayout_help_feedback,R.id.llayout_customer_service,
            R.id.visit_all_order,R.id.visit_to_be_pay,R.id.visit_have_to_pay,
            R.id.visit_distribution_ing,R.id.visit_completed,R.id.visit_cancelled})
    public void onViewClicked(View view) {
        // Every click listed above goes through this gate first: with no user object or an empty
        // token, a toast appears, the login screen opens, and the switch is never reached.
        if (Constants.userInfo==null||TextUtils.isEmpty(Constants.token)){//没有登录
            Toast.makeText(mContext,"请登录后使用",Toast.LENGTH_SHORT).show();
            IntentUtils.startActivity(getActivity(),LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.img_set://设置
                startActivity(new Intent(getActivity(), SetActivity.class));
                break;
            case R.id.img_news://消息中心
                startActivity(new Intent(getActivity(), SystemMsgListActivity.class));
                break;
            case R.id.llayout_userinfo://个人信息
                // Started for a result so that a RESULT_OK return from editing refreshes the
                // header with the changed details.
                startActivityForResult(new Intent(getActivity(), UserInforActivity.class), USERINFO);
                break;
            case R.id.llayout_my_patient://我的患者
                MyPatientActivity.forward(getActivity(),3);
                break;
            case R.id.llayout_my_collection://我的收藏
                startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                break;
            case R.id.llayout_my_address://我的地址
                MyAddressActivity.forward(getActivity(),0);
                break;
            case R.id.txt_guahao_all_order: //全部
                // orderType picks the order group (1 here, 2 for the information buttons, 3 for
                // the visit buttons), and position picks the starting tab. The "all" buttons send
                // no position, so the activity's own default applies. For example, visit_cancelled
                // sends orderType 3 and position 5.
                startActivity(new Intent(getActivity(), AllOrderOnlineGuahaoActivity.class).putExtra("orderType", 1));
                break;
            case R.id.guahao_to_be_pay: //待付款
                startActivity(new Intent(getActivity(), AllOrderOnlineGuahaoActivity.class).putExtra("orderType", 1).putExtra("position", 1));
                break;
            case R.id.guahao_completed: //完成
                startActivity(new Intent(getActivity(), AllOrderOnlineGuahaoActivity.class).putExtra("orderType", 1).putExtra("position", 2));
                break;
            case R.id.guahao_cancelled: //取消
                startActivity(new Intent(getActivity(), AllOrderOnlineGuahaoActivity.class).putExtra("orderType", 1).putExtra("position", 3));
                break;
            case R.id.hs_all_order: //我的护士全部
                // Nurse orders use their own list screen and send no orderType, only a position
                // from 0 to 4.
                startActivity(new Intent(getActivity(), ServiceOrderListHSActivity.class).putExtra("position", 0));
                break;
            case R.id.hs_to_be_pay: //我的护士待付款
                startActivity(new Intent(getActivity(), ServiceOrderListHSActivity.class).putExtra("position", 1));
                break;
            case R.id.hs_to_be_drive: //我的护士待服务
                startActivity(new Intent(getActivity(), ServiceOrderListHSActivity.class).putExtra("position", 2));
                break;
            case R.id.hs_to_be_completed: //我的护士服务中
                startActivity(new Intent(getActivity(), ServiceOrderListHSActivity.class).putExtra("position", 3));
                break;
            case R.id.hs_completed: //我的护士服务完成
                startActivity(new Intent(getActivity(), ServiceOrderListHSActivity.class).putExtra("position", 4));
                break;

            case R.id.information_all_order://资料全部
                startActivity(new Intent(getActivity(), AllOrderOnlineGuahaoActivity.class).putExtra("orderType", 2));
                break;
            case R.id.information_to_be_pay: //资料待付款
                startActivity(new Intent(getActivity(), AllOrderOnlineGuahaoActivity.class).putExtra("orderType", 2).putExtra("position", 1));
                break;
            case R.id.information_to_be_completed: //资料待发货
                startActivity(new Intent(getActivity(), AllOrderOnlineGuahaoActivity.class).putExtra("orderType", 2).putExtra("position", 2));
                break;
            case R.id.information_completed: //资料完成
                startActivity(new Intent(getActivity(), AllOrderOnlineGuahaoActivity.class).putExtra("orderType", 2).putExtra("position", 3));
                break;
            case R.id.information_cancelled: //资料取消
                startActivity(new Intent(getActivity(), AllOrderOnlineGuahaoActivity.class).putExtra("orderType", 2).putExtra("position", 4));
                break;
            case R.id.visit_all_order://上门全部
                startActivity(new Intent(getActivity(), AllOrderOnlineGuahaoActivity.class).putExtra("orderType", 3));
                break;
            case R.id.visit_to_be_pay: //上门待付款
                startActivity(new Intent(getActivity(), AllOrderOnlineGuahaoActivity.class).putExtra("orderType", 3).putExtra("position", 1));
                break;
            case R.id.visit_have_to_pay: //上门待完成
                startActivity(new Intent(getActivity(), AllOrderOnlineGuahaoActivity.class).putExtra("orderType", 3).putExtra("position", 2));
                break;
            case R.id.visit_distribution_ing: //上门配送中
                startActivity(new Intent(getActivity(), AllOrderOnlineGuahaoActivity.class).putExtra("orderType", 3).putExtra("position", 3));
                break;
            case R.id.visit_completed: //上门完成
                startActivity(new Intent(getActivity(), AllOrderOnlineGuahaoActivity.class).putExtra("orderType", 3).putExtra("position", 4));
                break;
            case R.id.visit_cancelled: //上门取消
                startActivity(new Intent(getActivity(), AllOrderOnlineGuahaoActivity.class).putExtra("orderType", 3).putExtra("position", 5));
                break;
            case R.id.llayout_my_return:
                startActivity(new Intent(getActivity(), MyReturnActivity.class));
                break;
            case R.id.llayout_evaluation: //我的评价
                startActivity(new Intent(getActivity(), MyEvaluationActivity.class));
                break;
            case R.id.llayout_help_feedback://意见反馈
                startActivity(new Intent(getActivity(), FeedbckActivity.class));
                break;
            case R.id.llayout_customer_service://客服
                kefu();
                break;
            default:
                break;
        }
    }

    /**
     * Stops silently if the settings have not arrived. When isPhone is 1, an empty content also
     * stops it; otherwise CALL_PHONE is requested and the dial dialog appears once it is granted.
     * Any other isPhone value, including 0, hands content to WebviewActivity with an
     * online-service title.
     */
    private void kefu() {
        if (serviceBean == null) {
            return;
        }
        if (serviceBean.getIsPhone() == 1) {
            if (TextUtils.isEmpty(serviceBean.getContent())) {
                return;
            }
            AndPermission.with(this)
                    .runtime()
                    .permission("android.permission.CALL_PHONE")
                    .onGranted(permissions -> {
                        // Runs from the permission callback, so it reads the field's value at that
                        // moment, not at the time of the tap.
                        showTelDialog(serviceBean.getContent());
                    })
                    .onDenied(permissions -> {
                        // On denial the user is sent to the app's permission settings, and a toast
                        // reuses the no_scan_permission string.
                        IntentUtils.goSetPermissions(mContext);
                        new ToastView(getActivity(), getString(R.string.no_scan_permission));
                    })
                    .start();
        } else {
            WebviewActivity.forward(getActivity(), "在线客服", serviceBean.getContent());
        }
    }

    /**
     * Nothing is dialed unless the user confirms. ACTION_DIAL only opens the dialer with the
     * number filled in, so the user still places the call.
     */
    private void showTelDialog(String customTel) {
        new AlertDialog.Builder(getContext())
                .setTitle("联系客服")
                .setMessage("拨打客服电话：" + customTel)
                .setNegativeButton("取消", (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                })
                .setPositiveButton("确定", (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // The tel: scheme lets the dialer read the number; for example "400123"
                    // becomes tel:400123.
                    intent.setData(Uri.parse("tel:" + customTel));
                    startActivity(intent);
                }).create().show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return leaves the header unchanged.
        if (requestCode == USERINFO && resultCode == Activity.RESULT_OK) {
            setUserInfo();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_me;
    }


    @Override
    public void OnGetCustomService(CustomerServiceBean serviceBean) {
        this.serviceBean = serviceBean;
        BaseApplication.telPhone = serviceBean;
        if (serviceBean.getIsPhone() == 0) {
            tv_tel.setText("在线客服");
        } else if (serviceBean.getIsPhone() == 1) {
            tv_tel.setText(serviceBean.getContent());
        }
    }
}
