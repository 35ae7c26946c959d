/*
 * Search screen with three tabs (doctor, branch and news fragments) in a ViewPager, keyword tags
 * fetched through HomeP, and a search history. The history is stored through SPUtils under
 * "search_history" as a JSON list of strings. The search button's label acts as its state: in "搜索"
 * mode it records the query in the history and passes it to every fragment through
 * SearchControl.doSearch; in "取消" mode it resets the screen. History chips and keyword chips fill
 * the input and then trigger the same button click, so all searches follow one path.
 */
package com.lannevan.tfwkpatients.ui.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.KeywordsBean;
import com.lannevan.tfwkpatients.presenter.home.HomeP;
import com.lannevan.tfwkpatients.presenter.home.OnGetKeywordsListener;
import com.lannevan.tfwkpatients.utils.SPUtils;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity implements OnGetKeywordsListener {
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.view_history)
    LinearLayout viewHistory;
    @BindView(R.id.fl_history)
    FlowLayout flHistory;
    @BindView(R.id.view_clear)
    LinearLayout viewClear;
    @BindView(R.id.fl_keywords)
    FlowLayout flKeywords;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab titles pair with mFragment by index, so their order must match the order in which
     * initView adds the fragments.
     */
    private String[] mTitle = {"医生", "科室", "资讯"};
    /**
     * clickSearch casts every entry to SearchControl, so each fragment added here must implement
     * it.
     */
    private ArrayList<Fragment> mFragment = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mFragment.add(SearchDoctorFragment.newInstance());
        mFragment.add(SearchBranchFragment.newInstance());
        mFragment.add(SearchNewsFragment.newInstance());

        slidingTabLayout.setViewPager(viewPager, mTitle, this, mFragment);

        //获取关键字
        HomeP p = new HomeP(this);
        p.setOnGetKeywordsListener(this);
        // The keyword list arrives later, through the onGetKeywords callback.
        p.getKeywords();

        //搜索历史
        setHistory();
    }

    /**
     * Rebuilds the history chips from the stored JSON. A parse failure is caught and printed,
     * which leaves the history area empty instead of crashing the screen.
     */
    private void setHistory() {
        try {
            flHistory.removeAllViews();

            String history = SPUtils.getStringData(this, "search_history", "");
            if (!TextUtils.isEmpty(history)) {
                List<String> list = new Gson().fromJson(history, new TypeToken<List<String>>() {
                }.getType());
                if (list != null && !list.isEmpty()) {
                    for (String str : list) {
                        View view = View.inflate(this, R.layout.item_expert, null);
                        TextView tv = view.findViewById(R.id.tv);
                        tv.setText(str);
                        flHistory.addView(view);

                        // The lambda captures this chip's string. Clicking fills the input and
                        // reuses the search button's click path.
                        tv.setOnClickListener(v -> {
                            etInput.setText(str);
                            tvSearch.performClick();
                        });
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Keeps the history newest-first, without duplicates and capped at 20 entries. For example,
     * with [a, b, c] stored, searching b removes it and inserts it at the front, giving [b, a, c];
     * a 21st distinct entry pushes out the oldest one.
     */
    private void addHistory(String str) {
        try {
            List<String> list = null;
            String history = SPUtils.getStringData(this, "search_history", "");
            if (!TextUtils.isEmpty(history)) {
                // This inner catch lets a corrupted stored value be replaced by a fresh list
                // instead of abandoning the add.
                try {
                    list = new Gson().fromJson(history, new TypeToken<List<String>>() {
                    }.getType());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            if (list == null) {
                list = new ArrayList<>();
            }
            if (list.contains(str)) {
                // str is a String, so this calls remove(Object), which removes one matching entry
                // rather than an index.
                list.remove(str);
            }
            list.add(0, str);

            boolean isTooLong = list.size() > 20;
            if (isTooLong) {
                // subList returns a view of the first 20 entries, and Gson serializes it like any
                // other list.
                list = list.subList(0, 20);
            }

            SPUtils.setStringData(this, "search_history", new Gson().toJson(list));

            // Redraws the chips so the new order is visible immediately.
            setHistory();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_search)
    public void clickSearch() {
        if ("搜索".equals(tvSearch.getText().toString())) {
            String inputStr = etInput.getText().toString().trim();
            // Input that is empty or only whitespace does nothing and leaves the button in search
            // mode.
            if (TextUtils.isEmpty(inputStr)) {
                return;
            }

            tvSearch.setText("取消");
            viewHistory.setVisibility(View.GONE);

            addHistory(inputStr);

            // Every tab receives the same query, so switching tabs shows results for it without
            // searching again.
            for (Fragment fragment : mFragment) {
                ((SearchControl) fragment).doSearch(inputStr);
            }
        } else {
            // Cancel clears the input, restores the label and shows the history again; it calls no
            // method on the fragments.
            etInput.setText("");
            tvSearch.setText("搜索");
            viewHistory.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.view_clear)
    public void clickClear() {
        // An empty string counts as no history in setHistory, so this clears the chips.
        SPUtils.setStringData(this, "search_history", "");
        setHistory();
    }

    @Override
    public void onGetKeywords(ArrayList<KeywordsBean> list) {
        // Clearing first stops a repeated callback from adding duplicate tags.
        flKeywords.removeAllViews();

        if (list != null && !list.isEmpty()) {
            for (KeywordsBean bean : list) {
                View view = View.inflate(this, R.layout.item_expert, null);
                TextView tv = view.findViewById(R.id.tv);
                tv.setText(bean.getTagName());
                flKeywords.addView(view);

                tv.setOnClickListener(v -> {
                    // Each lambda captures its own bean, so a tag fills the input with its own
                    // name.
                    etInput.setText(bean.getTagName());

                    tvSearch.performClick();
                });
            }
        }
    }
}
