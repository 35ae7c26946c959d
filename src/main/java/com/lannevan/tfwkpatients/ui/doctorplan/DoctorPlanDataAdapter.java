/*
 * Renders one cell per DoctorPlanBean in the activity's date strip. Each cell shows weekday text,
 * the date without its first "-" segment, and a "有号" or "约满" badge. The badge depends on whether
 * any doctor on that date has a sub slot with a remaining count above zero. The activity sets
 * isSelect, and that flag picks the colours and which background views show. The "全部" entry hides
 * the weekday and badge.
 */
package com.lannevan.tfwkpatients.ui.doctorplan;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.bean.DoctorPlanAdditionalProperties1Bean;
import com.lannevan.tfwkpatients.bean.DoctorPlanBean;
import com.lannevan.tfwkpatients.bean.DoctorPlanSubBean;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseViewHolder;
import com.lannevan.tfwkpatients.utils.TimeUtils;

import java.util.List;

public class DoctorPlanDataAdapter extends BaseQuickAdapter<DoctorPlanBean, DoctorPlanDataAdapter.DoctorPlanDataVH> {
    public DoctorPlanDataAdapter(List<DoctorPlanBean> data) {
        super(R.layout.item_doctor_plan_date, data);
    }

    @Override
    protected void convert(DoctorPlanDataVH helper, DoctorPlanBean item) {
        //时间
        String date = item.getDate();
        helper.tvWeek.setText(TimeUtils.dateToWeek(date, 0));
        // Drops everything up to and including the first "-", so a value in yyyy-MM-dd form shows
        // as MM-dd. With no "-", indexOf returns -1 and the whole string shows.
        helper.tvDate.setText(date.substring(date.indexOf("-") + 1));



        //是否有号
        boolean canRegister = false;
        // The labeled break exits both loops at the first sub slot whose remaining count is above
        // zero. For example, if doctor A's slots hold "0" and "0" and doctor B's first slot holds
        // "3", the search stops at B. item.getList() must not be null here, and parseInt throws on
        // a null or non-numeric count.
        outer:
        for (DoctorPlanAdditionalProperties1Bean bean : item.getList()) {
            if (bean.getSub() != null && !bean.getSub().isEmpty()) {
                for (DoctorPlanSubBean subBean : bean.getSub()) {
                    if (Integer.parseInt(subBean.getRegistRemain()) > 0) {
                        canRegister = true;
                        break outer;
                    }
                }
            }
        }
        if (canRegister) {
            helper.tvHas.setText("有号");
        } else {
            helper.tvHas.setText("约满");
        }

        //选中状态
        if (item.isSelect()) {
            helper.tvWeek.setTextColor(mContext.getResources().getColor(R.color.color_507CEA));
            helper.tvDate.setTextColor(mContext.getResources().getColor(R.color.color_507CEA));
            helper.tvHas.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
        } else {
            helper.tvWeek.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
            helper.tvDate.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            if(canRegister){
                helper.tvHas.setTextColor(mContext.getResources().getColor(R.color.color_507CEA));
            } else {
                helper.tvHas.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            }
        }

        // Exactly one of the two cell backgrounds shows. The badge background shows only when the
        // cell is selected and slots remain.
        helper.viewBgW.setVisibility(item.isSelect() ? View.GONE : View.VISIBLE);
        helper.viewBgB.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
        helper.viewBgHas.setVisibility(item.isSelect() && canRegister ? View.VISIBLE : View.GONE);

        // INVISIBLE keeps the weekday and badge space, so the "全部" cell lines up with the date
        // cells. The else branch restores visibility because a recycled cell may have been hidden
        // earlier.
        if("全部".equals(item.getDate())){
            helper.tvWeek.setVisibility(View.INVISIBLE);
            helper.tvHas.setVisibility(View.INVISIBLE);
            helper.viewBgHas.setVisibility(View.GONE);
        } else {
            helper.tvWeek.setVisibility(View.VISIBLE);
            helper.tvHas.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The holder binds its fields through ButterKnife in the constructor, so convert can use them
     * directly without finding views.
     */
    static
    class DoctorPlanDataVH extends BaseViewHolder {
        @BindView(R.id.view_bg_w)
        BLView viewBgW;
        @BindView(R.id.view_bg_b)
        BLView viewBgB;
        @BindView(R.id.tv_week)
        TextView tvWeek;
        @BindView(R.id.tv_date)
        TextView tvDate;

        @BindView(R.id.view_bg_has)
        BLView viewBgHas;
        @BindView(R.id.tv_has)
        BLTextView tvHas;

        public DoctorPlanDataVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
