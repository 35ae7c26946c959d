/*
 * Shows the user's orders in five swipeable tabs, each an AllOrderHSFragment filtered by the
 * orderStatus value in its arguments. initView first reads the starting tab from the intent, then
 * set_tabLayout builds the fragments and tab titles in matching order and binds them to the
 * ViewPager through SlidingTabLayout. The back button only closes the screen.
 */
package com.lannevan.tfwkpatients.ui.hs;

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
import com.lannevan.tfwkpatients.ui.hs.order.AllOrderHSFragment;

import java.util.ArrayList;

public class ServiceOrderListHSActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.view_line_4)
    View view_line_4;
    @BindView(R.id.view_line_5)
    View view_line_5;
    @BindView(R.id.view_line_space_4)
    View view_line_space_4;
    @BindView(R.id.view_line_space_5)
    View view_line_space_5;

    private ArrayList<Fragment> mFragments;
    private int type = 0;
    private int orderType = 0;
    private int position = 0; //默认选中

    @Override
    protected void initView(Bundle savedInstanceState) {
        init();
        set_tabLayout();
    }

    private void init() {
        txtTitle.setText("我的订单");
        if (getIntent().hasExtra("position")) {
            // The optional "position" extra picks the tab shown first; without it the first tab
            // ("全部") is shown.
            position = getIntent().getIntExtra("position", 0);
        }
    }

    /**
     * tablayout
     */
    private void set_tabLayout() {
        mFragments = new ArrayList<>();
        // Each fragment gets its own Bundle. The status codes are 0, 1, 2 and 3 for the first four
        // tabs and 7 for the fifth, not 4.
        Bundle bundle0 = new Bundle();
        bundle0.putInt("orderStatus", 0);
        AllOrderHSFragment fragment0 = new AllOrderHSFragment();
        AllOrderHSFragment fragment1 = new AllOrderHSFragment();
        AllOrderHSFragment fragment2 = new AllOrderHSFragment();
        AllOrderHSFragment fragment3 = new AllOrderHSFragment();
        AllOrderHSFragment fragment4 = new AllOrderHSFragment();
        fragment0.setArguments(bundle0);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("orderStatus", 1);
        fragment1.setArguments(bundle1);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("orderStatus", 2);
        fragment2.setArguments(bundle2);
        Bundle bundle3 = new Bundle();
        bundle3.putInt("orderStatus", 3);
        fragment3.setArguments(bundle3);
        Bundle bundle5 = new Bundle();
        bundle5.putInt("orderStatus", 7);
        fragment4.setArguments(bundle5);


        String[] sheet;
        // Titles must stay in the same order as the fragments added below, because the title at
        // index i labels the fragment at index i.
        sheet = new String[]{
                "全部",
                "待支付",
                "待配单",
                "待完成",
                "已完成",

        };
        mFragments.add(fragment0);
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mFragments.add(fragment3);
        mFragments.add(fragment4);
        // Only the fourth line and its spacer are made visible here; the fifth pair keeps whatever
        // visibility the layout gives it.
        view_line_4.setVisibility(View.VISIBLE);
        view_line_space_4.setVisibility(View.VISIBLE);

        // A limit of 5 with five tabs keeps every other page alive, so each fragment keeps its
        // state when the user switches tabs.
        viewPager.setOffscreenPageLimit(5);
        slidingTabLayout.setViewPager(viewPager, sheet, this, mFragments);
        // The starting tab is selected only after setViewPager has bound the fragments, so the
        // chosen page exists.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_order_online_guahao_;
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}
