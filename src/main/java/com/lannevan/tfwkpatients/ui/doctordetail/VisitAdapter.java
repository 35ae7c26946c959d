package com.lannevan.tfwkpatients.ui.doctordetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannevan.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.lannevan.expand.xrecyclerview.adapter.BaseViewHolder;
import com.lannevan.expand.xrecyclerview.bean.BaseFootBean;
import com.lannevan.expand.xrecyclerview.bean.BaseHeadBean;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.bean.VisitBean;
import com.lannevan.tfwkpatients.ui.evaluation.VisitTypeEnum;

/**
 * The doctor's consultation records (问诊记录). Each row shows either one VisitBean or, as the
 * footer, a load-more button; both come from the same item layout, as in DoctorYxjtAdapter.
 */
public class VisitAdapter<T extends VisitBean> extends BaseRecyclerAdapter<T> {
    private VisitAdapter.CallBack callBack;

    //得到自定义的viewHolder
    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        return new VisitAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_doctor_visit, parent, false));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected class ViewHolder extends BaseViewHolder<T> {

        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.ll_bottom)
        LinearLayout ll_bottom;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.btn_loadMore)
        TextView btn_loadMore;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void prepareData() {
            // A recycled holder may last have been the footer, so both parts are reset.
            ll_item.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.GONE);

            tv_name.setText(bean.getPatientInfo() == null ? "" : bean.getPatientInfo().getName());
            // The type code is shown by its Chinese name, e.g. IMG_INQUIRY as "图文问诊".
            VisitTypeEnum type = VisitTypeEnum.getByEnName(bean.getVisitType() == null ? "" : bean.getVisitType());
            tv_type.setText(type == null ? "" : type.name());
            tv_content.setText(bean.getIllnessDesc());
            tv_date.setText(bean.getVisitStart());
        }

        @Override
        protected void reflectionView(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {

        }

        /**
         * The footer shows only the load-more button; a tap asks the screen for the next page.
         */
        @Override
        protected void initFoot(BaseFootBean baseFootBean) {
            ll_item.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);
            btn_loadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) callBack.loadMoreData();
                }
            });
        }
    }

    public void setCallBack(VisitAdapter.CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        //加载更多
        void loadMoreData();
    }
}
