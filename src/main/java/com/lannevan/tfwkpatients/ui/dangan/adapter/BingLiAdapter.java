package com.lannevan.tfwkpatients.ui.dangan.adapter;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.bean.BingLiBean;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Prescription list item. The age column shows the raw birthday for type 0 and a computed age in
 * years for any other type.
 */
public class BingLiAdapter extends BaseQuickAdapter<BingLiBean, BaseViewHolder> {
    public BingLiAdapter(List<BingLiBean> data) {
        super(R.layout.item_bingli, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, BingLiBean item) {
        helper.setText(R.id.tv_code, "No：" + item.getHistoryId());
        helper.setText(R.id.tv_name, item.getPatientName());
        helper.setText(R.id.tv_gender, item.getGender());
        // Type 0 is labelled 门诊处方; every other type value falls to the online follow-up branch.
        if (item.getType() == 0) {
            helper.setText(R.id.tv_type, "门诊处方");
            helper.setText(R.id.tv_age, item.getBirthday());
        } else {
            helper.setText(R.id.tv_type, "在线复诊处方");
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            // The birthday must be in yyyy-MM-dd form. If parsing fails, the exception is only
            // printed and tv_age is cleared for this item.
            try {
                helper.setText(R.id.tv_age, "" + getAgeByBirth(df.parse(item.getBirthday())));
            } catch (Exception e) {
                helper.setText(R.id.tv_age, "");
                e.printStackTrace();
            }
        }
        helper.setText(R.id.tv_feibie, item.getPatientTypeName());

        helper.setText(R.id.tv_miaoshu, "　　　　　" + item.getIllDescription());
        helper.setText(R.id.tv_keshi, item.getBranchName());
        helper.setText(R.id.tv_doctor, item.getDoctorName());
        helper.setText(R.id.tv_zhenduan, "　　　　　" + item.getDiagnosis());
        helper.setText(R.id.tv_date, item.getAdviceDate());
    }
    /**
     * Returns 0 for a birthday after now. Otherwise it returns the year difference, minus one if
     * today's month and day are before the birth month and day. For example, born on July 19
     * 30 years back and today is April 10: 30 − 1 = 29.
     */
    private static int getAgeByBirth(Date birthday){
        int age = 0;
        try {
            Calendar now = Calendar.getInstance();
            now.setTime(new Date());// 当前时间
            Calendar birth = Calendar.getInstance();
            birth.setTime(birthday);
            if (birth.after(now)) {// 如果传入的时间，在当前时间的后面，返回0岁
                age = 0;
            } else {
                age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
                // 今年生日还没到，减一岁
                if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                        || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                        && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
                    age -= 1;
                }
            }
            return age;
        } catch (Exception e) {
            return age;
        }
    }

}
