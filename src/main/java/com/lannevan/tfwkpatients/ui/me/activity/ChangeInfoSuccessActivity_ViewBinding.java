/*
 * Binds ChangeInfoSuccessActivity's title TextView and attaches click listeners to three views,
 * all of which call the activity's onViewClicked(View). The constructor performs the lookups and
 * keeps each clickable view in a field. unbind() uses those fields to remove the listeners and
 * then clears them, so it may be called only once for each binding.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;

public class ChangeInfoSuccessActivity_ViewBinding implements Unbinder {
  private ChangeInfoSuccessActivity target;

  private View imgBackView;

  private View lookBaseInfoView;

  private View returnMainView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be in place
   * when this runs.
   */
  public ChangeInfoSuccessActivity_ViewBinding(ChangeInfoSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeInfoSuccessActivity_ViewBinding(final ChangeInfoSuccessActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    View view;
    // None of the three clickable views has an activity field, so this class keeps the only
    // reference to each for unbind().
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    // The listener forwards the clicked view itself, so the activity's switch on view id decides
    // what each click does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_base_info, "method 'onViewClicked'");
    lookBaseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_main, "method 'onViewClicked'");
    returnMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind() throw instead of removing the listeners
    // twice.
    ChangeInfoSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    lookBaseInfoView.setOnClickListener(null);
    lookBaseInfoView = null;
    returnMainView.setOnClickListener(null);
    returnMainView = null;
  }
}
