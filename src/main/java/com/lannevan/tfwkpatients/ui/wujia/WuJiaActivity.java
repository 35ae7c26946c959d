/*
 * Shows a paged list of priced items filtered by a cost type and a search text, with previous and
 * next buttons. initView wires both lists, asks HisdictP for the costtype dictionary and makes a
 * first price request with no type. When the dictionary arrives, HisdictDataSuccess selects the
 * first type and requests page 1 again. Every request goes through getData, which reads page,
 * selectType and the search field. HomeP returns the page to onGetPrice, which replaces the shown
 * rows, and the type list acts as a dropdown toggled by tv_type.
 */
package com.lannevan.tfwkpatients.ui.wujia;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.ToastUtils;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.WuJiaBean;
import com.lannevan.tfwkpatients.presenter.HisdictP;
import com.lannevan.tfwkpatients.presenter.home.HomeP;
import com.lannevan.tfwkpatients.presenter.home.OnPriceListener;
import com.lannevan.tfwkpatients.ui.me.bean.HisdictBean;

import java.util.ArrayList;

/**
 * 物价查询
 */
public class WuJiaActivity extends BaseActivity implements OnPriceListener, HisdictP.HisdictDataListener {
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.rv_type)
    RecyclerView rv_type;

    HomeP mHomeP;
    HisdictP hisdictP;
    ArrayList<WuJiaBean> wujiaList = new ArrayList<>();
    WuJiaAdapter wuJiaAdapter;
    WuJiaTypeAdapter typeAdapter;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * One-based page index shared by the pager buttons, the type picker and the dictionary
     * callback, each of which sets it before calling getData.
     */
    int page = 1;
    int size = 10;

    ArrayList<HisdictBean> typeList = new ArrayList<>();
    /**
     * Null until the dictionary loads or the user picks a type; getData then sends an empty code.
     */
    HisdictBean selectType;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("物价查询");
        wuJiaAdapter = new WuJiaAdapter(wujiaList);
        rvMain.setLayoutManager(new LinearLayoutManager(this));
        wuJiaAdapter.bindToRecyclerView(rvMain);


        typeAdapter = new WuJiaTypeAdapter(typeList);
        rv_type.setLayoutManager(new LinearLayoutManager(this));
        rv_type.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        typeAdapter.bindToRecyclerView(rv_type);
        // Picking a type restarts at page 1, shows the type name and closes the dropdown.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectType = typeList.get(position);
            page = 1;
            getData();
            tv_type.setText(selectType.getName());
            rv_type.setVisibility(View.GONE);
        });

        mHomeP = new HomeP(this);
        mHomeP.setOnPriceListener(this);

        hisdictP = new HisdictP(this, this);
        hisdictP.hisdict("costtype");

        // This first request runs before the dictionary returns, so it has no type filter.
        getData();
    }

    private void getData() {
        // Search text is read and trimmed on each request, so typing alone does not refetch; it
        // takes effect on the next page change or type pick.
        mHomeP.getPrice(page, size,
                selectType == null ? ""
                        : selectType.getCode(), etSearch.getText().toString().trim());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wu_jia;
    }

    @OnClick(R.id.tv_pre)
    public void clickPre() {
        // Page 1 is the lower bound, so a toast is shown instead of a request.
        if (page == 1) {
            ToastUtils.s(this, "已经是第一页了");
        } else {
            page--;
            getData();
        }
    }

    @OnClick(R.id.tv_next)
    public void clickNext() {
        page++;
        getData();
    }

    @OnClick(R.id.tv_type)
    public void clickType() {
        rv_type.setVisibility(rv_type.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onGetPrice(ArrayList<WuJiaBean> list) {
        // Each response replaces the current page instead of appending to it.
        wujiaList.clear();
        wujiaList.addAll(list);
        wuJiaAdapter.setNewData(list);

        if (wujiaList.isEmpty()) {
            wuJiaAdapter.setEmptyView(R.layout.recycler_empty_view);
        }
    }

    @Override
    public void HisdictDataSuccess(String dictType, ArrayList<HisdictBean> result) {
        typeList.addAll(result);
        typeAdapter.setNewData(typeList);

        // The first dictionary entry becomes the default filter, and page is reset to 1.
        if (typeList.size() > 0) {
            selectType = typeList.get(0);
            page = 1;
            getData();
            tv_type.setText(selectType.getName());
            rv_type.setVisibility(View.GONE);
        }
    }
}
