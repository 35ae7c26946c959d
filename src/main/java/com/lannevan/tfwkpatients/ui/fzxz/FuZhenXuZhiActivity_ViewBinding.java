/*
 * Binds FuZhenXuZhiActivity's content text view and its agree button from the window's view tree.
 * A tap on the button is debounced and forwarded to the activity's no-argument onViewClicked.
 * unbind nulls both fields and detaches the listener, and it throws if called a second time.
 */
package com.lannevan.tfwkpatients.ui.fzxz;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;

public class FuZhenXuZhiActivity_ViewBinding implements Unbinder {
  private FuZhenXuZhiActivity target;

  /**
   * Keeps the button so unbind can remove its listener after the activity field is cleared.
   */
  private View btAgreeView;

  public FuZhenXuZhiActivity_ViewBinding(FuZhenXuZhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FuZhenXuZhiActivity_ViewBinding(final FuZhenXuZhiActivity target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The id bt_agree is stored in the activity field tvSendCode, so the id and the field name
    // differ.
    view = Utils.findRequiredView(source, R.id.bt_agree, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.bt_agree, "field 'tvSendCode'", TextView.class);
    btAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FuZhenXuZhiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvSendCode = null;

    btAgreeView.setOnClickListener(null);
    btAgreeView = null;
  }
}
