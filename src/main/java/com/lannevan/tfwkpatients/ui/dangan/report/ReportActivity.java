/*
 * Hosts the two report lists as swipeable tabs: the JianYanFragment list under the first title and
 * the JianChaFragment list under the second. The SlidingTabLayout ties both to the ViewPager.
 */
package com.lannevan.tfwkpatients.ui.dangan.report;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;

import java.util.ArrayList;

public class ReportActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;

    /**
     * Titles pair with mFragment by index, so a new tab needs an entry in both at the same
     * position.
     */
    private String[] mTitle = {"检验报告","检查报告"};
    private ArrayList<Fragment> mFragment=new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("我的报告");
        mFragment.add(JianYanFragment.newInstance());
        mFragment.add(JianChaFragment.newInstance());
        slidingTabLayout.setViewPager(viewPager, mTitle, this, mFragment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }
}
