package com.lannevan.tfwkpatients.ui.me.fragment;

/**
 * Describe:已取消. The completed tab's list and rows, asking for cancelled orders (orderStatus 0).
 */
public class OrderCancelledFragment extends OrderCompletedFragment {

    public OrderCancelledFragment() {
        orderStatus = 0;//已取消
    }
}
