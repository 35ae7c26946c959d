/*
 * Gives LoadMoreView the layout to inflate and the ids of its loading, failed and end parts.
 * BaseQuickAdapter inflates getLayoutId for the load-more row after the last data row.
 */
package com.lannevan.tfwkpatients.custom.mylistview;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.loadmore.LoadMoreView;

/**
 * Load-more row of YaodeListView (layout view_custom_load_more).
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
