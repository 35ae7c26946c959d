// Stand-in for SmartRefreshLayout's listener.OnRefreshListener (com.scwang.smartrefresh.layout),
// which no registry here serves.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
