/*
 * Attaches ServiceSelectActivity's two RecyclerView fields to the rv_left and rv_right views,
 * looked up in a given root view or, by default, in the activity's window decor view. unbind nulls
 * both fields and may run only once.
 */
package com.lannevan.tfwkpatients.ui.hs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;

public class ServiceSelectActivity_ViewBinding implements Unbinder {
  private ServiceSelectActivity target;

  public ServiceSelectActivity_ViewBinding(ServiceSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceSelectActivity_ViewBinding(ServiceSelectActivity target, View source) {
    this.target = target;

    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rv2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServiceSelectActivity target = this.target;
    // A second unbind call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv1 = null;
    target.rv2 = null;
  }
}
