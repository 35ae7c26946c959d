/*
 * Shows a doctor's or a general clinic's details together with bookable slots, and turns a chosen
 * slot into a registration or a return-visit order. The target extra picks the flow: 0 and 1
 * request the plan and book through RegistP, while 2 requests return-visit slots and submits
 * through VisitP. Presenter callbacks group the slots by branch into planList, which the adapter
 * shares, and they fill the header from either doctor detail or branch detail. For target 2,
 * choosing a slot starts a fixed chain: upload images, put the URLs into returnVisitBean, add the
 * visit, then open payment.
 */
package com.lannevan.tfwkpatients.ui.doctorplan.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.ToastUtils;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.shehuan.niv.NiceImageView;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.BranchBean;
import com.lannevan.tfwkpatients.bean.CommitReturnVisitBean;
import com.lannevan.tfwkpatients.bean.DoctorBean;
import com.lannevan.tfwkpatients.bean.DoctorPlanAdditionalProperties1Bean;
import com.lannevan.tfwkpatients.bean.DoctorPlanBean;
import com.lannevan.tfwkpatients.bean.DoctorPlanBranchBean;
import com.lannevan.tfwkpatients.bean.DoctorPlanSubBean;
import com.lannevan.tfwkpatients.bean.RegistAddRequestBean;
import com.lannevan.tfwkpatients.bean.VisitOrderBean;
import com.lannevan.tfwkpatients.enumer.FileTypeEnum;
import com.lannevan.tfwkpatients.presenter.UploadP;
import com.lannevan.tfwkpatients.presenter.branch.BranchP;
import com.lannevan.tfwkpatients.presenter.branch.OnBranchDetailListener;
import com.lannevan.tfwkpatients.presenter.doctor.DoctorP;
import com.lannevan.tfwkpatients.presenter.regist.OnRegistAddListener;
import com.lannevan.tfwkpatients.presenter.regist.RegistP;
import com.lannevan.tfwkpatients.presenter.visit.VisitP;
import com.lannevan.tfwkpatients.ui.me.activity.MyPatientActivity;
import com.lannevan.tfwkpatients.ui.me.bean.MyPatientBean;
import com.lannevan.tfwkpatients.ui.me.bean.OrderBean;
import com.lannevan.tfwkpatients.ui.pay.PayActivity_fuzhenkaiyaoguahao;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.MyLog;
import com.lannevan.tfwkpatients.utils.SPUtils;
import com.lannevan.tfwkpatients.utils.tools.Utils;
import com.zhy.view.flowlayout.FlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the listener for every presenter it creates and as the slot-selection callback that the
 * branch adapter passes down to its nested lists.
 */
