/*
 * Binds the single RecyclerView of a BingLiDetailActivity from a root view, which is the decor
 * view when only the activity is passed. The lookup throws if rv_main is missing. unbind clears
 * the field, and a second unbind throws.
 */
package com.lannevan.tfwkpatients.ui.dangan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;

public class BingLiDetailActivity_ViewBinding implements Unbinder {
  private BingLiDetailActivity target;

  public BingLiDetailActivity_ViewBinding(BingLiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BingLiDetailActivity_ViewBinding(BingLiDetailActivity target, View source) {
    this.target = target;

    target.rv_main = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rv_main'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The field is cleared before the view is released, so a repeat call finds null and throws.
    BingLiDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_main = null;
  }
}
