/*
 * Contract for producing the animators played on a given view.
 */
package com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
