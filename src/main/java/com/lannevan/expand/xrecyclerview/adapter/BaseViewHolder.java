package com.lannevan.expand.xrecyclerview.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.expand.xrecyclerview.bean.BaseFootBean;
import com.lannevan.expand.xrecyclerview.bean.BaseHeadBean;

/**
 * Holder of a BaseRecyclerAdapter row. Its views are found in reflectionView, called from the
 * constructor; bean is set before each prepareData.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected T bean;

    public BaseViewHolder(View itemView) {
        super(itemView);
        reflectionView(itemView);
    }

    /**
     * Fills the row from bean.
     */
    protected abstract void prepareData();

    protected abstract void initHead(BaseHeadBean baseHeadBean);

    /**
     * Turns the row into a footer row.
     */
    protected abstract void initFoot(BaseFootBean baseFootBean);

    /**
     * Finds the row's views in view.
     */
    protected abstract void reflectionView(View view);
}
