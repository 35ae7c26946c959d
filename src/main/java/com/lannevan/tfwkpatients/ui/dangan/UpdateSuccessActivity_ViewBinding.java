/*
 * Wires UpdateSuccessActivity's two buttons to its shared onViewClicked handler through debouncing
 * listeners and passes the clicked view along so the handler can tell the buttons apart. unbind
 * removes both listeners and may run only once.
 */
package com.lannevan.tfwkpatients.ui.dangan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;

public class UpdateSuccessActivity_ViewBinding implements Unbinder {
  private UpdateSuccessActivity target;

  /**
   * Only the views are kept, not stored in the activity, because the activity declares no fields
   * for these buttons.
   */
  private View backView;

  private View homeView;

  public UpdateSuccessActivity_ViewBinding(UpdateSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateSuccessActivity_ViewBinding(final UpdateSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Both ids must exist in the layout or findRequiredView throws during binding.
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_home, "method 'onViewClicked'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops them from holding the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
