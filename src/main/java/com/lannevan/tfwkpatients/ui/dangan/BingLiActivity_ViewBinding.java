/*
 * Binds the date filter view and the record list of a BingLiActivity from a root view, which
 * defaults to the window's decor view. Neither view gets a click listener. unbind clears both
 * fields, and calling it a second time throws.
 */
package com.lannevan.tfwkpatients.ui.dangan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.view.DateFilterView;

public class BingLiActivity_ViewBinding implements Unbinder {
  private BingLiActivity target;

  public BingLiActivity_ViewBinding(BingLiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BingLiActivity_ViewBinding(BingLiActivity target, View source) {
    this.target = target;

    target.filterView = Utils.findRequiredViewAsType(source, R.id.filterView, "field 'filterView'", DateFilterView.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BingLiActivity target = this.target;
    // A null target means unbind has already run, so a repeat call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterView = null;
    target.rvMain = null;
  }
}
