/*
 * Shows a paged list of the user's addresses and lets them set a default, delete, edit or add one;
 * when opened in select mode it also hands a tapped address back and closes. initView reads the
 * mode, creates the three presenters (each reporting back to this activity), wires the list and
 * loads page 1. Every load goes through getData, and the list callbacks either replace or append
 * rows depending on the shared page field. A successful delete, set-default or add/edit result
 * always reloads from page 1 rather than patching rows locally.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.custom.mylistview.YaodeListView;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.event.ServiceEvent;
import com.lannevan.tfwkpatients.presenter.me.DeleteAddressP;
import com.lannevan.tfwkpatients.presenter.me.MyAddressP;
import com.lannevan.tfwkpatients.presenter.me.UpdateAddressP;
import com.lannevan.tfwkpatients.ui.me.adapter.MyAddressAdapter;
import com.lannevan.tfwkpatients.ui.me.bean.MyAddressBean;
import com.lannevan.tfwkpatients.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyAddressActivity extends BaseActivity implements MyAddressP.MyAddressDataListener, UpdateAddressP.AddressDataListener, DeleteAddressP.OnDeleteAddressListener {

	@BindView(R.id.img_back)
	ImageView imgBack;
	@BindView(R.id.txt_title)
	TextView txtTitle;
	@BindView(R.id.txt_right)
	TextView txtRight;
	@BindView(R.id.add_address)
	TextView add_address;
	@BindView(R.id.top_view)
	View topView;
	@BindView(R.id.my_address_recyclerview)
	YaodeListView recyclerview;
	private List<MyAddressBean> listData;
	private MyAddressAdapter adapter;
	private MyAddressP myAddressP;
	/**
	 * One-based page number: 1 means the next result replaces the rows, anything above 1 means it
	 * is appended.
	 */
	private int page = 1;
	private int size = 10;
	/**
	 * Request codes for the add (1) and edit (2) screens; onActivityResult reloads only for these
	 * two.
	 */
	private static final int ADD_RESS = 1;
	private static final int UPDATE = 2;
	private UpdateAddressP updateAddressP;
	private DeleteAddressP deleteAddressP;
	/**
	 * Passed as the result code to setResult when an address is picked, with the bean under the
	 * "address" extra.
	 */
	public static final int request_code_address = 508;
	public static final int address_target_select = 1;
	public static final int address_target_default = 0;
	int target; // address_target_select when the page is opened to pick an address, otherwise address_target_default

	/**
	 * Stores target under the "target" key that initView reads back.
	 */
	public static void forward(Activity from, int target) {
		Bundle bundle = new Bundle();
		bundle.putInt("target", target);
		Intent intent = new Intent(from, MyAddressActivity.class);
		intent.putExtras(bundle);
		from.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_my_address;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		// getExtras() is null when the intent has no extras, so the default only applies when a
		// bundle exists without the key; forward always supplies both.
		target = getIntent().getExtras().getInt("target", address_target_default);
		init();
		initItem();
		page = 1;
		getData(true);

	}

	private void init() {
		txtTitle.setText(R.string.my_address);
		txtRight.setText(R.string.add);
		myAddressP = new MyAddressP(this, this);
		updateAddressP = new UpdateAddressP(this, this);
		deleteAddressP = new DeleteAddressP(this, this);
	}

	private void initItem() {
		listData = new ArrayList<>();
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		adapter = new MyAddressAdapter(listData);
		recyclerview.setLayoutManager(manager);
		recyclerview.setQuickAdapter(adapter);
		// A plain row tap only acts in select mode, returning the tapped bean and finishing; in
		// default mode it does nothing.
		adapter.setOnItemClickListener((adapter, view, position) -> {
			if (target == address_target_select) {
				Intent intent = new Intent();
				MyAddressBean bean = (MyAddressBean) MyAddressActivity.this.adapter.getData().get(position);
				intent.putExtra("address", bean);
				setResult(request_code_address, intent);
				finish();
			}
		});
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// Child clicks are told apart by view id; the bean is taken from the adapter's
				// current data at the clicked position.
				MyAddressBean bean = (MyAddressBean) adapter.getData().get(position);
				if (view.getId() == R.id.txt_set_default) {
//					默认地址
					updateAddressP.updateAddress(bean.getId(), bean.getAddress(), bean.getDistrict(), true, bean.getName(), bean.getPhone(), Constants.token);
				} else if (view.getId() == R.id.txt_delete) {
					deleteAddressP.deleteAddress(bean.getId(), Constants.token);
				} else if (view.getId() == R.id.img_edit) {
					// Edit opens the same form as add but with action 2, the bean, and request
					// code UPDATE.
					startActivityForResult(new Intent(MyAddressActivity.this, AddAddressActivity.class).putExtra("action", 2).putExtra("data", bean), 2);
				} else if (view.getId() == R.id.rootView) {
					if (target == address_target_select) {
						Intent intent = new Intent();
						intent.putExtra("address", bean);
						setResult(request_code_address, intent);
						// Unlike the row tap, this path also posts ServiceEvent(2, bean) on the
						// default EventBus before finishing.
						EventBus.getDefault().post(new ServiceEvent(2, bean));
						finish();
					}
				}
			}
		});
		recyclerview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				page = 1;
				getData(true);
			}
		});
		recyclerview.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				// page is advanced before the request; addressListDataOnFaile steps it back if
				// that page fails.
				page += 1;
				getData(false);
			}
		});
	}

	/**
	 * Page 1 puts the list into its refresh state (isRefresh is passed through), later pages show
	 * the load-more footer; then the presenter is asked for that page, e.g. page 3 with size 10.
	 */
	private void getData(boolean isRefresh) {
		if (page == 1) {
			recyclerview.startRefreshStatus(isRefresh);
		} else {
			recyclerview.startLoadMore();
		}
		myAddressP.myAddress(page, size, Constants.token);
	}

	@Override
	public void addressListDataOnSuccess(List<MyAddressBean> result) {
		// A null result changes nothing; listData only ever holds the latest page, not the
		// accumulated rows.
		if (result != null) {
			listData = result;
			if (page > 1) {
				recyclerview.addData(result);
			} else if (page == 1) {
				recyclerview.setNewData(result);
			}
		}
	}

	@Override
	public void addressListDataOnFaile(String msg) {
		// A failed first page is shown by the list widget; a failed later page is stepped back so
		// the next load-more retries it, e.g. page 3 fails, page becomes 2, next load-more asks
		// for 3 again.
		if (page == 1) {
			if (recyclerview != null) recyclerview.onFailure(msg);
		} else {
			page -= 1;
			if (recyclerview != null) recyclerview.onLoadMoreFailure();
		}
	}

	@OnClick({R.id.img_back, R.id.add_address})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.img_back:
				finish();
				break;
			case R.id.add_address:
				// Add opens the form with action 1 and request code ADD_RESS.
				startActivityForResult(new Intent(this, AddAddressActivity.class).putExtra("action", 1), 1);
				break;
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result code, such as a cancelled form, leaves the list as it is.
		if ((requestCode == ADD_RESS || requestCode == UPDATE) && resultCode == RESULT_OK) {
			page = 1;
			getData(true);
		}
	}

	@Override
	public void deleteAddressOnSuccess(String aid) {
		page = 1;
		getData(true);
	}

	@Override
	public void deleteAddressOnFaile(String msg) {

	}

	@Override
	public void addressDataOnSuccess(String data) {
		page = 1;
		getData(true);
	}

	@Override
	public void addressDataOnFaile(String msg) {

	}
}
