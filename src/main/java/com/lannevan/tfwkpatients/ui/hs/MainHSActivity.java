package com.lannevan.tfwkpatients.ui.hs;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.noober.background.view.BLTextView;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.ServiceHSBean;
import com.lannevan.tfwkpatients.bean.ServiceInfoHSBean;
import com.lannevan.tfwkpatients.bean.ServiceTypeInfo;
import com.lannevan.tfwkpatients.presenter.hs.OrderHSP;
import com.lannevan.tfwkpatients.ui.me.bean.OrderBean;
import com.lannevan.tfwkpatients.ui.msg.MessageActivity;
import com.lannevan.tfwkpatients.utils.ImageLoaderUtil;
import com.lannevan.tfwkpatients.utils.IntentUtils;
import com.lannevan.tfwkpatients.utils.TimeCountUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-pane service catalogue. The left list holds categories and the right list holds the services
 * of the checked category, filtered by the search box. Of the OrderHSP callbacks, only the
 * category and service list ones do any work here.
 */
public class MainHSActivity extends BaseActivity implements OrderHSP.OnCodeLoginListener {


    // 服务分类列表
    private List<ServiceTypeInfo> mSheetList;
    private List<ServiceHSBean> mSheet2List;
    private BaseQuickAdapter<ServiceTypeInfo, BaseViewHolder> mAdapterLeft;
    private BaseQuickAdapter<ServiceHSBean, BaseViewHolder> mAdapterRight;
    @BindView(R.id.rv_rvliandong_Left)
    RecyclerView mRvLeft;
    @BindView(R.id.rv_rvliandong_Right)
    RecyclerView mRvRight;
    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.img_head)
    ImageView icon;
    @BindView(R.id.tv_unread_1)
    BLTextView unreadTv;

    private LinearLayoutManager mManagerLeft, mManagerRight;
    private OrderHSP orderP;
    /**
     * Index into mSheetList of the highlighted category. It starts at 0, and onServiceTypeSuccess
     * always loads the first category.
     */
    private int mCheckedPosition;
    private int loginType = 1;
    private ConversationManagerKit.MessageUnreadWatcher watcher;
    private boolean mIsFromClick = false;
    private Handler mTimeHandler;
    private TimeCountUtil timeCountUtil;
    boolean showPass = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        orderP = new OrderHSP(this, this);
        mSheetList = new ArrayList<>();
        mSheet2List = new ArrayList<>();
        orderP.selectServiceClassify();
        et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et1.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Fires only on key release, so one Enter press sends one query instead of one per
                // down/up event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {//回车键
                    Log.d("DMLog", "onKey: 手指弹起时执行确认功能");
                    Log.d("DMLog", "v" + v + "keyCode" + keyCode + "event" + event);

                    // Searches inside the checked category with the trimmed text. This relies on
                    // mSheetList holding more than mCheckedPosition entries.
                    orderP.selectServiceProjectList(mSheetList.get(mCheckedPosition).getId(), et1.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        mTimeHandler = new Handler(Looper.getMainLooper());
        mAdapterLeft = new BaseQuickAdapter<ServiceTypeInfo, BaseViewHolder>(R.layout.item_one, mSheetList) {

            @Override
            protected void convert(final BaseViewHolder helper, final ServiceTypeInfo item) {
                helper.setText(R.id.tv, item.getName());
                // Both branches set the colour and the iv1 visibility, because recycled holders
                // keep whatever the previous row set. The checked row gets blue text and shows
                // iv1; the others get grey text and hide iv1.
                if (mCheckedPosition == helper.getAdapterPosition()) {
                    helper.setTextColor(R.id.tv, Color.parseColor("#507CEA"))
                            .setGone(R.id.iv1, false);
                } else {
                    helper.setTextColor(R.id.tv, Color.parseColor("#666666"))
                            .setGone(R.id.iv1, true);
                }

            }

        };

        mRvLeft.setLayoutManager(new LinearLayoutManager(this));
        mRvLeft.setAdapter(mAdapterLeft);

        mAdapterRight = new BaseQuickAdapter<ServiceHSBean, BaseViewHolder>(R.layout.item_two, mSheet2List) {
            @Override
            protected void convert(final BaseViewHolder helper, final ServiceHSBean item) {
                helper.setText(R.id.tv1, item.getName())
                        .setText(R.id.tv2, item.getIntroduction())
                        .setText(R.id.tv3, "¥" + item.getPrice());
                ImageView view = helper.getView(R.id.iv1);
                // Loads the picture with a corner value of 5 into the recycled iv1 view.
                ImageLoaderUtil.getInstance().LoadRadianImage(item.getMainPicture(), view, 5);
            }
        };
        mManagerRight = new LinearLayoutManager(this);
        mRvRight.setLayoutManager(mManagerRight);
        mRvRight.setAdapter(mAdapterRight);

        mAdapterRight.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mSheet2List.get(position).getId());
                bundle.putString("name", mSheet2List.get(position).getName());
                // typeName comes from the currently checked category, not from anything in the
                // clicked service row.
                bundle.putString("typeName", mSheetList.get(mCheckedPosition).getName());
                IntentUtils.startActivity(MainHSActivity.this, ServiceHSDetailActivity.class, bundle);
            }
        });
        mAdapterLeft.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int listPosition) {
                mCheckedPosition = listPosition;
                // A full rebind is used because the previously checked row must also lose its
                // highlight.
                mAdapterLeft.notifyDataSetChanged();
                // The current search text is kept when switching category, so the filter carries
                // over.
                orderP.selectServiceProjectList(mSheetList.get(listPosition).getId(), et1.getText().toString().trim());
            }
        });


        // 注册未读消息数量监视器
        watcher = new ConversationManagerKit.MessageUnreadWatcher() {
            @Override
            public void updateUnread(int count) {
                // If the bound field is null, the badge view is looked up again by id before its
                // visibility is set.
                if (unreadTv == null && mActivity != null) {
                    unreadTv = (BLTextView) findViewById(R.id.tv_unread_1);
                }
                if (unreadTv != null) {
                    if (count > 0) {
                        unreadTv.setVisibility(View.VISIBLE);
                    } else {
                        unreadTv.setVisibility(View.GONE);
                    }
                }
            }
        };
        // Registered on a singleton and removed in onDestroy, so the manager does not keep calling
        // into a destroyed activity.
        ConversationManagerKit.getInstance().addUnreadWatcher(watcher);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ConversationManagerKit.getInstance().removeUnreadWatcher(watcher);
    }

    @OnClick({R.id.img_head, R.id.view_msg_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_head:
                finish();
                break;
            case R.id.view_msg_head:
                IntentUtils.startActivity(this, MessageActivity.class);
                break;
        }
    }

    @Override
    public void onServiceTypeSuccess(List<ServiceTypeInfo> result) {
        // Clearing first makes a repeated response replace the categories rather than append. A
        // null or empty result leaves the list empty, and then no service request is made.
        mSheetList.clear();
        if (null != result && result.size() > 0) {
            // Always requests the services of the first category, whatever mCheckedPosition
            // currently holds.
            orderP.selectServiceProjectList(result.get(0).getId(), et1.getText().toString().trim());
            mSheetList.addAll(result);
        }
        mAdapterLeft.notifyDataSetChanged();
    }

    @Override
    public void onServiceListSuccess(List<ServiceHSBean> result) {
        // A null or empty result clears the right-hand list.
        mSheet2List.clear();
        if (null != result && result.size() > 0) {
            mSheet2List.addAll(result);
        }
        mAdapterRight.notifyDataSetChanged();
    }

    @Override
    public void onServicePay(OrderBean orderBean) {

    }

    @Override
    public void onServiceInfoSuccess(ServiceInfoHSBean result) {

    }

    private void codeLogin() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_hs;
    }

}
