/*
 * Binds MyCollectionActivity's views from a source view into its fields and routes clicks on the
 * back icon and title to onViewClicked. The single-argument constructor uses the window's decor
 * view as the source. Each lookup throws, naming the field, if the view is missing or of the wrong
 * type. unbind clears the fields and click listeners once; calling it again throws.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private MyCollectionActivity target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View imgBackView;

  private View txtTitleView;

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_title, "field 'txtTitle' and method 'onViewClicked'");
    target.txtTitle = Utils.castView(view, R.id.txt_title, "field 'txtTitle'", TextView.class);
    txtTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views need no click handling, so they are looked up and cast in one step.
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.my_collection_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.txt_tips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txt_tips'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtTitle = null;
    target.txtRight = null;
    target.recyclerview = null;
    target.mPtrFrame = null;
    target.txt_tips = null;

    // Listeners are removed so the views stop referring to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtTitleView.setOnClickListener(null);
    txtTitleView = null;
  }
}
