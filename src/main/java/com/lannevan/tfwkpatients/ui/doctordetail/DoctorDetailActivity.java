/*
 * Shows one doctor's profile screen for the id passed in the launching Intent, together with two
 * short paged lists (visit records and news items), all loaded through a DoctorP presenter.
 * initView registers this activity as each of DoctorP's four listeners before firing the first
 * requests; results return through the listener callbacks, which fill the header views or replace
 * or extend the list adapters. Each list's page index and size live in fields shared by the first
 * request, the pull-to-refresh handler and that adapter's load-more callback. Taps on follow and
 * on the consultation entries require a logged-in user, and the consultation entries also require
 * the agreement checkbox.
 */
package com.lannevan.tfwkpatients.ui.doctordetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.tools.ToastUtils;
import com.noober.background.view.BLCheckBox;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shehuan.niv.NiceImageView;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.DoctorBean;
import com.lannevan.tfwkpatients.bean.NewsBean;
import com.lannevan.tfwkpatients.bean.VisitBean;
import com.lannevan.tfwkpatients.enumer.ZiXunTypeEnum;
import com.lannevan.tfwkpatients.presenter.doctor.DoctorP;
import com.lannevan.tfwkpatients.ui.LoginActivity;
import com.lannevan.tfwkpatients.ui.evaluation.DoctorEvaluationActivity;
import com.lannevan.tfwkpatients.ui.information.NewsDetailActivity;
import com.lannevan.tfwkpatients.ui.information.NewsType;
import com.lannevan.tfwkpatients.ui.zixun.doc.ZiXunDocActivity;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.IntentUtils;
import com.lannevan.tfwkpatients.utils.XRecyclerViewUtil;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;

/**
 * 医生详情
 */
