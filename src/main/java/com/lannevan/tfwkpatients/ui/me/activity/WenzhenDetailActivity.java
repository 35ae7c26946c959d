/*
 * Shows one visit order. forward puts id, visitId and visitType into the intent. init reads them,
 * sets a provisional title and starts two requests: order details and the visit record. The order
 * reply fills number, branch, doctor, cost and date, then requests patient details, whose reply
 * fills the name. The visit reply fills the illness text, an image strip and a translated type
 * label. The replies can arrive in either order, so visitTypeShown stops the order reply's raw
 * type code from replacing that label.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.VisitOrderBean;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseViewHolder;
import com.lannevan.tfwkpatients.presenter.me.OrderDetailsP;
import com.lannevan.tfwkpatients.presenter.me.PatientDetailsP;
import com.lannevan.tfwkpatients.presenter.visit.VisitP;
import com.lannevan.tfwkpatients.ui.ShowImgActivity;
import com.lannevan.tfwkpatients.ui.me.bean.OrderDetailsBean;
import com.lannevan.tfwkpatients.ui.me.bean.PatientDetailBean;
import com.lannevan.tfwkpatients.utils.Constants;

import java.util.ArrayList;

/**
 * Serves as the callback target for all three presenters, so each one reports its result back into
 * this activity.
 */
public class WenzhenDetailActivity extends BaseActivity implements OrderDetailsP.OrderDetailDataListener, PatientDetailsP.PatientDetailsListener, VisitP.Face{

