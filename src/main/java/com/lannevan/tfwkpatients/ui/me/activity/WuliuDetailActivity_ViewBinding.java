/*
 * Connects WuliuDetailActivity's annotated fields to views found under a root view, and routes
 * clicks on the back image to onViewClicked. unbind reverses both. The one-argument constructor
 * uses the window's decor view as the root, so it only finds the views once the activity's content
 * is in place. Every lookup is required, so a missing id or a view of the wrong type fails at bind
 * time with a message naming the field. unbind can run once; a second call throws because target
 * has already been cleared.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.custom.MyRecyclerView;

public class WuliuDetailActivity_ViewBinding implements Unbinder {
  private WuliuDetailActivity target;

  /**
   * Kept so unbind can detach the click listener from this same view.
   */
  private View imgBackView;

  public WuliuDetailActivity_ViewBinding(WuliuDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WuliuDetailActivity_ViewBinding(final WuliuDetailActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.look_details_wuliu_recyclerview, "field 'recyclerview'", MyRecyclerView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_age = Utils.findRequiredViewAsType(source, R.id.txt_age, "field 'txt_age'", TextView.class);
    target.txt_sex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'txt_sex'", TextView.class);
    target.txt_caseNumber = Utils.findRequiredViewAsType(source, R.id.txt_caseNumber, "field 'txt_caseNumber'", TextView.class);
    target.txt_pfilingType = Utils.findRequiredViewAsType(source, R.id.txt_pfilingType, "field 'txt_pfilingType'", TextView.class);
    target.txt_orderStatus = Utils.findRequiredViewAsType(source, R.id.txt_orderStatus, "field 'txt_orderStatus'", TextView.class);
    target.txt_branchName = Utils.findRequiredViewAsType(source, R.id.txt_branchName, "field 'txt_branchName'", TextView.class);
    target.txt_createTime = Utils.findRequiredViewAsType(source, R.id.txt_createTime, "field 'txt_createTime'", TextView.class);
    target.txt_cost = Utils.findRequiredViewAsType(source, R.id.txt_cost, "field 'txt_cost'", TextView.class);
    target.txt_company = Utils.findRequiredViewAsType(source, R.id.txt_company, "field 'txt_company'", TextView.class);
    target.txt_number = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txt_number'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a rapid double tap on the back image does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WuliuDetailActivity target = this.target;
    // A cleared target marks bindings as already released, so repeated unbinding fails loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtRight = null;
    target.recyclerview = null;
    target.txt_name = null;
    target.txt_age = null;
    target.txt_sex = null;
    target.txt_caseNumber = null;
    target.txt_pfilingType = null;
    target.txt_orderStatus = null;
    target.txt_branchName = null;
    target.txt_createTime = null;
    target.txt_cost = null;
    target.txt_company = null;
    target.txt_number = null;

    // Removing the listener drops the anonymous listener's reference to the activity before the
    // view field itself is released.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
