/*
 * Binds the views of OrderDetailsActivity's layout into the activity's fields and wires two views
 * to its onViewClicked, then undoes both in unbind. The constructor looks up every view in the
 * given root, using ButterKnife's required lookups, which throw instead of leaving a field null
 * when a view is missing or has the wrong type. The two View fields exist only so unbind can
 * detach the click listeners. unbind may run once; a second call throws.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private OrderDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from the look_wuliu view.
   */
  private View view7f0902ec;

  /**
   * Kept only so unbind can remove the click listener from the back image.
   */
  private View view7f090229;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity content.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.lookDetails_recyclerview_1, "field 'recyclerview1'", RecyclerView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.lookDetails_recyclerview_2, "field 'recyclerview2'", RecyclerView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_age = Utils.findRequiredViewAsType(source, R.id.txt_age, "field 'txt_age'", TextView.class);
    target.txt_sex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'txt_sex'", TextView.class);
    target.txt_caseNumber = Utils.findRequiredViewAsType(source, R.id.txt_caseNumber, "field 'txt_caseNumber'", TextView.class);
    target.txt_pfilingType = Utils.findRequiredViewAsType(source, R.id.txt_pfilingType, "field 'txt_pfilingType'", TextView.class);
    target.txt_orderStatus = Utils.findRequiredViewAsType(source, R.id.txt_orderStatus, "field 'txt_orderStatus'", TextView.class);
    // This view both fills a field and gets a click handler, so it is found once as a plain View
    // and then cast, rather than using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.look_wuliu, "field 'look_wuliu' and method 'onViewClicked'");
    target.look_wuliu = Utils.castView(view, R.id.look_wuliu, "field 'look_wuliu'", TextView.class);
    view7f0902ec = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the next
    // main-thread turn, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt_branchName = Utils.findRequiredViewAsType(source, R.id.txt_branchName, "field 'txt_branchName'", TextView.class);
    target.txt_createTime = Utils.findRequiredViewAsType(source, R.id.txt_createTime, "field 'txt_createTime'", TextView.class);
    target.txt_cost = Utils.findRequiredViewAsType(source, R.id.txt_cost, "field 'txt_cost'", TextView.class);
    // The back image has only a click handler and no field, so it is not cast.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view7f090229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // Reading target into a local first lets the null check reject a second unbind before anything
    // is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.recyclerview1 = null;
    target.recyclerview2 = null;
    target.txt_name = null;
    target.txt_age = null;
    target.txt_sex = null;
    target.txt_caseNumber = null;
    target.txt_pfilingType = null;
    target.txt_orderStatus = null;
    target.look_wuliu = null;
    target.txt_branchName = null;
    target.txt_createTime = null;
    target.txt_cost = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the activity.
    view7f0902ec.setOnClickListener(null);
    view7f0902ec = null;
    view7f090229.setOnClickListener(null);
    view7f090229 = null;
  }
}
