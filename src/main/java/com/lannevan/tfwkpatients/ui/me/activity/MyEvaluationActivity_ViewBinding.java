/*
 * Binds MyEvaluationActivity's views from a source view into its fields and sends clicks on the
 * title and back icon to onViewClicked. The single-argument constructor uses the window's decor
 * view as the source, and each lookup throws, naming the field, if the view is missing or of the
 * wrong type. unbind clears fields and listeners once and throws if called again.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MyEvaluationActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View txtTitleView;

  private View imgBackView;

  public MyEvaluationActivity_ViewBinding(MyEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyEvaluationActivity_ViewBinding(final MyEvaluationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_title, "field 'txtTitle' and method 'onViewClicked'");
    target.txtTitle = Utils.castView(view, R.id.txt_title, "field 'txtTitle'", TextView.class);
    txtTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.my_evaluation_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.txt_tips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txt_tips'", TextView.class);
    // The back icon has no field in the activity, only the click method, so it is found but not
    // cast.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyEvaluationActivity target = this.target;
    // A second call fails here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.recyclerview = null;
    target.mPtrFrame = null;
    target.txt_tips = null;

    // Detaching listeners stops the views from holding the activity after unbind.
    txtTitleView.setOnClickListener(null);
    txtTitleView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
