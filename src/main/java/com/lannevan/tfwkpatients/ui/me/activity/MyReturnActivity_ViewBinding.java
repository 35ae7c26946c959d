/*
 * Binds MyReturnActivity's view fields to views found under a root view and routes clicks on the
 * back image, title text and right text into its onViewClicked method. The constructor looks up
 * each required id, casts it to the field's type and keeps the three clickable views so that
 * unbind can later detach their listeners. unbind clears every field and listener once; a second
 * call throws, because target is already null by then.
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

public class MyReturnActivity_ViewBinding implements Unbinder {
  private MyReturnActivity target;

  private View view2131296809;

  private View view2131297740;

  private View view2131297724;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public MyReturnActivity_ViewBinding(MyReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyReturnActivity_ViewBinding(final MyReturnActivity target, View source) {
    this.target = target;

    View view;
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_visitors_recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The description names both the field and the method, so a failed lookup message points at
    // both uses of this id.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296809 = view;
    // The debouncing listener passes a click on to doClick, and doClick forwards it to the
    // activity, which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_title, "field 'txtTitle' and method 'onViewClicked'");
    target.txtTitle = Utils.castView(view, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view2131297740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = Utils.castView(view, R.id.txt_right, "field 'txtRight'", TextView.class);
    view2131297724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound after the clickable views, but it gets no listener, so it needs no stored reference
    // for unbind.
    target.txt_tips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txt_tips'", TextView.class);
  }

  @Override
  public void unbind() {
    MyReturnActivity target = this.target;
    // Guards against a second unbind, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrFrame = null;
    target.recyclerView = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.txtRight = null;
    target.txt_tips = null;

    // These stored view references exist only so the listeners can be removed here, which stops
    // the views from still calling into a finished activity.
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131297740.setOnClickListener(null);
    view2131297740 = null;
    view2131297724.setOnClickListener(null);
    view2131297724 = null;
  }
}
