/*
 * Shows the service agreement as swipeable tabs and, when opened with an "info" extra, lets the
 * user confirm it to continue payment. initView asks OrderHSP for the agreement.
 * onServiceInfoSuccess then builds one tab from that response plus one per ServiceHSBean in the
 * optional "list" extra. Reaching the last page sets isOk, after which the confirm button posts
 * ServiceEvent type 101 for ServicePayConfirmActivity and closes. A type 3 ServiceEvent also
 * closes this screen.
 */
package com.lannevan.tfwkpatients.ui.hs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.ServiceHSBean;
import com.lannevan.tfwkpatients.bean.ServiceInfoHSBean;
import com.lannevan.tfwkpatients.bean.ServiceRequestBean;
import com.lannevan.tfwkpatients.bean.ServiceTypeInfo;
import com.lannevan.tfwkpatients.event.ServiceEvent;
import com.lannevan.tfwkpatients.presenter.hs.OrderHSP;
import com.lannevan.tfwkpatients.ui.me.bean.OrderBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
协议
*/

public class ServicePayOneActivity extends BaseActivity implements OrderHSP.OnCodeLoginListener {

    private int curPosition;
    private List<ServiceTypeInfo> allData;
    private List<ServiceTypeInfo> topList;
    private List<String> bottomList;

    private BaseQuickAdapter<ServiceTypeInfo, BaseViewHolder> mTopAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> mBottomAdapter;
    @BindView(R.id.xy_confirm)
    TextView xyConfirmTv;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    /**
     * Presenter created in initView before the agreement request; its results arrive through the
     * listener methods below.
     */
    OrderHSP mBranchP;

    private ArrayList<Fragment> mFragment = new ArrayList<Fragment>();

    private Bundle bundle;
    private String[] mTitle;
    private int curIndex;
    /**
     * True only when the "info" extra is present; otherwise page tracking and unlocking of the
     * confirm button are skipped.
     */
    private boolean isPay;
    ServiceRequestBean serviceRequestBean;

    /**
     * Set once the last tab has been shown and never reset, so going back to earlier tabs keeps
     * confirmation allowed.
     */
    private boolean isOk;

    /**
     * Closes on type 3, which ServicePayConfirmActivity posts after a payment result or when no
     * payment is needed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeletePatient(ServiceEvent event) {
        if (event.type == 3) {
            finish();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("服务协议");

        mBranchP = new OrderHSP(this, this);

        bundle = getIntent().getExtras();

        // Hidden by default and shown only in the paying flow; even when visible, clicks are
        // rejected until isOk is set.
        xyConfirmTv.setVisibility(View.GONE);
        if (getIntent().hasExtra("info")) {
            isPay = true;
            xyConfirmTv.setVisibility(View.VISIBLE);
            serviceRequestBean = (ServiceRequestBean) getIntent().getSerializableExtra("info");
        } else {
            xyConfirmTv.setVisibility(View.GONE);
        }


        mBranchP.getServiceAgreement();
        xyConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without isOk the user is told to read all agreement content. With it, the 101
                // event triggers order submission in the confirm screen before this one finishes.
                if (isOk) {
                    EventBus.getDefault().post(new ServiceEvent("",101));
                    finish();
                } else {
                    ToastUtil.toastShortMessage("请选择并阅读全部服务协议内容");
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Both the scroll and the selection callbacks unlock confirmation, so merely
                // dragging onto the last page counts as reaching it; with three tabs the last
                // index is 2.
                if(isPay){
                    curIndex = position;
                    // 显示
                    if (serviceRequestBean != null && curIndex == mTitle.length - 1) {
                        xyConfirmTv.setVisibility(View.VISIBLE);
                        isOk = true;
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                if(isPay){
                    curIndex = position;
                    if (serviceRequestBean != null && curIndex == mTitle.length - 1) {
                        xyConfirmTv.setVisibility(View.VISIBLE);
                        isOk = true;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_xy;
    }

    /**
     * Returns true. onDeletePatient receives events only if this activity is registered with
     * EventBus, and this class does no registration itself.
     */
    @Override
    protected boolean registEvent() {
        return true;
    }

    @Override
    public void onServiceListSuccess(List<ServiceHSBean> list) {

    }

    @Override
    public void onServiceInfoSuccess(ServiceInfoHSBean serviceInfoBean) {
        // With a "list" of two beans, mTitle has length 3: index 0 is the agreement's type name
        // and indexes 1 and 2 are the bean titles. Each title is paired with a ServiceXYFragment
        // built from the matching content, in the same order.
        if (bundle.containsKey("list")) {
            List<ServiceHSBean> serviceBeans = (List<ServiceHSBean>) bundle.getSerializable("list");
            mTitle = new String[serviceBeans.size() + 1];
            mTitle[0] = serviceInfoBean.getTypeName();
            mFragment.add(ServiceXYFragment.newInstance(serviceInfoBean.getContent()));

            int temp = 1;
            for (ServiceHSBean bbb : serviceBeans) {
                mTitle[temp] = bbb.getTitle();
                mFragment.add(ServiceXYFragment.newInstance(bbb.getContent()));
                temp++;
            }
        } else {
            mTitle = new String[1];
            mTitle[0] = serviceInfoBean.getTypeName();
            mFragment.add(ServiceXYFragment.newInstance(serviceInfoBean.getContent()));
        }

        // Titles and fragments must line up index by index, because the tab layout pairs them.
        slidingTabLayout.setViewPager(viewPager, mTitle, this, mFragment);
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                curIndex = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Also registers the tab layout as a page listener so swiping moves the tab indicator.
        viewPager.addOnPageChangeListener(slidingTabLayout);
    }

    @Override
    public void onServiceTypeSuccess(List<ServiceTypeInfo> list) {

    }

    @Override
    public void onServicePay(OrderBean orderBean) {

    }
}