public class DoctorPlanDetailActivity extends BaseActivity implements DoctorP.OnGetReturnVisitListener,
        DoctorP.OnGetDoctorDetailListener, DoctorP.OnAttentionListener, OnSelectHaoYuan,
        UploadP.Face, VisitP.Face, OnRegistAddListener, OnBranchDetailListener {
    @BindView(R.id.iv_avatar)
    NiceImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;
    @BindView(R.id.tv_zhicheng)
    TextView tvZhicheng;
    @BindView(R.id.view_follow)
    BLRelativeLayout viewFollow;
    @BindView(R.id.tv_jianjie_content)
    TextView tvJianjieContent;
    @BindView(R.id.tv_see_detail)
    BLTextView tvSeeDetail;
    @BindView(R.id.rv_shanchang)
    FlowLayout rvShanchang;
    @BindView(R.id.rv_haoyuan)
    RecyclerView rvHaoyuan;
    @BindView(R.id.tv_unfollow)
    BLTextView tvUnfollow;
    @BindView(R.id.tvUserName)
    TextView tvUserName;

    private String TAG = DoctorPlanDetailActivity.class.getSimpleName();

    DoctorP mDoctorP;
    DoctorBean doctorBean;
    DoctorPlanAdditionalProperties1Bean planBean;
    RegistP registP;

    BranchP branchP;

    /**
     * The same list instance is handed to the adapter in initView. The plan callbacks clear and
     * refill it in place, then pass it back through setNewData.
     */
    ArrayList<DoctorPlanBranchBean> planList = new ArrayList<>();
    DoctorPlanBranchAdapter planBranchAdapter;
    /**
     * Set only when target is 2. onGetDoctorDetail and the general-clinic path in initView attach
     * the doctor to it, and the upload callbacks fill in image URLs.
     */
    CommitReturnVisitBean returnVisitBean;

    /**
     * Starts from Constants.patient and can be replaced by onActivityResult. Registration refuses
     * to proceed while it is null or has no patient id.
     */
    MyPatientBean patientBean;
    UploadP uploadP;
    VisitP visitP;

    /**
     * 0 and 1 lead to registration (registType "1" and "2"), 2 leads to the return-visit flow.
     * selectDate filtering applies only to target 1 in onPlan and target 2 in onGetReturnVisit.
     */
    int target;
    String branchId, branchName;
    String selectDate;

    /**
     * Packs every argument into the extras that initView reads back. branchId and branchName are
     * stored with putSerializable but read with getString, which works because they are Strings.
     */
    public static void forward(Activity activity, int target, DoctorPlanAdditionalProperties1Bean planBean, CommitReturnVisitBean returnVisitBean, String branchId, String branchName, String selectDate) {
        Bundle bundle = new Bundle();
        bundle.putInt("target", target);
        bundle.putString("selectDate", selectDate);
        bundle.putSerializable("planBean", planBean);
        bundle.putSerializable("returnVisit", returnVisitBean);
        bundle.putSerializable("branchId", branchId);
        bundle.putSerializable("branchName", branchName);
        Intent intent = new Intent(activity, DoctorPlanDetailActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_plan_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("医生详情");
        mDoctorP = new DoctorP(this);
        mDoctorP.setOnGetReturnVisitListener(this);
        mDoctorP.setOnGetDoctorDetailListener(this);
        mDoctorP.setOnAttentionListener(this);

        branchP = new BranchP(this);
        branchP.setOnBranchDetailListener(this);

        patientBean = Constants.patient;
        tvUserName.setText(patientBean == null ? "" : patientBean.getName());
        // Binds the shared planList with this activity as the selection callback before any data
        // arrives. The plan callbacks later fill the list.
        planBranchAdapter = new DoctorPlanBranchAdapter(this, planList);
        rvHaoyuan.setLayoutManager(new LinearLayoutManager(this));
        planBranchAdapter.bindToRecyclerView(rvHaoyuan);

        // Reads the extras written by forward. The code expects the activity to be started that
        // way, since it dereferences the extras and planBean directly.
        target = getIntent().getExtras().getInt("target");
        branchId = getIntent().getExtras().getString("branchId");
        branchName = getIntent().getExtras().getString("branchName");
        selectDate = getIntent().getExtras().getString("selectDate");
        planBean = (DoctorPlanAdditionalProperties1Bean) getIntent().getExtras().getSerializable("planBean");
        MyLog.e(TAG, planBean.toString());
        // The return-visit bean is read only for target 2, so for other targets returnVisitBean
        // stays null and the general-clinic block below skips it.
        if (target == 2) {
            returnVisitBean = (CommitReturnVisitBean) getIntent().getExtras().getSerializable("returnVisit");
            mDoctorP.returnVisit("2", planBean.getBranchId(), planBean.getDoctorId(), "", planBean.getTitleId());
        } else {
            String accountId = SPUtils.getUserInfo(this).getId() + "";
            String uuId = Utils.getUUID(this);
            // For example, target 0 sends registType "1" and target 1 sends "2". The remaining
            // plan arguments are fixed values.
            String registType = target == 0 ? "1" : "2";
            mDoctorP.plan(registType,
                          planBean.getBranchId(),
                          planBean.getDoctorId(),
                          "",
                          planBean.getTitleId(),
                          accountId,
                          uuId,
                          "100",
                          "",
                          "0",
                          ""
            );
        }
        // When the doctor name is the literal "普通号", the header is filled from the branch detail.
        // In that case doctorBean is never set, and a return visit takes its doctor from planBean.
        if (TextUtils.equals("普通号", planBean.getDoctorName())) {
            tvName.setText(planBean.getDoctorName());
            branchP.getDetail(planBean.getBranchId(), Constants.userInfo.getId() + "", false);
            if (returnVisitBean != null) {
                DoctorBean generalDoctor = new DoctorBean();
                generalDoctor.setDoctorId(planBean.getDoctorId());
                generalDoctor.setDoctorName(planBean.getDoctorName());
                returnVisitBean.setDoctorBean(generalDoctor);
            }
        } else {
            // For a named doctor, onGetDoctorDetail fills the header and sets doctorBean, which
            // follow clicks and registration then use.
            mDoctorP.getDetail(planBean.getDoctorId(), Constants.userInfo.getId() + "");
        }

        uploadP = new UploadP(this, this);
        visitP = new VisitP(this, this);

        registP = new RegistP(this);
        registP.setOnRegistAddListener(this);
    }

    @OnClick({R.id.tv_see_detail, R.id.view_follow, R.id.tv_unfollow, R.id.rlUser})
    public void onViewClicked(View view) {
        // rlUser opens the patient picker; the choice comes back through onActivityResult.
        switch (view.getId()) {
            case R.id.rlUser:
                MyPatientActivity.forward(this, 0);
                break;
            case R.id.tv_see_detail:
                // Toggles the introduction between three lines and 999 lines, which in effect
                // means unlimited.
                if (tvJianjieContent.getMaxLines() == 3) {
                    tvJianjieContent.setMaxLines(999);
                } else {
                    tvJianjieContent.setMaxLines(3);
                }
                break;
            case R.id.view_follow:
            case R.id.tv_unfollow:
                // doctorBean stays null on the general-clinic path, so follow clicks do nothing
                // there.
                if (doctorBean == null) {
                    break;
                }
                // The result arrives in onAttention, which reloads the doctor so that setView
                // swaps the follow and unfollow views.
                mDoctorP.attention(doctorBean.getDoctorId());
                break;
        }
    }

    @Override
    public void onPlan(ArrayList<DoctorPlanBean> planList) {
        // A null or empty response returns here, leaving the previous list and empty view as they
        // were.
        if (planList == null || planList.isEmpty()) {
            return;
        }
        // A HashMap gives no fixed order, so branch rows follow hash iteration order. Slots keep
        // their response order within a branch.
        HashMap<String, List<DoctorPlanSubBean>> map = new HashMap<>();
        for (DoctorPlanBean planBean : planList) {
            if (planBean.getList() == null) {
                continue;
            }
            for (DoctorPlanAdditionalProperties1Bean haoyuanBean : planBean.getList()) {
                if (haoyuanBean.getSub() == null) {
                    continue;
                }
                for (DoctorPlanSubBean sub : haoyuanBean.getSub()) {
                    String branchName = sub.getBranchName();
                    if (!map.containsKey(branchName)) {
                        map.put(branchName, new ArrayList<>());
                    }
                    List<DoctorPlanSubBean> subBeans = map.get(branchName);
                    sub.setVisitDate(haoyuanBean.getRegistDate());
                    subBeans.add(sub);
                }
            }
        }
        this.planList.clear();
        if (!map.isEmpty()) {
            for (String key : map.keySet()) {
                DoctorPlanBranchBean bean = new DoctorPlanBranchBean();
                bean.setBranchName(key);
                bean.setList(map.get(key));
                this.planList.add(bean);
            }
            // Labelled block: break outLoop leaves the filter early when no branch became empty,
            // and setNewData below still runs.
            outLoop:
            if (target == 1 && !TextUtils.isEmpty(selectDate)) {
                List<DoctorPlanBranchBean> needRemove = new ArrayList<>();
                for (DoctorPlanBranchBean branchBean : this.planList) {
                    List<DoctorPlanSubBean> needRemoveInner = new ArrayList<>();
                    for (DoctorPlanSubBean bean : branchBean.getList()) {
                        // Example: with selectDate S, a branch holding slots dated S and T keeps
                        // only S. A branch holding only T is dropped afterwards.
                        if (!TextUtils.equals(bean.getVisitDate(), selectDate)) {
                            needRemoveInner.add(bean);
                        }
                    }
                    if (!needRemoveInner.isEmpty()) {
                        // Removal happens after the scan, because removing while iterating the
                        // same list would throw ConcurrentModificationException.
                        for (DoctorPlanSubBean bean : needRemoveInner) {
                            branchBean.getList().remove(bean);
                        }
                    }
                    if (branchBean.getList().isEmpty()) {
                        needRemove.add(branchBean);
                    }
                }
                if (needRemove.isEmpty()) {
                    break outLoop;
                }
                for (DoctorPlanBranchBean branchBean : needRemove) {
                    this.planList.remove(branchBean);
                }
            }
            planBranchAdapter.setNewData(this.planList);
        }

        // Covers both an empty grouping and the case where the date filter removes every branch.
        if (this.planList.isEmpty()) {
            planBranchAdapter.setEmptyView(R.layout.recycler_empty_view);
        }
    }

    @Override
    public void onGetReturnVisit(ArrayList<DoctorPlanBean> planList) {
        if (planList == null || planList.isEmpty()) {
            return;
        }
        HashMap<String, List<DoctorPlanSubBean>> map = new HashMap<>();
        for (DoctorPlanBean planBean : planList) {
            if (planBean.getList() == null) {
                continue;
            }
            for (DoctorPlanAdditionalProperties1Bean haoyuanBean : planBean.getList()) {
                if (haoyuanBean.getSub() == null) {
                    continue;
                }
                for (DoctorPlanSubBean sub : haoyuanBean.getSub()) {
                    String branchName = sub.getBranchName();
                    if (!map.containsKey(branchName)) {
                        map.put(branchName, new ArrayList<>());
                    }
                    List<DoctorPlanSubBean> subBeans = map.get(branchName);
                    sub.setVisitDate(haoyuanBean.getRegistDate());
                    subBeans.add(sub);
                }
            }
        }
        this.planList.clear();
        if (!map.isEmpty()) {
            for (String key : map.keySet()) {
                DoctorPlanBranchBean bean = new DoctorPlanBranchBean();
                bean.setBranchName(key);
                bean.setList(map.get(key));
                this.planList.add(bean);
            }
            outLoop:
            if (target == 2 && !TextUtils.isEmpty(selectDate)) {
                List<DoctorPlanBranchBean> needRemove = new ArrayList<>();
                for (DoctorPlanBranchBean branchBean : this.planList) {
                    List<DoctorPlanSubBean> needRemoveInner = new ArrayList<>();
                    for (DoctorPlanSubBean bean : branchBean.getList()) {
                        if (!TextUtils.equals(bean.getVisitDate(), selectDate)) {
                            needRemoveInner.add(bean);
                        }
                    }
                    if (!needRemoveInner.isEmpty()) {
                        for (DoctorPlanSubBean bean : needRemoveInner) {
                            branchBean.getList().remove(bean);
                        }
                    }
                    if (branchBean.getList().isEmpty()) {
                        needRemove.add(branchBean);
                    }
                }
                if (needRemove.isEmpty()) {
                    break outLoop;
                }
                for (DoctorPlanBranchBean branchBean : needRemove) {
                    this.planList.remove(branchBean);
                }
            }
            planBranchAdapter.setNewData(this.planList);
        }
        if (this.planList.isEmpty()) {
            planBranchAdapter.setEmptyView(R.layout.recycler_empty_view);
        }
    }

    @Override
    public void onGetDoctorDetail(DoctorBean doctorBean) {
        this.doctorBean = doctorBean;
        if (returnVisitBean != null) {
            returnVisitBean.setDoctorBean(doctorBean);
        }
        setView();
    }

    /**
     * Fills the header from doctorBean. Because it runs again after each attention change, it must
     * reset everything it sets.
     */
    private void setView() {
        if (this.doctorBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(this.doctorBean.getPhotoUrl())) {
            // The photo path is resolved through Constants.getImageUrl, unlike onGetBranchDetail,
            // which loads its URL as given.
            Glide.with(this).load(Constants.getImageUrl(this.doctorBean.getPhotoUrl())).into(ivAvatar);
        }
        tvName.setText(this.doctorBean.getDoctorName());
        tvKeshi.setText(this.doctorBean.getBranchName());
        tvZhicheng.setText(this.doctorBean.getTitleName());
        tvJianjieContent.setText(this.doctorBean.getIntroduce());

        // Only "Y", in any case, counts as followed; any other value, including null, shows the
        // follow button.
        if ("Y".equalsIgnoreCase(doctorBean.getIsAttention())) {
            viewFollow.setVisibility(View.GONE);
            tvUnfollow.setVisibility(View.VISIBLE);
        } else {
            viewFollow.setVisibility(View.VISIBLE);
            tvUnfollow.setVisibility(View.GONE);
        }
        // Clears the old tags first, otherwise every reload would append duplicates.
        rvShanchang.removeAllViews();
        String expert = this.doctorBean.getExpert();
        if (!TextUtils.isEmpty(expert)) {
            // For example, "a;b" gives two tags and "a;b;" also gives two, because split drops
            // trailing empty strings. "a;;b" gives an empty middle tag.
            String[] split = expert.split(";");
            for (String s : split) {
                View view = View.inflate(this, R.layout.item_expert, null);
                TextView tv = view.findViewById(R.id.tv);
                tv.setText(s);
                rvShanchang.addView(view);
            }
        }
    }

    @Override
    public void onAttention() {
        // Re-fetches the detail instead of flipping state locally, so the buttons reflect the
        // server's getIsAttention.
        mDoctorP.getDetail(doctorBean.getDoctorId(), Constants.userInfo.getId() + "");
    }

    @Override
    public void onSelectHaoYuan(DoctorPlanSubBean subBean) {
        MyLog.e(TAG, new Gson().toJson(subBean));
        // The return visit goes through commitImage, then putUploadSuccess, then commitGuahao, and
        // finally onCommitSuccess opens payment.
        if (target == 2) {
            returnVisitBean.setSelectHao(subBean);
            commitImage();
        } else if (target == 0 || target == 1) {
            // Both checks stop before any request is made. The patient can be changed via rlUser
            // without leaving the screen.
            if (patientBean == null) {
                ToastUtil.toastShortMessage("请选择就诊人");
                return;
            }
            if (TextUtils.isEmpty(patientBean.getPatientId())) {
                ToastUtil.toastShortMessage("请先为就诊人绑定病案号");
                return;
            }
            RegistAddRequestBean registAddRequest = new RegistAddRequestBean();
            // 科室id
            registAddRequest.setBranchId(branchId);
            // 科室
            registAddRequest.setBranchName(branchName);
            // When doctorBean is null, the case on the general-clinic path, the doctor id and name
            // come from planBean instead.
            if (doctorBean == null) {
                registAddRequest.setDoctorId(planBean.getDoctorId());
                registAddRequest.setDoctorName(planBean.getDoctorName());
            } else {
                registAddRequest.setDoctorId(doctorBean.getDoctorId());
                registAddRequest.setDoctorName(doctorBean.getDoctorName());
            }
            //费用
            registAddRequest.setCost(subBean.getCost());
            // 出诊计划id
            registAddRequest.setPlanId(subBean.getId());
            // 就诊日期
            registAddRequest.setRegistDate(subBean.getVisitDate());
            // 上下午
            registAddRequest.setRegistHalf(subBean.getRegistHalf());
            // 就诊人id
            registAddRequest.setPatientId(patientBean.getPatientId());
            // Order type is always "1" for this request; onRegistAdd handles the result.
            registAddRequest.setOrderType("1");
            registP.add(registAddRequest);
        }
    }

    private void commitImage() {
        // Files are keyed by file name, so two paths with the same name upload only once. The map
        // keeps insertion order, so the photoyibaoka file goes first and its URL comes back first.
        Map<String, File> map = new LinkedHashMap<>();
        if (!"4".equals(returnVisitBean.getMyPatientBean().getFilingType())) {
            File file2 = new File(returnVisitBean.getPhotoyibaoka());
            map.put(file2.getName(), file2);
        }
        // Each image entry is cast to a String path. Images are added after the photoyibaoka file,
        // so their URLs follow it in the result.
        for (int i = 0; i < returnVisitBean.getImgsList().size(); i++) {
            File file1 = new File((String) returnVisitBean.getImgsList().get(i));
            map.put(file1.getName(), file1);
        }
        uploadP.putUploadFile(FileTypeEnum.图片, map);
    }

    @Override
    public void putUploadSuccess(ArrayList<String> result, FileTypeEnum type) {
        Log.e("TAG1111111111111111111", new Gson().toJson(result));
        if (result != null) {
            if (!"4".equals(returnVisitBean.getMyPatientBean().getFilingType())) {
                returnVisitBean.setPhotoyibaokaUrl(result.get(0));
                ArrayList<String> imgs = new ArrayList<>();
                for (int i = 1; i < result.size(); i++) {
                    imgs.add(result.get(i));
                }
                returnVisitBean.setImgs(imgs);
            } else {
                returnVisitBean.setImgs(result);
            }
            commitGuahao();
        } else {
            // A null result shows a failure toast and stops the chain, so no visit is submitted.
            ToastUtils.s(this, "挂号失败");
        }
    }

    @Override
    public void putUploadFail(String result) {
        Log.e("TAG2222222222222222222", new Gson().toJson(result));
        // Shows the presenter's failure text directly. The return visit is not submitted.
        ToastUtils.s(this, result);
    }

    private void commitGuahao() {
        // The result arrives in onCommitSuccess.
        visitP.add(returnVisitBean);
    }

    @Override
    public void onCommitSuccess(VisitOrderBean visitOrderBean) {
        // Return visits pay by visit id with the "FUZHEN" kind.
        PayActivity_fuzhenkaiyaoguahao.forward(this, visitOrderBean.getVisitId() + "", "FUZHEN", true);
    }

    @Override
    public void onRegistAdd(OrderBean bean) {
        // Registrations pay by plan id with the "GUAHAO" kind and also pass the whole order bean.
        PayActivity_fuzhenkaiyaoguahao.forward(this, bean.getPlanId(), "GUAHAO", true, bean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles request code 606 with a "patient" extra. A non-null patient replaces patientBean
        // and the displayed name; a null one leaves both unchanged.
        if (requestCode == 606) {
            if (data == null) {
                return;
            }
            MyPatientBean mpb = (MyPatientBean) data.getSerializableExtra("patient");
            if (mpb != null) {
                patientBean = mpb;
                tvUserName.setText(mpb.getName());
            }
        }
    }

    @Override
    public void onGetBranchDetail(BranchBean bean) {
        if (bean == null) {
            return;
        }
        tvKeshi.setText(bean.getBranchName());
        tvJianjieContent.setText(bean.getRemark());
        viewFollow.setVisibility(View.GONE);
        Glide.with(this).load(bean.getImgUrl()).into(ivAvatar);
    }

    @Override
    public void onGetDetail(VisitOrderBean detailBean) {

    }
}
