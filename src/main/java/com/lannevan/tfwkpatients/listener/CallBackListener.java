/*
 * Callback contract that passes a position and an untyped object to a listener.
 */
package com.lannevan.tfwkpatients.listener;

public interface CallBackListener {
    void CallBack(int position, Object object);
}
