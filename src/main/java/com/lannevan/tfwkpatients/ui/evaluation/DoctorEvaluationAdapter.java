/*
 * Fills one item_doctor_evaluation row from a MyEvaluationBean, with its star score, visit type
 * tag, text and formatted creation date. The visit type code in the order info is mapped to a
 * VisitTypeEnum constant, whose name becomes the tag.
 */
package com.lannevan.tfwkpatients.ui.evaluation;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseViewHolder;
import com.lannevan.tfwkpatients.ui.me.bean.MyEvaluationBean;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.TimeUtils;
import com.lannevan.tfwkpatients.view.StarBarUtil;

import java.util.List;

public class DoctorEvaluationAdapter extends BaseQuickAdapter<MyEvaluationBean, BaseViewHolder> {
    public DoctorEvaluationAdapter(List<MyEvaluationBean> data) {
        super(R.layout.item_doctor_evaluation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyEvaluationBean item) {
        StarBarUtil star = (StarBarUtil) helper.getView(R.id.star);
        star.setStarMark(item.getEvaluationStar());
        helper.setText(R.id.tv_pingjia_fen, item.getEvaluationStar() + "");
        // When the order info or its visit type is missing, "" is looked up instead; "" equals
        // none of the enum's codes, so the result is null.
        VisitTypeEnum byEnName = VisitTypeEnum.getByEnName((item.getOrderInfo() != null && !TextUtils.isEmpty(item.getOrderInfo().getVisitType())) ? item.getOrderInfo().getVisitType() : "");
        if (byEnName != null) {
            // The tag is the constant's own name; for example, "VOICE_INQUIRY" is shown as
            // "#语音问诊".
            helper.setText(R.id.tv_type, "#" + byEnName.name());
        } else {
            // An unknown code is cleared explicitly, because recycled rows could still hold a
            // previous item's tag.
            helper.setText(R.id.tv_type, "");
        }
        helper.setText(R.id.tv_content, item.getContent());
        Glide.with(mContext).load(Constants.getImageUrl("")).into((ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, "");
        helper.setText(R.id.tv_date, TimeUtils.dateFormatChange(item.getCreateTime()));
    }
}
