/*
 * Binds MainActivity's four bottom tab views and its two click handlers, btn_add calling add and
 * btn_send calling startC2c, and clears all of them again in unbind.
 */
package com.lannevan.tfwkpatients.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.view.MainBottomTableBtnView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View addView;
  private View sendView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each tab must exist in the layout as a MainBottomTableBtnView, or the lookup throws.
    target.tableHome = Utils.findRequiredViewAsType(source, R.id.table_home, "field 'tableHome'", MainBottomTableBtnView.class);
    target.tableFolow = Utils.findRequiredViewAsType(source, R.id.table_follow, "field 'tableFolow'", MainBottomTableBtnView.class);
    target.tableInformation = Utils.findRequiredViewAsType(source, R.id.table_information, "field 'tableInformation'", MainBottomTableBtnView.class);
    target.tableMe = Utils.findRequiredViewAsType(source, R.id.table_me, "field 'tableMe'", MainBottomTableBtnView.class);
    // The two buttons have no activity fields; their views are kept here only so unbind can detach
    // the debounced listeners.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'add'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'startC2c'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startC2c();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableHome = null;
    target.tableFolow = null;
    target.tableInformation = null;
    target.tableMe = null;

    addView.setOnClickListener(null);
    addView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
