/*
 * Shows a paged list of the user's collected items inside a pull-to-refresh frame that also loads
 * more at the bottom. initView builds the presenter, adapter and frame handler, then autoRefresh
 * starts the first pull, which after a one-second delay requests page 1. The two presenter
 * callbacks replace or append rows according to the shared page field, set the tip text, and end
 * the frame's refreshing state.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.presenter.me.MyCollectionP;
import com.lannevan.tfwkpatients.ui.me.adapter.MyCollectionAdapter;
import com.lannevan.tfwkpatients.ui.me.bean.MyCollectionBean;
import com.lannevan.tfwkpatients.utils.Constants;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity implements MyCollectionP.MyCollectDataListener {

	@BindView(R.id.img_back)
	ImageView imgBack;
	@BindView(R.id.txt_title)
	TextView txtTitle;
	@BindView(R.id.txt_right)
	TextView txtRight;
	@BindView(R.id.my_collection_recyclerview)
	RecyclerView recyclerview;
	@BindView(R.id.ptrClassicFrameLayout)
	PtrClassicFrameLayout mPtrFrame;

    @BindView(R.id.txt_tips)
    TextView txt_tips;
	
	private List<MyCollectionBean> listData;
	private MyCollectionAdapter adapter;
	private MyCollectionP myCollectionP;
	private int page = 1;
	private int size = 10;

	@Override
	public int getLayoutId() {
		return R.layout.activity_my_collection;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		init();
		initItem();
		initReFresh();
		// Must follow initReFresh, since the auto pull calls the handler set there.
		mPtrFrame.autoRefresh();
	}

	private void init() {
		txtTitle.setText(R.string.my_collection);
		myCollectionP = new MyCollectionP(this, this);
	}

	private void initItem() {
		listData = new ArrayList<>();
		LinearLayoutManager manager = new LinearLayoutManager(this);
		adapter = new MyCollectionAdapter(this, listData);
		recyclerview.setLayoutManager(manager);
		recyclerview.setAdapter(adapter);
	}

	private void initReFresh() {
		mPtrFrame.disableWhenHorizontalMove(true);
		mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// The request runs one second after the pull begins; page is set inside the
				// runnable, so it takes effect only when the request is sent.
				mPtrFrame.postDelayed(new Runnable() {
					@Override
					public void run() {
						page = 1;
						myCollectionP.myCollection(page, size, Constants.token);
					}
				}, 1000);
			}

			@Override
			public void onLoadMoreBegin(PtrFrameLayout frame) {
				mPtrFrame.postDelayed(new Runnable() {
					@Override
					public void run() {
						// Advanced before the request; MyCollectionDataOnFaile steps it back on
						// failure.
						page += 1;
						myCollectionP.myCollection(page, size, Constants.token);
					}
				}, 1000);
			}

			@Override
			public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
				// The list is checked instead of the content view the frame passes in.
				return super.checkCanDoLoadMore(frame, recyclerview, footer);
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				if (content instanceof RecyclerView) {
					// Refresh is allowed when the first laid-out child is adapter item 0 with a
					// top of 0; with no children the library's pull-down check decides.
					View view = ((RecyclerView) content).getChildAt(0);
					if (view != null && view.getTop() == 0
							&& ((RecyclerView) content).getChildAdapterPosition(view) == 0) {
						return true;
					} else {
						return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
					}
				} else {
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
			// Title clicks are routed here by the binding but do nothing.
			case R.id.txt_title:

				break;
		}
	}

	@Override
	public void MyCollectionDataOnSuccess(List<MyCollectionBean> result) {
		if (result != null) {
			// listData is replaced by the latest page only.
			listData = result;
			// An empty page sets the tip text; on the first page the adapter is also emptied.
			if (result.size()==0){
			    txt_tips.setText(R.string.not_data);
				// An empty later page keeps the rows shown and does not step page back, so the
				// next load-more asks for the page after it.
				if (page == 1) {
					adapter.setNewInstance(listData);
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
		// The pull state is ended after every callback, including a null result.
		if(mPtrFrame!=null&&mPtrFrame.isRefreshing()){
            mPtrFrame.refreshComplete();
        }
	}

	@Override
	public void MyCollectionDataOnFaile(String msg) {
        txt_tips.setText(msg);
		// A failed first page keeps page at 1; a failed later page is stepped back so it is
		// retried.
		if (page > 1) {
			page -= 1;
		}
		if(mPtrFrame!=null&&mPtrFrame.isRefreshing()){
            mPtrFrame.refreshComplete();
        }
	}
}
