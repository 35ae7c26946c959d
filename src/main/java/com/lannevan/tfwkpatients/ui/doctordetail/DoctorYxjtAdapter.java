/*
 * Adapts a list of NewsBean items for a recycler whose rows all use one layout holding both a
 * news-item section and a load-more footer section. loadView inflates that layout whatever the
 * view type, and reflectionView binds the holder's fields through ButterKnife. prepareData fills a
 * normal row and initFoot turns the row into the footer, each toggling which section is visible.
 * Row taps and the footer button forward to an optional CallBack registered with setCallBack.
 */
package com.lannevan.tfwkpatients.ui.doctordetail;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannevan.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.lannevan.expand.xrecyclerview.adapter.BaseViewHolder;
import com.lannevan.expand.xrecyclerview.bean.BaseFootBean;
import com.lannevan.expand.xrecyclerview.bean.BaseHeadBean;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.bean.NewsBean;
import com.lannevan.tfwkpatients.utils.ImageLoaderUtil;

public class DoctorYxjtAdapter<T extends NewsBean> extends BaseRecyclerAdapter<T> {
    /**
     * Read at click time, so a callback set after rows are shown still receives their taps; while
     * it is null, taps do nothing.
     */
    private DoctorYxjtAdapter.CallBack callBack;

    //得到自定义的viewHolder
    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        return new DoctorYxjtAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_doctor_yxjt, parent, false));
    }

    @Override
    public long getItemId(int position) {
        // Ids are the adapter position and not derived from the bean, so an item's id changes when
        // items before it are inserted or removed.
        return position;
    }

    protected class ViewHolder extends BaseViewHolder<T> {

        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.ll_bottom)
        LinearLayout ll_bottom;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_create)
        TextView tv_create;
        @BindView(R.id.tv_views)
        TextView tv_views;
        @BindView(R.id.tv_like)
        TextView tv_like;
        @BindView(R.id.btn_loadMore)
        TextView btn_loadMore;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void prepareData() {
            // Both visibilities are set because the same layout also serves the footer; a view
            // last set up by initFoot would otherwise keep its item section hidden.
            ll_item.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.GONE);

            String url = bean.getImgUrl();
            ImageLoaderUtil.getInstance().LoadImage(url, iv_img, R.mipmap.empty_ico);

            tv_title.setText(bean.getTitle());
            tv_create.setText(bean.getCreateTime());
            // Appending an empty string turns the count into text, so it is shown as is rather
            // than passed to an overload such as setText(int), which treats an int as a string
            // resource id.
            tv_views.setText(bean.getViews() + "");
            tv_like.setText(bean.getLikes() + "");
            String content = bean.getContent();
            Spanned spanned;
            // From API 24 the flagged fromHtml is called in legacy mode; older releases only have
            // the single-argument form, which parses the same way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
            } else {
                spanned = Html.fromHtml(content);
            }
            tv_content.setText(spanned);

            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bean is read when the tap happens, so it is whatever item this holder
                    // currently shows.
                    if (callBack != null) callBack.itemClick(bean);
                }
            });
        }

        @Override
        protected void reflectionView(View view) {
            // Populates the @BindView fields; they stay null until this runs.
            ButterKnife.bind(this, view);
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {

        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {
            // Mirror of prepareData's visibility toggle: the row shows only the load-more section.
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

    public void setCallBack(DoctorYxjtAdapter.CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        //条目点击事件
        void itemClick(NewsBean bean);

        //加载更多
        void loadMoreData();
    }
}
