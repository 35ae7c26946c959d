/*
 * Binds the two RecyclerView fields of BranchSelectActivity from its layout, using the window's
 * decor view when no source view is given.
 */
package com.lannevan.tfwkpatients.ui.branch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;

public class BranchSelectActivity_ViewBinding implements Unbinder {
  private BranchSelectActivity target;

  public BranchSelectActivity_ViewBinding(BranchSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BranchSelectActivity_ViewBinding(BranchSelectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view is not a RecyclerView.
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BranchSelectActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeft = null;
    target.rvRight = null;
  }
}
