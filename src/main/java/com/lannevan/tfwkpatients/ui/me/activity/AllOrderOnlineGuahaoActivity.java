/*
 * Shows one kind of order as a set of swipeable status tabs. initView reads the order kind and
 * starting tab from the launching intent. It then builds a list of order fragments whose number
 * and titles depend on that kind, and hands both to a SlidingTabLayout tied to the ViewPager. Each
 * fragment receives the kind through one shared argument Bundle. init() must run before
 * set_tabLayout(), because set_tabLayout() reads orderType and position.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.ui.me.fragment.AllOrderFragment;
import com.lannevan.tfwkpatients.ui.me.fragment.OrderCancelledFragment;
import com.lannevan.tfwkpatients.ui.me.fragment.OrderCompletedFragment;
import com.lannevan.tfwkpatients.ui.me.fragment.OrderDistributionFragment;
import com.lannevan.tfwkpatients.ui.me.fragment.OrderPayFragment;
import com.lannevan.tfwkpatients.ui.me.fragment.OrderWaitCompletedFragment;
import com.lannevan.tfwkpatients.ui.me.fragment.OrderWaitPayFragment;

import java.util.ArrayList;

/**
 * Description: 我的订单，按订单类型分页显示
 */
public class AllOrderOnlineGuahaoActivity extends BaseActivity {

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.view_line_4)
    View view_line_4;
    @BindView(R.id.view_line_space_4)
    View view_line_space_4;
    @BindView(R.id.view_line_5)
    View view_line_5;
    @BindView(R.id.view_line_space_5)
    View view_line_space_5;
    /**
     * Pages in tab order; index i must line up with mTitles[i] passed to the tab layout.
     */
    private ArrayList<Fragment> mFragments;
    private int type = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_order_online_guahao_;
    }

    /**
     * Order kind from the intent. Values 1, 2 and 3 each select a title and a tab set. Any other
     * value, including the default 0, leaves only the all-orders page and an empty title array.
     */
    private int orderType = 0;
    /**
     * Index of the tab to open first, taken from the intent extra or left at 0.
     */
    private int position = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        init();
        set_tabLayout();
    }

    private void init() {
        // The title is only changed for kinds 1 to 3; for any other kind the layout's own title
        // text stays.
        if (getIntent().hasExtra("orderType")) {
            orderType = getIntent().getIntExtra("orderType", 0);
            if (orderType == 1) {
                txtTitle.setText(R.string.str_50);
            } else if (orderType == 2) {
                txtTitle.setText("咨询订单(在线复诊，远程咨询)");
            } else if (orderType == 3) {
                txtTitle.setText("诊间支付订单");
            }
        }
        if (getIntent().hasExtra("position")) {
            position = getIntent().getIntExtra("position", 0);
        }
    }

    @OnClick({R.id.img_back})
    public void onViewClicked() {
        finish();
    }

    private void set_tabLayout() {
        mFragments = new ArrayList<>();
        // One Bundle instance is given to every fragment, so all pages read the same orderType
        // value.
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", orderType);
        AllOrderFragment allOrderFragment = new AllOrderFragment();
        allOrderFragment.setArguments(bundle);
        OrderCancelledFragment orderCancelledFragment = new OrderCancelledFragment();
        orderCancelledFragment.setArguments(bundle);
        OrderCompletedFragment orderCompletedFragment = new OrderCompletedFragment();
        orderCompletedFragment.setArguments(bundle);
        OrderDistributionFragment orderDistributionFragment = new OrderDistributionFragment();
        orderDistributionFragment.setArguments(bundle);
        OrderPayFragment orderPayFragment = new OrderPayFragment();
        orderPayFragment.setArguments(bundle);
        OrderWaitCompletedFragment orderWaitCompletedFragment = new OrderWaitCompletedFragment();
        orderWaitCompletedFragment.setArguments(bundle);
        OrderWaitPayFragment orderWaitPayFragment = new OrderWaitPayFragment();
        orderWaitPayFragment.setArguments(bundle);

        // The all-orders page is added first in every case, matching the first title in each title
        // array.
        mFragments.add(allOrderFragment);
        String[] mTitles = {};
        // Example: orderType 2 gives five titles (all, awaiting payment, awaiting completion,
        // completed, cancelled) and five fragments added in the same order. It also reveals the
        // fourth line pair.
        if (orderType == 1) {
            mTitles = new String[]{"全部", "待支付", "已完成", "已取消"};
            mFragments.add(orderWaitPayFragment);
            mFragments.add(orderCompletedFragment);
            mFragments.add(orderCancelledFragment);
        } else if (orderType == 2) {
            mTitles = new String[]{"全部", "待支付", "待完成", "已完成", "已取消"};
            mFragments.add(orderWaitPayFragment);
            mFragments.add(orderWaitCompletedFragment);
            mFragments.add(orderCompletedFragment);
            mFragments.add(orderCancelledFragment);
            // The extra line views are shown only for the five-tab layout (kind 2) and the six-tab
            // layout (kind 3).
            view_line_4.setVisibility(View.VISIBLE);
            view_line_space_4.setVisibility(View.VISIBLE);
        } else if (orderType == 3) {
            mTitles = new String[]{"全部", "待支付", "已支付", "配送中", "已完成", "已取消"};
            mFragments.add(orderWaitPayFragment);
            mFragments.add(orderPayFragment);
            mFragments.add(orderDistributionFragment);
            mFragments.add(orderCompletedFragment);
            mFragments.add(orderCancelledFragment);
            view_line_4.setVisibility(View.VISIBLE);
            view_line_space_4.setVisibility(View.VISIBLE);
            view_line_5.setVisibility(View.VISIBLE);
            view_line_space_5.setVisibility(View.VISIBLE);
        }
        // Keeps every page except the current one loaded. For kind 3 there are six titles, so the
        // limit is 5 and no page is destroyed while swiping. With an empty title array the value
        // passed would be -1.
        viewPager.setOffscreenPageLimit(mTitles.length - 1);
        slidingTabLayout.setViewPager(viewPager, mTitles, this, mFragments);
        // Runs after setViewPager has installed the pages, so the pager has something to select;
        // position is not range-checked here.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageSelected(int arg0) {
            }
        });
    }
}
