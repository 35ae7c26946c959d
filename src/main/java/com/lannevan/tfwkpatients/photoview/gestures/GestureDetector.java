/*
 * Contract for a gesture source that is fed MotionEvents and reports to an OnGestureListener.
 */
package com.lannevan.tfwkpatients.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

	boolean onTouchEvent(MotionEvent ev);

	boolean isScaling();

	void setOnGestureListener(OnGestureListener listener);

}
