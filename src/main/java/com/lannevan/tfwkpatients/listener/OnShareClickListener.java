/*
 * Callback contract that reports which position's share action was clicked.
 */
package com.lannevan.tfwkpatients.listener;

/**
 * fileName：OnShareClickListener
 * fileUse:分享内容监听接口
 */
public interface OnShareClickListener {
    void onShareClick(int position);
}
