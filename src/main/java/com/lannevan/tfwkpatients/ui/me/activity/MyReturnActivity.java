/*
 * Shows a paged list of MyReturnListBean rows inside a pull-to-refresh frame, fetched through
 * MyReturnListP with the current page, size and Constants.token. Each onResume starts a refresh,
 * which resets page to 1 and requests the list after one second; pulling up requests the next
 * page. onSuccess and onFaile update the adapter, the tip text and the header. The adapter
 * callbacks pass a row to FindReturnActivity or SubmitReturnActivity as JSON made by Gson.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.presenter.me.MyReturnListP;
import com.lannevan.tfwkpatients.ui.me.adapter.MyReturnAdapter;
import com.lannevan.tfwkpatients.ui.me.bean.MyReturnListBean;
import com.lannevan.tfwkpatients.utils.Constants;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MyReturnActivity extends BaseActivity implements MyReturnListP.GetDataListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.my_visitors_recyclerview)
    RecyclerView recyclerView;
    private MyReturnAdapter adapter;
    private List<MyReturnListBean> listData;
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout mPtrFrame;
    /**
     * page is the page last requested and size the row count sent with each request; the success
     * and failure callbacks read page to decide how to apply the result.
     */
    private int page = 1;
    private int size = 10;

    @BindView(R.id.txt_tips)
    TextView txt_tips;

    private MyReturnListP myReturnListP;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_return;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        init();
        initItem();
        initReFresh();
    }

    private void init() {
        txtTitle.setText(R.string.str_45);
        // The presenter reports back to this activity through onSuccess and onFaile.
        myReturnListP = new MyReturnListP(this, this);
    }

    private void initItem() {
        listData = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new MyReturnAdapter(listData, this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setCallBack(new MyReturnAdapter.CallBack() {
            @Override
            public void findHfData(MyReturnListBean dataBean) {
                Intent intent = new Intent(MyReturnActivity.this, FindReturnActivity.class);
                Bundle bundle = new Bundle();
                // The row goes as a Gson JSON string inside a bundle under "returnData", so the
                // receiving screen has to read it from that key.
                bundle.putString("returnData", new Gson().toJson(dataBean));
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void itemClicek(MyReturnListBean dataBean) {
                Intent intent = new Intent(MyReturnActivity.this, SubmitReturnActivity.class);
                // Here the JSON goes straight into the intent as an extra under "myreturn", not
                // through a bundle.
                intent.putExtra("myreturn", new Gson().toJson(dataBean));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, the first start included, so the list is fetched again
        // after returning from either opened screen.
        mPtrFrame.autoRefresh();
    }

    private void initReFresh() {
        mPtrFrame.disableWhenHorizontalMove(true);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The request runs one second after the header appears; page is reset before the
                // call because the presenter is given page as an argument.
                mPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        myReturnListP.myEvaluateList(page, size, Constants.token);
                    }
                }, 1000);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                mPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is raised before the request; onFaile lowers it again when that
                        // page fails.
                        page++;
                        myReturnListP.myEvaluateList(page, size, Constants.token);
                    }
                }, 1000);
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Uses the library's default check, given the list field rather than content.
                return super.checkCanDoLoadMore(frame, recyclerView, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (content instanceof RecyclerView) {
                    RecyclerView recyclerView = (RecyclerView) content;
                    // Refresh is allowed when item 0's top is at 0, or when the content can
                    // still be pulled down.
                    return (recyclerView.getChildAt(0) != null && recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) == 0 && recyclerView.getChildAt(0).getTop() == 0) ||
                            PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
                }

                return super.checkCanDoRefresh(frame, recyclerView, header);
            }
        });
    }


    @OnClick({R.id.img_back, R.id.txt_title, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_title:
                // Taps on the title and the right text are received but change nothing.
                break;
            case R.id.txt_right:
                break;
        }
    }

    @Override
    public void onSuccess(List<MyReturnListBean> result) {
        // A null result changes nothing. An empty one sets the no-data tip, and on page 1 it
        // also clears the rows already shown. Rows clear the tip. Page 1 replaces the list, and
        // later pages append.
        if (result != null) {
            listData = result;
            if (result.size() == 0) {
                txt_tips.setText(R.string.not_data);
                if (page == 1) {
                    adapter.setNewInstance(listData);
                }
            } else {
                txt_tips.setText("");
                if (page > 1) {
                    adapter.addData(listData);
                } else if (page == 1) {
                    adapter.setNewInstance(listData);
                }
            }
        }
        // Ends the refresh header here; onFaile also ends it and sets the tip text.
        if (mPtrFrame != null && mPtrFrame.isRefreshing()) {
            mPtrFrame.refreshComplete();
        }
    }

    @Override
    public void onFaile(String msg) {
        // The error text replaces the tip, and the rows already shown stay.
        txt_tips.setText(msg);
        // Rolls back the failed page so that the next pull-up asks for it again: a failed page 3
        // leaves page at 2, and the next load more requests 3 again. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        if (mPtrFrame != null && mPtrFrame.isRefreshing()) {
            mPtrFrame.refreshComplete();
        }
    }
}