    @BindView(R.id.txt_no)
    TextView mTxtNo;
    private OrderDetailsBean orderDetailsBean = null;
    private PatientDetailBean patientDetailBean = null;
    /**
     * Set to true once onGetDetail has written the translated type label. After that,
     * OrderDetailDataOnSuccess leaves mTxtType alone.
     */
    private boolean visitTypeShown = false;
    /**
     * Puts the three strings init reads into the intent. A null argument comes back as an empty
     * string, because getString returns its default when the stored value is null.
     */
    public static void forward(Activity from, String id,String visitId,String visitType) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("visitId", visitId);
        bundle.putString("visitType", visitType);
        Intent intent = new Intent(from, WenzhenDetailActivity.class);
        intent.putExtras(bundle);
        from.startActivity(intent);
    }

    private OrderDetailsP orderDetailsP;
    private PatientDetailsP patientDetailsP;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_blhao)
    TextView mTxtBlhao;
    @BindView(R.id.txt_name)
    TextView mTxtName;
    @BindView(R.id.txt_room)
    TextView mTxtRoom;
    @BindView(R.id.txt_doctor)
    TextView mTxtDoctor;
    @BindView(R.id.txt_date)
    TextView mTxtDate;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.txt_money)
    TextView mTxtMoney;
    @BindView(R.id.txt_type)
    TextView mTxtType;
    @BindView(R.id.txt_info)
    TextView mTxtInfo;
    @BindView(R.id.txt_des)
    TextView mTxtDes;
    @BindView(R.id.rv_pic)
    RecyclerView rv_pic;
    @BindView(R.id.txt_s_order_time)
    TextView mTxtSOrderTime;
    private String id;
    private String visitType;

    /**
     * Horizontal strip of visit attachments. It starts empty and only onGetDetail fills it.
     */
    BaseQuickAdapter<VisitOrderBean.AttsBean, BaseViewHolder> adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        init();
    }

    /**
     * The adapter is bound to rv_pic before either request starts, so any reply that calls
     * setNewData finds it attached.
     */
    private void init() {
        orderDetailsP = new OrderDetailsP(this, this);
        patientDetailsP = new PatientDetailsP(this, this);
        // Assumes the activity was started with extras, as forward does. A missing key becomes an
        // empty string.
        id = getIntent().getExtras().getString("id", "");
        visitId = getIntent().getExtras().getString("visitId", "");
        visitType = getIntent().getExtras().getString("visitType", "");
        rv_pic.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL,false));
        adapter = new BaseQuickAdapter<VisitOrderBean.AttsBean, BaseViewHolder>(R.layout.item_pic, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, VisitOrderBean.AttsBean item) {
                ImageView imageView = helper.getView(R.id.iv_pic);
                // Loads each attachment URL into its item image, with this activity as Glide's
                // lifecycle owner.
                Glide.with(WenzhenDetailActivity.this).load(item.getAttUrl()).into(imageView);
            }
        };
        adapter.bindToRecyclerView(rv_pic);
        // The lambda's adapter parameter shadows the field. Tapping an image opens ShowImgActivity
        // with that attachment's URL and a fixed title.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(mContext, ShowImgActivity.class)
                    .putExtra("imgPath", ((VisitOrderBean.AttsBean) adapter.getData().get(position)).getAttUrl())
                    .putExtra("title", "咨询详情"));
        });
        // The reply arrives in OrderDetailDataOnSuccess or OrderDetailDataOnFaile.
        orderDetailsP.orderDetails(id, visitId);

        visitP = new VisitP(this,this);
        // Uses the signed-in user's id from Constants.userInfo, which must be set before this
        // screen opens. The reply arrives in onGetDetail.
        visitP.getVisitByVisitId(""+ Constants.userInfo.getId(),visitId);

        // Labels the screen from the intent before any reply; onGetDetail repeats this from the
        // server's type. For example, VIDEO_RETURN gives the follow-up title, shows view_code and
        // renames the tv_bqzl heading. An empty or unknown type matches no case and changes
        // nothing.
        switch (visitType) {
            case "VOICE_INQUIRY":
            case "VIDEO_INQUIRY":
            case "IMG_INQUIRY":
                setTitle("远程咨询");
                break;
            case "VOICE_RETURN":
            case "VIDEO_RETURN":
            case "IMG_RETURN":
                setTitle("在线复诊");
                view_code.setVisibility(View.VISIBLE);
                tv_bqzl.setText("购药需求");
                break;
            case "ELECTRONIC_PRESCRIPTION":
                setTitle("电子处方");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wenzhen_details;
    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void OrderDetailDataOnSuccess(OrderDetailsBean data) {
        if (data == null) {
            return;
        }
        orderDetailsBean = data;
        mTxtNo.setText("No:" +data.getOrderNo());
        mTxtBlhao.setText(data.getOrderNo());
        // Patient details are keyed by this order's id and patient id, not by the intent's id.
        patientDetailsP.patientDetails(String.valueOf(data.getId()), data.getPatientId());
        // Null or empty branch and doctor names are shown as empty text.
        mTxtRoom.setText(TextUtils.isEmpty(data.getBranchName()) ? "" : data.getBranchName());
        mTxtDoctor.setText(TextUtils.isEmpty(data.getDoctorName()) ? "" : data.getDoctorName());
        mTxtSOrderTime.setText("订单日期：" + data.getCreateTime());
        // Shows the raw type code until onGetDetail sets the translated label, which is never
        // overwritten here.
        if (!visitTypeShown) {
            mTxtType.setText(TextUtils.isEmpty(data.getVisitType()) ? "" : data.getVisitType());
        }
        mTxtMoney.setText("¥"+data.getCost());
        // The registration number shows in view_code, which only return visits make visible.
        txt_code.setText(!TextUtils.isEmpty(data.getRegistNumber()) ? data.getRegistNumber() : "");
        // Without a registration date, the creation time is shown. Only strings of at least 19
        // characters are cut and have T replaced. Shorter ones are shown unchanged, including any
        // T.
        if(TextUtils.isEmpty(data.getRegistDate())){
            String result = data.getCreateTime();
            if(!TextUtils.isEmpty(result) && result.length()>=19){
                //截取前19位 yyyy-MM-ddTHH:mm:ss，并把T换成空格
                result = result.substring(0,19).replaceAll("T"," ");
            }
            mTxtDate.setText(result);
        }else{
            mTxtDate.setText(data.getRegistDate());
        }
    }

    @Override
    public void OrderDetailDataOnFaile(String msg) {
    }


    @Override
    public void patientDetailsOnSuccess(PatientDetailBean data) {
        if (data == null) {
            return;
        }
        patientDetailBean = data;
        if (data.getName() != null && !data.getName().isEmpty()) {
            mTxtName.setText(data.getName());
        }
    }

    @Override
    public void patientDetailsOnFaile(String msg) {
    }

    /**
     * Assigned in init, not at declaration.
     */
    VisitP visitP;
    private String visitId;
    @Override
    public void onCommitSuccess(VisitOrderBean visitOrderBean) {

    }

    /**
     * These three views change only for return visits: view_code is shown and tv_bqzl is
     * relabelled.
     */
    @BindView(R.id.txt_code) TextView txt_code;
    @BindView(R.id.view_code) View view_code;
    @BindView(R.id.tv_bqzl) TextView tv_bqzl;
    @Override
    public void onGetDetail(VisitOrderBean visitOrderBean) {
        if(visitOrderBean==null){
            return;
        }
        mTxtInfo.setText(visitOrderBean.getIllnessDesc());
        mTxtDes.setText(visitOrderBean.getIllnessDesc());
        if(visitOrderBean.getAtts()!=null) {
            adapter.setNewData(visitOrderBean.getAtts());
        }
        // This local shadows the field, so the intent's type stays unchanged.
        String visitType = visitOrderBean.getVisitType();
        switch (visitType){
            case "VOICE_INQUIRY":
                visitType="语音问诊";
                setTitle("远程咨询");
                break;
            case "VIDEO_INQUIRY":
                visitType="视频问诊";
                setTitle("远程咨询");
                break;
            case "IMG_INQUIRY":
                visitType="图文问诊";
                setTitle("远程咨询");
                break;
            case "VOICE_RETURN":
                // Each return-visit case also renames the date heading to a registration-date
                // label and shows view_code.
                visitType="语音复诊";
                tv_date.setText("挂号日期");
                view_code.setVisibility(View.VISIBLE);
                setTitle("在线复诊");
                tv_bqzl.setText("购药需求");
                break;
            case "VIDEO_RETURN":
                visitType="视频复诊";
                tv_date.setText("挂号日期");
                view_code.setVisibility(View.VISIBLE);
                setTitle("在线复诊");
                tv_bqzl.setText("购药需求");
                break;
            case "IMG_RETURN":
                visitType="图文复诊";
                tv_date.setText("挂号日期");
                view_code.setVisibility(View.VISIBLE);
                setTitle("在线复诊");
                tv_bqzl.setText("购药需求");
                break;
            case "ELECTRONIC_PRESCRIPTION":
                visitType="电子处方";
                setTitle("电子处方");
                break;
            default:
                // An unknown code blanks the type label; the title is left as it was.
                visitType="";
                break;
        }
        // Set before writing so that an order reply arriving later does not overwrite the label.
        // For example, if IMG_INQUIRY is handled here first, a later order reply with the same
        // code leaves the translated text in place.
        visitTypeShown = true;
        mTxtType.setText(visitType);
    }
}
