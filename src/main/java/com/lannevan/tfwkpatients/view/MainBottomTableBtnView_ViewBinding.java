/*
 * Finds the img and txt children of a MainBottomTableBtnView by id, stores them in its fields, and
 * clears them again on unbind; ButterKnife.bind in that view's init reaches this class.
 */
package com.lannevan.tfwkpatients.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;

public class MainBottomTableBtnView_ViewBinding implements Unbinder {
  private MainBottomTableBtnView target;

  @UiThread
  public MainBottomTableBtnView_ViewBinding(MainBottomTableBtnView target) {
    // Uses the target as the source, so the ids are searched inside the target itself.
    this(target, target);
  }

  @UiThread
  public MainBottomTableBtnView_ViewBinding(MainBottomTableBtnView target, View source) {
    this.target = target;

    // Throws if either id is missing or has the wrong view type.
    target.img = Utils.findRequiredViewAsType(source, R.id.img_mainBottomTable, "field 'img'", ImageView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt_mainBottomTable, "field 'txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainBottomTableBtnView target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.txt = null;
  }
}