public class DoctorDetailActivity extends BaseActivity implements
        DoctorP.OnGetDoctorDetailListener, DoctorP.OnAttentionListener, DoctorP.OnGetVisitListListener, DoctorP.GetYxjtListener {

    @BindView(R.id.iv_avatar)
    NiceImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;
    @BindView(R.id.tv_zhicheng)
    TextView tvZhicheng;
    @BindView(R.id.tv_pingjia)
    TextView tvPingjia;
    @BindView(R.id.tv_pingjia_fen)
    TextView tvPingjiaFen;
    @BindView(R.id.tv_fuwu_fen)
    TextView tvFuwuFen;
    @BindView(R.id.tv_guanzhu_num)
    TextView tvGuanzhuNum;
    @BindView(R.id.tv_time_long)
    TextView tvTimeLong;
    @BindView(R.id.tv_jianjie_content)
    TextView tvJianjieContent;
    @BindView(R.id.tv_cost_doc)
    TextView tvCostDoc;
    @BindView(R.id.tv_cost_call)
    TextView tvCostCall;
    @BindView(R.id.tv_cost_video)
    TextView tvCostVideo;
    @BindView(R.id.rv_shanchang)
    FlowLayout rvShanchang;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.mrv_wzjl)
    XRecyclerViewUtil mrv_wzjl;
    @BindView(R.id.mrv_yxjt)
    XRecyclerViewUtil mrv_yxjt;

    /**
     * Created in initView, which must run before any click handler or adapter callback uses it.
     */
    private DoctorP mDoctorP;
    private VisitAdapter<VisitBean> wzjlAdapter;
    /**
     * One-based page number of the visit list: reset to 1 on refresh and incremented by the
     * adapter's loadMoreData callback.
     */
    private int wzjlPageIndex = 1;
    /**
     * Also the threshold in setVisitList and addVisitList: a page shorter than this hides the
     * adapter's footer.
     */
    private int wzjlPageSize = 3;
    private DoctorYxjtAdapter<NewsBean> yxjtAdapter;
    private int yxjtPageIndex = 1;
    private int yxjtPageSize = 3;
    /**
     * Holds the latest detail result; setView renders it, and the evaluation and consultation taps
     * pass it on as it stands.
     */
    private DoctorBean doctorBean;
    private String doctorId;
    @BindView(R.id.view_follow)
    BLRelativeLayout viewFollow;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.tv_see_detail)
    BLTextView tvSeeDetail;
    @BindView(R.id.tv_unfollow)
    BLTextView tvUnfollow;
    @BindView(R.id.view_fuwu_doc)
    LinearLayout viewFuwuDoc;
    @BindView(R.id.view_fuwu_video)
    LinearLayout viewFuwuVideo;
    @BindView(R.id.view_fuwu_call)
    LinearLayout viewFuwuCall;
    @BindView(R.id.view_doctor_server)
    LinearLayout viewDoctorServer;
    @BindView(R.id.cb_check)
    BLCheckBox cbCheck;


    /**
     * Stores the id under the "doctorId" key that initView reads back, so the two keys must match.
     */
    public static void forward(Activity from, String doctorId) {
        Bundle bundle = new Bundle();
        bundle.putString("doctorId", doctorId);
        Intent intent = new Intent(from, DoctorDetailActivity.class);
        intent.putExtras(bundle);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Adapters are built first because the list callbacks below write straight into
        // wzjlAdapter and yxjtAdapter.
        initAdapter();
        setTitle("医生详情");
        doctorId = getIntent().getExtras().getString("doctorId");
        mDoctorP = new DoctorP(this);
        mDoctorP.setOnGetDoctorDetailListener(this);
        mDoctorP.setOnGetVisitListListener(this);
        mDoctorP.setOnAttentionListener(this);
        mDoctorP.setGetYxjtListener(this);
        // Sends the logged-in user's id, or "-1" when there is no user info, alongside the doctor
        // id.
        mDoctorP.getDetail(doctorId, Constants.userInfo == null ? "-1" : Constants.userInfo.getId() + "");
        // Every page of each list asks for 3 items, the first and the later ones requested
        // through the adapter callbacks alike.
        mDoctorP.getVisitList(doctorId, wzjlPageIndex, wzjlPageSize);
        mDoctorP.getYxjtNewsList(yxjtPageIndex, yxjtPageSize, doctorId);
        // The layout's own load-more is off, so paging comes only from the adapters' loadMoreData
        // callbacks and onLoadMore only closes its indicator.
        mSmartRefresh.setEnableLoadMore(false);
        mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The indicator closes at once; setVisitList and setYxjtListSuccess call
                // finishRefresh again when data arrives.
                refreshlayout.finishRefresh();
                // Both lists restart from the first page of 3 items.
                wzjlPageSize = 3;
                wzjlPageIndex = 1;
                mDoctorP.getVisitList(doctorId, wzjlPageIndex, wzjlPageSize);
                yxjtPageSize = 3;
                yxjtPageIndex = 1;
                mDoctorP.getYxjtNewsList(yxjtPageIndex, yxjtPageSize, doctorId);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore();
            }
        });
    }

    @OnClick({R.id.view_follow, R.id.view_pingjia, R.id.view_fuwu_doc, R.id.view_fuwu_video, R.id.view_fuwu_call,
                R.id.tv_see_detail, R.id.tv_protocol, R.id.tv_unfollow, R.id.tv_agree})
    public void onViewClicked(View view) {
        // Only follow, unfollow and the three consultation entries need a login, meaning both
        // non-null user info and a non-empty token; the evaluation, detail toggle, protocol and
        // agree views work for guests.
        if (((view.getId() == R.id.view_follow) || (view.getId() == R.id.tv_unfollow)
                 || (view.getId() == R.id.view_fuwu_doc) || (view.getId() == R.id.view_fuwu_video) || (view.getId() == R.id.view_fuwu_call))
                && (Constants.userInfo == null || TextUtils.isEmpty(Constants.token))) {
            Toast.makeText(mContext, "请登录后使用", Toast.LENGTH_SHORT).show();
            IntentUtils.startActivity(this, LoginActivity.class);
        } else {
            switch (view.getId()) {
                case R.id.view_follow:
                case R.id.tv_unfollow:
                    // Both buttons send the same attention request; onAttention then reloads the
                    // detail so that setView swaps which of the two is visible.
                    mDoctorP.attention(doctorId);
                    break;
                case R.id.view_pingjia:
                    DoctorEvaluationActivity.forward(this, doctorBean);
                    break;
                case R.id.tv_see_detail:
                    // Flips between 3 lines and 999, which in practice shows the whole
                    // introduction; any limit other than 3 collapses it back to 3.
                    if (tvJianjieContent.getMaxLines() == 3) {
                        tvJianjieContent.setMaxLines(999);
                    } else {
                        tvJianjieContent.setMaxLines(3);
                    }
                    break;
                case R.id.view_fuwu_doc:
                    // Without the agreement ticked, the tap only shows a toast and returns; the
                    // three consultation cases differ only in the enum constant whose English name
                    // is passed on.
                    if (!cbCheck.isChecked()) {
                        ToastUtils.s(this, "请同意《互联网医院服务协议》");
                        return;
                    }
                    ZiXunDocActivity.forward(this, doctorBean, ZiXunTypeEnum.图文问诊.getEnName());
                    break;
                case R.id.view_fuwu_video:
                    if (!cbCheck.isChecked()) {
                        ToastUtils.s(this, "请同意《互联网医院服务协议》");
                        return;
                    }
                    ZiXunDocActivity.forward(this, doctorBean, ZiXunTypeEnum.视频问诊.getEnName());
                    break;
                case R.id.view_fuwu_call:
                    if (!cbCheck.isChecked()) {
                        ToastUtils.s(this, "请同意《互联网医院服务协议》");
                        return;
                    }
                    ZiXunDocActivity.forward(this, doctorBean, ZiXunTypeEnum.语音问诊.getEnName());
                    break;
                case R.id.tv_protocol:
                    IntentUtils.startActivity(this, HospitalProtocolActivity.class);
                    break;
                case R.id.tv_agree:
                    // Tapping the agreement text toggles the box, just as tapping the box itself
                    // would.
                    cbCheck.setChecked(!cbCheck.isChecked());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onGetDoctorDetail(DoctorBean result) {
        // A null result still overwrites the stored bean, but setView then returns early and the
        // views keep their old content.
        doctorBean = result;
        setView();
    }

    private void setView() {
        if (doctorBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(doctorBean.getPhotoUrl())) {
            Glide.with(this).load(Constants.getImageUrl(doctorBean.getPhotoUrl())).into(ivAvatar);
        }
        tvName.setText(doctorBean.getDoctorName());
        tvKeshi.setText(doctorBean.getBranchName());
        tvZhicheng.setText(doctorBean.getTitleName());
        tvPingjia.setText(doctorBean.getEvaluationTotal() + "个评价");
        tvPingjiaFen.setText(doctorBean.getVisitStar() + "分");
        tvFuwuFen.setText(doctorBean.getVisitTotal() + "");
        tvGuanzhuNum.setText(doctorBean.getAttentionTotal() + "");
        tvTimeLong.setText(doctorBean.getResponse_time() + "");
        tvJianjieContent.setText(doctorBean.getIntroduce());
        // Case-insensitive, so "y" and "Y" both show the unfollow button; any other value,
        // including null, shows the follow view.
        if ("Y".equalsIgnoreCase(doctorBean.getIsAttention())) {
            viewFollow.setVisibility(View.GONE);
            tvUnfollow.setVisibility(View.VISIBLE);
        } else {
            viewFollow.setVisibility(View.VISIBLE);
            tvUnfollow.setVisibility(View.GONE);
        }
        // The text-consultation price is shown per 10 messages, while voice and video show a bare
        // price.
        tvCostDoc.setText("￥" + doctorBean.getImgCost() + "/10条");
        tvCostCall.setText("￥" + doctorBean.getVoiceCost());
        tvCostVideo.setText("￥" + doctorBean.getVideoCost());
        // Unlike the follow flag, these checks need exactly "Y"; a lowercase "y" or null hides the
        // entry.
        viewFuwuDoc.setVisibility(TextUtils.equals("Y", doctorBean.getImgInquiry()) ? View.VISIBLE : View.GONE);
        viewFuwuCall.setVisibility(TextUtils.equals("Y", doctorBean.getVoiceInquiry()) ? View.VISIBLE : View.GONE);
        viewFuwuVideo.setVisibility(TextUtils.equals("Y", doctorBean.getVideoInquiry()) ? View.VISIBLE : View.GONE);
        // Cleared first because setView runs again after each attention change, and the tags would
        // otherwise be added twice.
        rvShanchang.removeAllViews();
        String expert=doctorBean.getExpert();
        if(!TextUtils.isEmpty(expert)){
            // Each segment becomes one tag: "A;B" gives two, while "A;;B" gives three with an
            // empty middle tag, since split drops only trailing empty strings.
            String[] experts=expert.split(";");
            for(String str:experts){
                View view = View.inflate(this, R.layout.item_expert, null);
                TextView tv=view.findViewById(R.id.tv);
                tv.setText(str);
                rvShanchang.addView(view);
            }
        }
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mrv_wzjl.setLayoutManager(manager);
        // The list's own pull refresh and load-more are off; refresh comes from the outer
        // SmartRefreshLayout, and more pages come from the adapter's callback.
        mrv_wzjl.setLoadingMoreEnabled(false);
        mrv_wzjl.setPullRefreshEnabled(false);
        wzjlAdapter = new VisitAdapter<VisitBean>();
        wzjlAdapter.setActivity((Activity) mContext);
        mrv_wzjl.setAdapter(wzjlAdapter);
        wzjlAdapter.setCallBack(new VisitAdapter.CallBack() {
            @Override
            public void loadMoreData() {
                // Page 1 held 3 items, and each following page asks for 3 too.
                wzjlPageIndex++;
                mDoctorP.getVisitList(doctorId, wzjlPageIndex, wzjlPageSize);
            }
        });
        LinearLayoutManager manager2 = new LinearLayoutManager(mContext);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        mrv_yxjt.setLayoutManager(manager2);
        mrv_yxjt.setLoadingMoreEnabled(false);
        mrv_yxjt.setPullRefreshEnabled(false);
        yxjtAdapter = new DoctorYxjtAdapter<NewsBean>();
        yxjtAdapter.setActivity((Activity) mContext);
        mrv_yxjt.setAdapter(yxjtAdapter);
        yxjtAdapter.setCallBack(new DoctorYxjtAdapter.CallBack() {
            @Override
            public void loadMoreData() {
                // The index is incremented before the request, so the first load-more asks for
                // page 2.
                yxjtPageIndex++;
                mDoctorP.getYxjtNewsList(yxjtPageIndex, yxjtPageSize, doctorId);
            }

            @Override
            public void itemClick(NewsBean newsBean) {
                // The news id is sent as a string, and the news type is always the same fixed
                // constant.
                NewsDetailActivity.forward(mActivity, String.valueOf(newsBean.getId()), NewsType.院内资讯.type);
            }
        });
    }

    @Override
    public void onAttention() {
        // Reached only after a login-gated tap, so user info was present when the attention
        // request was sent.
        mDoctorP.getDetail(doctorId, Constants.userInfo.getId() + "");
    }

    @Override
    public void setVisitList(ArrayList<VisitBean> result) {
        // A full first page (3 items) sets the footer count to 1, since more may exist; 2 items
        // set it to 0. A final page of exactly 3 keeps the footer until a later shorter or empty
        // page hides it.
        mSmartRefresh.finishRefresh();
        if (result != null) {
            // setList replaces the adapter's list, which is why refresh resets the index to 1
            // rather than appending.
            wzjlAdapter.setList(result);
            if (result.size() < wzjlPageSize) {
                wzjlAdapter.setmBottomCount(0);
                wzjlAdapter.notifyDataSetChanged();
            } else {
                wzjlAdapter.setmBottomCount(1);
                wzjlAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void addVisitList(ArrayList<VisitBean> result) {
        // A null page leaves both the list and the footer unchanged, even though the page index
        // has already been incremented.
        if (result != null) {
            wzjlAdapter.addList(result);
            // Any page with fewer than wzjlPageSize items ends paging.
            if (result.size() < wzjlPageSize) {
                wzjlAdapter.setmBottomCount(0);
                wzjlAdapter.notifyDataSetChanged();
            } else {
                wzjlAdapter.setmBottomCount(1);
                wzjlAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void setYxjtListSuccess(ArrayList<NewsBean> result) {
        // Follows the same footer rule as setVisitList, using yxjtPageSize as the full-page
        // threshold.
        mSmartRefresh.finishRefresh();
        if (result != null) {
            yxjtAdapter.setList(result);
            if (result.size() < yxjtPageSize) {
                yxjtAdapter.setmBottomCount(0);
                yxjtAdapter.notifyDataSetChanged();
            } else {
                yxjtAdapter.setmBottomCount(1);
                yxjtAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void addYxjtListSuccess(ArrayList<NewsBean> result) {
        if (result != null) {
            // Appends to the news already shown, unlike setYxjtListSuccess, which replaces them.
            yxjtAdapter.addList(result);
            // Any page with fewer than yxjtPageSize items hides the footer.
            if (result.size() < yxjtPageSize) {
                yxjtAdapter.setmBottomCount(0);
                yxjtAdapter.notifyDataSetChanged();
            } else {
                yxjtAdapter.setmBottomCount(1);
                yxjtAdapter.notifyDataSetChanged();
            }

        }
    }
}
