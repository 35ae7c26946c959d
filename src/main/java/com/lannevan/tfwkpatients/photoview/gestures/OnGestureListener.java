/*
 * Receives drag offsets, fling start point and velocity, and scale factor with its focus.
 */
package com.lannevan.tfwkpatients.photoview.gestures;

public interface OnGestureListener {

	void onDrag(float dx, float dy);

	void onFling(float startX, float startY, float velocityX, float velocityY);

	void onScale(float scaleFactor, float focusX, float focusY);

}
