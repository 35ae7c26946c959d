/*
 * Binds follow-up visit records to list rows, mapping visit-type and return-status codes to labels
 * and passing row and button taps to a callback. The doctor name is not in the record: convert
 * looks up the visit's doctor id in a per-adapter map and, on a miss, asks DoctorP for the doctor
 * detail. The adapter registers itself as DoctorP's listener in the constructor, so every reply
 * comes back through onGetDoctorDetail. That method caches the name and calls
 * notifyDataSetChanged, and the rebinding rows then find the name in the map.
 */
package com.lannevan.tfwkpatients.ui.me.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.bean.DoctorBean;
import com.lannevan.tfwkpatients.presenter.doctor.DoctorP;
import com.lannevan.tfwkpatients.ui.me.bean.MyReturnListBean;
import com.lannevan.tfwkpatients.utils.Constants;

import java.util.HashMap;
import java.util.List;

public class MyReturnAdapter extends BaseQuickAdapter<MyReturnListBean, BaseViewHolder> implements DoctorP.OnGetDoctorDetailListener {

    /**
     * Owned by this adapter and built from the activity given to the constructor. Every doctor
     * lookup goes through it.
     */
    private final DoctorP doctorP;
    /**
     * Maps doctor id to doctor name. It is filled only by onGetDoctorDetail, with non-empty ids
     * and names, and nothing here clears it.
     */
    private final HashMap<String,String>doctorNameMap=new HashMap<>();
    private CallBack callBack;

    /**
     * findHfData fires from the status button, and itemClicek fires from a tap anywhere on the
     * row.
     */
    public interface CallBack{
        void findHfData(MyReturnListBean data);
        void itemClicek(MyReturnListBean data);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The adapter becomes the presenter's detail listener here, before any row is bound, so no
     * lookup reply is missed.
     */
    public MyReturnAdapter(List<MyReturnListBean> data,Activity context) {
        super(R.layout.item_my_return, data);
        doctorP = new DoctorP(context);
        doctorP.setOnGetDoctorDetailListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyReturnListBean data) {

        TextView txtOrderNo = helper.getView(R.id.txt_orderNo);
        TextView txtReturnStatus=helper.getView(R.id.txt_returnStatus);
        TextView txtInquiryDiagnosis = helper.getView(R.id.txt_inquiryDiagnosis);
        TextView txtDoctorName = helper.getView(R.id.txt_doctorName);
        // Cleared first so a recycled row doesn't show the previous record's doctor while this
        // record's name is still unknown.
        txtDoctorName.setText("");
        TextView txtPatientName = helper.getView(R.id.txt_patientName);
        TextView txtIsImprove = helper.getView(R.id.txt_isImprove);
        TextView txtContent = helper.findView(R.id.txt_content);
        TextView txtCreateTime = helper.findView(R.id.txt_createTime);
        TextView btnReturnStatus = helper.findView(R.id.btn_returnStatus);
        LinearLayoutCompat llItem = helper.findView(R.id.ll_item);
        TextView txtGhTime = helper.findView(R.id.txt_ghTime);
        // A record without a visit shows "No：" followed by nothing, and it also skips the type
        // label, the doctor lookup and the visit start time.
        txtOrderNo.setText("No："+(data.getVisit()!=null?data.getVisit().getVisitNo():""));

        String inquiryDiagnosisStr = "";
        if(data.getVisit()!=null){
            // Each code maps to a consultation or prescription label. An unrecognised code leaves
            // the label empty.
            switch (data.getVisit().getVisitType()){
                case "IMG_INQUIRY":
                    inquiryDiagnosisStr="图文问诊";
                    break;
                case "VOICE_INQUIRY":
                    inquiryDiagnosisStr="语音问诊";
                    break;
                case "VIDEO_INQUIRY":
                    inquiryDiagnosisStr="视频问诊";
                    break;
                case "IMG_RETURN":
                    inquiryDiagnosisStr="图文复诊";
                    break;
                case "VOICE_RETURN":
                    inquiryDiagnosisStr="语音复诊";
                    break;
                case "VIDEO_RETURN":
                    inquiryDiagnosisStr="视频复诊";
                    break;
                case "ELECTRONIC_PRESCRIPTION":
                    inquiryDiagnosisStr="电子处方";
                    break;
                default:
                    break;
            }

            // A null or empty doctor id means no lookup and no doctor name.
            String doctorId=data.getVisit().getDoctorId();
            if(!TextUtils.isEmpty(doctorId)){
                String doctorName=doctorNameMap.get(doctorId);
                // On a cache hit the name is shown. On a miss the doctor text stays empty,
                // and a request is sent each time an uncached id is bound until a reply is cached.
                if(doctorNameMap.containsKey(doctorId)){
                    doctorName=doctorNameMap.get(doctorId);
                    txtDoctorName.setText(getContext().getResources().getString(R.string.doctor_anme)+doctorName);
                }else {
                    // Name not cached yet; fetch it and refresh when it arrives
                    doctorP.getDetail(doctorId,Constants.userInfo.getId()+"");
                }
            }

        }
        // These fields come from the record itself and are set whether or not a visit is present.
        txtInquiryDiagnosis.setText(inquiryDiagnosisStr);
        txtPatientName.setText("就诊人："+data.getPatientName());
        txtCreateTime.setText("回访可填写时间："+data.getReturnScheduledTime());
        txtGhTime.setText(data.getVisit()!=null?data.getVisit().getVisitStart():"");
        String isImprove="";
        // TextUtils.equals accepts null, so only exactly "Y" appends the yes text. Any other value
        // leaves the is_right label with nothing after it.
        if(TextUtils.equals("Y",data.getIsImprove())){
            isImprove= getContext().getResources().getString(R.string.yes);
        }
        txtIsImprove.setText(getContext().getResources().getString(R.string.is_right).concat(isImprove));

        // A null or empty symptom shows an empty line.
        txtContent.setText(!TextUtils.isEmpty(data.getSymptomNow())?data.getSymptomNow():"");
        // Codes 0 to 2 hide the status button, and 3 and 4 show it. For any other code, neither
        // the status text nor the button visibility is set here.
        if("0".equals(data.getReturnStatus())){
            txtReturnStatus.setText("无回访");
            btnReturnStatus.setVisibility(View.GONE);
        }else if("1".equals(data.getReturnStatus())){
            txtReturnStatus.setText("回访未发送");
            btnReturnStatus.setVisibility(View.GONE);
        }else if("2".equals(data.getReturnStatus())){
            txtReturnStatus.setText("回访已发送");
            btnReturnStatus.setVisibility(View.GONE);
        }else if("3".equals(data.getReturnStatus())){
            txtReturnStatus.setText("回访已填写");
            btnReturnStatus.setVisibility(View.VISIBLE);
        }else if("4".equals(data.getReturnStatus())){
            txtReturnStatus.setText("已完成");
            btnReturnStatus.setVisibility(View.VISIBLE);
        }
        // Both handlers are attached on every bind for the bound record. With no callback set,
        // taps are ignored.
        btnReturnStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(callBack!=null){
                    callBack.findHfData(data);
                }
            }
        });
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(callBack!=null){
                    callBack.itemClicek(data);
                }
            }
        });
    }

    @Override
    public void onGetDoctorDetail(DoctorBean result) {
        if(result!=null){
            String doctorId=result.getDoctorId();
            String doctorName=result.getDoctorName();
            if(!TextUtils.isEmpty(doctorId)&&!TextUtils.isEmpty(doctorName)){
                doctorNameMap.put(doctorId,doctorName);
                notifyDataSetChanged();
            }
        }
    }
}
