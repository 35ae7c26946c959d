/*
 * Binds each patient record to a list row: it masks the phone and certificate numbers, labels sex
 * and filing type, shows the case-number state, and shows either a default badge or a switch for
 * setting the default. Tapping a row flips the record's choose flag in place, redraws the check
 * image directly and reports the position and new state to the select listener. Turning the switch
 * on reports the record to the default-patient listener. The default-patient listener arrives
 * through the constructor and the select listener through a setter. Both are read when the event
 * fires, so a select listener set after binding still receives taps.
 */
package com.lannevan.tfwkpatients.ui.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.custom.MySwitchButton;
import com.lannevan.tfwkpatients.ui.me.bean.MyPatientBean;

import java.util.List;

public class MyPatientAdapter extends BaseQuickAdapter<MyPatientBean, BaseViewHolder> {

    /**
     * Keeps the first three characters and everything from index 11 on, with eight stars in
     * between. An 18-character number shows as 3 + 8 stars + 7. A shorter number shows at most its
     * first 3 characters followed by 8 stars. The patient detail screen shows it the same way.
     */
    public static String maskCertificateNumber(String certNo) {
        return certNo.length()>=11?certNo.substring(0,3)+"********"+certNo.substring(11):certNo.substring(0,Math.min(3,certNo.length()))+"********";
    }


    /**
     * Called from the row's switch only when it turns on, with the record bound to that row.
     */
    public interface OnChangeDefaultPatientListener{
        void OnChangeDefaultPatient(MyPatientBean data);
    }
    /**
     * Called after each row tap with the adapter position at tap time and the record's new choose
     * state.
     */
    public interface OnChangeSelectListener{
        void OnChangeSelect(int position, boolean isChoose);
    }
    OnChangeDefaultPatientListener onChangeDefaultPatientListener;
    OnChangeSelectListener onChangeSelectListener;

    public void setOnChangeSelectListener(OnChangeSelectListener onChangeSelectListener) {
        this.onChangeSelectListener = onChangeSelectListener;
    }

    /**
     * Rows inflate item_my_patient. The default-patient listener may be null, in which case
     * switching a patient on does nothing.
     */
    public MyPatientAdapter(List<MyPatientBean> data, OnChangeDefaultPatientListener changeDefaultPatientListener) {
        super(R.layout.item_my_patient, data);
        this.onChangeDefaultPatientListener=changeDefaultPatientListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPatientBean data) {
        LinearLayoutCompat llItem=helper.getView(R.id.ll_item);
        TextView txtName=helper.getView(R.id.txt_name);
        TextView txtAge=helper.getView(R.id.txt_age);
        TextView txtSex=helper.getView(R.id.txt_sex);
        TextView txtIsDefault=helper.getView(R.id.txt_isdefault);
        TextView txtPhone=helper.getView(R.id.txt_phone);
        MySwitchButton switchDefault=helper.getView(R.id.mySwitchButton);
        TextView txtIdCard=helper.getView(R.id.txt_ID_card);
        TextView txtCaseNumber=helper.getView(R.id.txt_caseNumber);
        TextView txtToCard=helper.getView(R.id.txt_to_card);
        TextView txtFilingType=helper.getView(R.id.txt_filingType);
        TextView tvSetDefault=helper.getView(R.id.tv_set_default);
        ImageView iv_selected = helper.getView(R.id.iv_selected);
        txtName.setText("姓名："+data.getName());
        txtAge.setText("年龄："+data.getAge());
        // The check image comes from the record's own choose flag, so a selection survives
        // scrolling and rebinding.
        if (data.isChoose()){
            iv_selected.setBackgroundResource(R.mipmap.select_true_1);
        }else {
            iv_selected.setBackgroundResource(R.mipmap.select_false_1);
        }
        // Mask the middle digits of the phone number
        txtPhone.setText("手机号："+data.getPhone().substring(0,3).concat("****").concat(data.getPhone().substring(7)));

        txtIdCard.setText("身份证号："+maskCertificateNumber(data.getCertificateNumber()));

        // A null or empty case number shows the not-bound text and reveals the bind-card link.
        // Otherwise the link is set INVISIBLE, which keeps its space in the layout.
        if(data.getCaseNumber()!=null&&!data.getCaseNumber().equals("")){
            txtCaseNumber.setText("病案号："+data.getCaseNumber());
            txtToCard.setVisibility(View.INVISIBLE);
        }else {
            txtCaseNumber.setText(R.string.not_bind_case_number);
            txtToCard.setVisibility(View.VISIBLE);
        }

        // Code "1" is male and "2" is female. Any other code shows only the unknown text, without
        // the sex label prefix.
        if(data.getSex().equals("1")){
            txtSex.setText("性别：男");
        }else if(data.getSex().equals("2")){
            txtSex.setText("性别：女");
        }else{
            txtSex.setText("未知");
        }
        // Only "Y" counts as default: the badge shows and the switch and its caption hide. Any
        // other value, including null, hides the badge and offers the switch.
        if(data.getIsDefault()!=null){
            if(data.getIsDefault().equals("Y")){
                txtIsDefault.setVisibility(View.VISIBLE);
                txtIsDefault.setSelected(true);
                switchDefault.setVisibility(View.GONE);
                tvSetDefault.setVisibility(View.GONE);
            }else{
                txtIsDefault.setVisibility(View.GONE);
                switchDefault.setVisibility(View.VISIBLE);
                tvSetDefault.setVisibility(View.VISIBLE);
            }
        }else{
            txtIsDefault.setVisibility(View.GONE);
            switchDefault.setVisibility(View.VISIBLE);
            tvSetDefault.setVisibility(View.VISIBLE);

        }

        // A new listener is attached on every bind and captures this record. It updates the bean
        // and the image directly without notifying the adapter, so later binds read the same flag.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChoose;
                if (data.isChoose()){
                    iv_selected.setBackgroundResource(R.mipmap.select_false_1);
                    data.setChoose(false);
                    isChoose=false;
                }else {
                    iv_selected.setBackgroundResource(R.mipmap.select_true_1);
                    data.setChoose(true);
                    isChoose=true;
                }
                // The position is read when the click happens rather than captured at bind time,
                // so it stays right after items move.
                if (onChangeSelectListener!=null)onChangeSelectListener.OnChangeSelect(helper.getAdapterPosition(),isChoose);
            }
        });

        // Codes "3" to "6" have labels. Any other non-null code clears the text.
        if(data.getFilingType()!=null){
            if (data.getFilingType().equals("3")){
                txtFilingType.setText(R.string.yiliao_baoxian);
            } else if (data.getFilingType().equals("4")) {
                txtFilingType.setText(R.string.zifei);
            } else if (data.getFilingType().equals("5")) {
                txtFilingType.setText(R.string.benyuan_zhigong);
            } else if (data.getFilingType().equals("6")) {
                txtFilingType.setText(R.string.gongfei_yiliao);
            } else {
                txtFilingType.setText("");
            }
        }else {
            // A null code shows the unbound text, while an unknown non-null code shows nothing.
            txtFilingType.setText("未绑定");
        }

        // Only the off-to-on change is reported. Turning the switch off calls nothing, and this
        // adapter never sets the switch's checked state itself.
        switchDefault.setOnCheckedChangeListener(new MySwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MySwitchButton view, boolean isChecked) {
                if(isChecked){
                    if(onChangeDefaultPatientListener!=null)onChangeDefaultPatientListener.OnChangeDefaultPatient(data);
                }
            }
        });
    }


}
