/*
 * Callback through which QueueP.list delivers the fetched QueueBean entries.
 */
package com.lannevan.tfwkpatients.presenter.queue;

import com.lannevan.tfwkpatients.bean.QueueBean;

import java.util.ArrayList;

/**
 * 排队列表
 */
public interface OnGetQueueListListener {
    void onGetQueueList(ArrayList<QueueBean> lst);
}
