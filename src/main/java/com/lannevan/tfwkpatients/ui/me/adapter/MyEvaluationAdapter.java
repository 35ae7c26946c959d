/*
 * Binds each evaluation entry to a row. The row shows order number, cleaned-up time, doctor,
 * patient name, review text, a five-star rating, and Chinese labels for the visit type and status.
 * The star views live in fields that convert reassigns for every row just before defaultF sets
 * them, so the helper always touches the row being bound. As a patient-list listener, a successful
 * load rebuilds patientNameMap from patient id to name and redraws every row.
 */
package com.lannevan.tfwkpatients.ui.me.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.presenter.me.MyPatientListP;
import com.lannevan.tfwkpatients.ui.me.bean.MyEvaluationBean;
import com.lannevan.tfwkpatients.ui.me.bean.MyPatientBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyEvaluationAdapter extends BaseQuickAdapter<MyEvaluationBean, BaseViewHolder> implements MyPatientListP.PatientListDataListener {

    /**
     * Overwritten on each convert call with that row's star views, then read by defaultF.
     */
    private ImageView star_1, star_2, star_3, star_4, star_5;

    public MyEvaluationAdapter(List<MyEvaluationBean> list, Activity act) {
        super(R.layout.item_my_evaluation, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyEvaluationBean item) {
        TextView txt_orderNo = helper.getView(R.id.txt_orderNo);
        TextView txt_createTime = helper.getView(R.id.txt_createTime);
        TextView txt_type = helper.getView(R.id.txt_type);
        TextView txt_doctorName = helper.getView(R.id.txt_doctorName);
        TextView txt_patientName = helper.getView(R.id.txt_patientName);
        TextView txt_status = helper.getView(R.id.txt_status);
        star_1 = helper.getView(R.id.star_1);
        star_2 = helper.getView(R.id.star_2);
        star_3 = helper.getView(R.id.star_3);
        star_4 = helper.getView(R.id.star_4);
        star_5 = helper.getView(R.id.star_5);
        TextView txt_content = helper.getView(R.id.txt_content);

        // Setting empty text when order info is missing clears a number left on a recycled row.
        if (item.getOrderInfo() != null) {
            txt_orderNo.setText("No：" + item.getOrderInfo().getOrderNo());
        } else {
            txt_orderNo.setText("");
        }

        // A value shaped like "date T time.fraction" becomes "date time". The split keeps the text
        // before the first dot, then every "T" is replaced with a space. If the time is null, the
        // exception is caught and the value is shown as it was.
        String time = item.getCreateTime();
        try {
            time = time.split("\\.")[0];
            time = time.replaceAll("T", " ");
        } catch (Exception e) {
            e.printStackTrace();
        }
        txt_createTime.setText(time);
        txt_doctorName.setText("医生："+item.getDoctorName());

        if(item.getOrderInfo()!=null){
            txt_patientName.setText("就诊人：" + item.getOrderInfo().getPatientName());
        }else{
            txt_patientName.setText("");
        }
        txt_content.setText(item.getContent());

        // A rating N from 0 to 5 selects the first N stars. For example, 3 selects stars one to
        // three and clears four and five. Values outside 0 to 5 change no star.
        if (item.getEvaluationStar() == 0) {
            defaultF(false, false, false, false, false);
        } else if (item.getEvaluationStar() == 1) {
            defaultF(true, false, false, false, false);
        } else if (item.getEvaluationStar() == 2) {
            defaultF(true, true, false, false, false);
        } else if (item.getEvaluationStar() == 3) {
            defaultF(true, true, true, false, false);
        } else if (item.getEvaluationStar() == 4) {
            defaultF(true, true, true, true, false);
        } else if (item.getEvaluationStar() == 5) {
            defaultF(true, true, true, true, true);
        }

        //问诊方式 IMG_INQUIRY：图文问诊 VOICE_INQUIRY：语音问诊 VIDEO_INQUIRY：视频问诊 IMG_RETURN：图文复诊 VOICE_RETURN：语音复诊 VIDEO_RETURN：视频复诊 ELECTRONIC_PRESCRIPTION：电子处方
        String txt_type_text = "";
        // A null visit or a null visit type throws inside the try, and an unmatched type falls
        // through the switch. In both cases the label stays empty.
        try {
            switch (item.getVisit().getVisitType()) {
                case "IMG_INQUIRY":
                    txt_type_text = "图文问诊";
                    break;
                case "VOICE_INQUIRY":
                    txt_type_text = "语音问诊";
                    break;
                case "VIDEO_INQUIRY":
                    txt_type_text = "视频问诊";
                    break;
                case "IMG_RETURN":
                    txt_type_text = "图文复诊";
                    break;
                case "VOICE_RETURN":
                    txt_type_text = "语音复诊";
                    break;
                case "VIDEO_RETURN":
                    txt_type_text = "视频复诊";
                    break;
                case "ELECTRONIC_PRESCRIPTION":
                    txt_type_text = "电子处方";
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        txt_type.setText(txt_type_text);

        //问诊状态 VISIT_UNREAD：未读 VISIT_UNSERVED：已读未服务 VISIT_UNPAY：未支付 VISIT_SERVED：已服务 VISIT_CANCLE：已取消
        String txt_status_text = "";
        try {
            // Same fallback as the type label: a null or unlisted status leaves the text empty.
            switch (item.getVisit().getVisitStatus()) {
                case "VISIT_UNREAD":
                    txt_status_text = "未读";
                    break;
                case "VISIT_UNSERVED":
                    txt_status_text = "已读未服务";
                    break;
                case "VISIT_UNPAY":
                    txt_status_text = "未支付";
                    break;
                case "VISIT_SERVED":
                    txt_status_text = "已服务";
                    break;
                case "VISIT_CANCLE":
                    txt_status_text = "已取消";
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        txt_status.setText(txt_status_text);

    }


    /**
     * Sets the selected state of the five star views in order, one flag per star.
     */
    private void defaultF(boolean selete_1, boolean selete_2, boolean selete_3, boolean selete_4, boolean selete_5) {
        star_1.setSelected(selete_1);
        star_2.setSelected(selete_2);
        star_3.setSelected(selete_3);
        star_4.setSelected(selete_4);
        star_5.setSelected(selete_5);
    }


    /**
     * Maps patient id to patient name. It is rebuilt from scratch on each successful patient-list
     * load.
     */
    private Map<String, String> patientNameMap = new HashMap<>();

    @Override
    public void PatientDataOnSuccess(List<MyPatientBean> result) {
        // Clearing first drops patients missing from the latest result. A duplicate id keeps the
        // last name seen.
        patientNameMap.clear();
        for (MyPatientBean b : result) {
            patientNameMap.put(b.getPatientId(), b.getName());
        }
        // Redraws every row once the map has been rebuilt.
        notifyDataSetChanged();
    }

    @Override
    public void PatientDataOnFaile(String msg) {

    }
}
