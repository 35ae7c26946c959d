package com.lannevan.tfwkpatients.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView used for lists embedded in a page. The page's own refresh layout and the adapters'
 * load-more rows do the refreshing and paging, so this view has neither a pull-to-refresh header
 * nor a load-more trigger of its own; the two switches only record that the owner keeps them off.
 */
public class XRecyclerViewUtil extends RecyclerView {

    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;

    public XRecyclerViewUtil(@NonNull Context context) {
        super(context);
    }

    public XRecyclerViewUtil(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerViewUtil(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        this.loadingMoreEnabled = enabled;
    }
}
