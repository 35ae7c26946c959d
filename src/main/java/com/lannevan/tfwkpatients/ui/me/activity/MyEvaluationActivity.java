/*
 * Shows a paged list of the user's evaluations inside a pull-to-refresh frame that also loads more
 * at the bottom. initView creates the presenter, adapter and frame handler, then autoRefresh
 * starts the first pull, which requests page 1 after a one-second delay. onSuccess and onFaile
 * update the rows, tip text and shared page field, and end the frame's refreshing state.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.presenter.me.MyEvaluateListP;
import com.lannevan.tfwkpatients.ui.me.adapter.MyEvaluationAdapter;
import com.lannevan.tfwkpatients.ui.me.bean.MyEvaluationBean;
import com.lannevan.tfwkpatients.utils.Constants;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MyEvaluationActivity extends BaseActivity implements MyEvaluateListP.GetDataListener {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.my_evaluation_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.txt_tips)
    TextView txt_tips;

    private List<MyEvaluationBean> listData;
    private MyEvaluationAdapter adapter;
    private MyEvaluateListP myEvaluateListP;
    private int page = 1;
    private int size = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_evaluation;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        init();
        initItem();
        initReFresh();
        // Must run after initReFresh so the handler exists for the first pull.
        mPtrFrame.autoRefresh();
    }

    private void init() {
        txtTitle.setText(R.string.my_evaluation);
        // The presenter gets its listener separately; without setOrderDataListener no results
        // would reach onSuccess or onFaile.
        myEvaluateListP = new MyEvaluateListP(this);
        myEvaluateListP.setOrderDataListener(this);
    }

    private void initItem() {
        listData = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new MyEvaluationAdapter(listData, this);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
    }

    private void initReFresh() {
        mPtrFrame.disableWhenHorizontalMove(true);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // page is set when the delayed runnable runs, one second after the pull begins.
                mPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        myEvaluateListP.myEvaluateList(page, size, Constants.token);
                    }
                }, 1000);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                mPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Advanced before the request; an empty or failed page steps it back.
                        page += 1;
                        myEvaluateListP.myEvaluateList(page, size, Constants.token);
                    }
                }, 1000);
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // The list is passed in place of the content view the frame supplies.
                return super.checkCanDoLoadMore(frame, recyclerview, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (content instanceof RecyclerView) {
                    // Item zero laid out with a top of 0 allows the pull. An empty list has no
                    // row and uses the default content check.
                    View view = ((RecyclerView) content).getChildAt(0);
                    if (view != null && view.getTop() == 0
                            && ((RecyclerView) content).getChildAdapterPosition(view) == 0) {
                        return true;
                    } else {
                        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                    }
                } else {
                    // A non-list content view falls back to the library check, still run against
                    // the list.
                    return super.checkCanDoRefresh(frame, recyclerview, header);
                }
            }

        });
    }

    @OnClick({R.id.img_back, R.id.txt_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Title clicks reach here through the binding but do nothing.
            case R.id.txt_title:

                break;
        }
    }


    @Override
    public void onSuccess(List<MyEvaluationBean> listData) {
        if (listData != null) {
            // The field is replaced by the latest page only, not the accumulated rows.
            this.listData = listData;
            // An empty page updates the tip and steps page back; rows already shown stay.
            if (listData.size()==0){
                txt_tips.setText(R.string.not_data);
                // Example: page 3 returns empty, page becomes 2, and the next load-more asks for
                // page 3 again.
                if (page > 1) {
                    page -= 1;
                }
            }else {
                txt_tips.setText("");
                if (page > 1) {
                    adapter.addData(listData);
                } else if (page == 1) {
                    adapter.setNewInstance(listData);
                }
            }

        }
        // The pull state is ended after every result, including a null list.
        if(mPtrFrame!=null&&mPtrFrame.isRefreshing()){
            mPtrFrame.refreshComplete();
        }

    }

    @Override
    public void onFaile(String msg) {
        txt_tips.setText(msg);
        // A failed first page keeps page at 1; a later one is stepped back so it is retried.
        if (page > 1) {
            page -= 1;
        }
        if (mPtrFrame != null && mPtrFrame.isRefreshing()) {
            mPtrFrame.refreshComplete();
        }
    }
}
