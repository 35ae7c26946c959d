/*
 * Lists attachment images in a RecyclerView, each row showing the picture at its bean's attachment
 * URL. loadView inflates the row layout. The ViewHolder binds its image view with ButterKnife in
 * reflectionView and loads the image in prepareData. The header and footer hooks draw nothing.
 */
package com.lannevan.tfwkpatients.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannevan.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.lannevan.expand.xrecyclerview.adapter.BaseViewHolder;
import com.lannevan.expand.xrecyclerview.bean.BaseFootBean;
import com.lannevan.expand.xrecyclerview.bean.BaseHeadBean;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.bean.AttsBean;
import com.lannevan.tfwkpatients.utils.ImageLoaderUtil;

public class ReturnImageAdapter<T extends AttsBean> extends BaseRecyclerAdapter<T> {

    @Override
    protected BaseViewHolder loadView(Context context, int viewType) {
        // Passing false inflates the row without attaching it, leaving RecyclerView to attach it
        // itself.
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_find_return_image, parent, false));
    }

    protected class ViewHolder extends BaseViewHolder<T> {

        @BindView(R.id.iv_cover)
        ImageView iv_cover;


        public ViewHolder(View inflate) {
            super(inflate);
        }

        @Override
        protected void prepareData() {
            // The attachment URL is handed to the image loader together with empty_ico as its
            // fallback image for iv_cover.
            String url = bean.getAttUrl();
            ImageLoaderUtil.getInstance().LoadImage(url, iv_cover, R.mipmap.empty_ico);
        }

        @Override
        protected void initFoot(BaseFootBean baseFootBean) {
        }

        @Override
        protected void initHead(BaseHeadBean baseHeadBean) {
        }

        @Override
        protected void reflectionView(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
