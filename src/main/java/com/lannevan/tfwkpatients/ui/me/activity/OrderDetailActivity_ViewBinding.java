/*
 * Binds OrderDetailActivity's twelve text fields to views found under a root view and sends clicks
 * on the back image to onViewClicked. The back image is looked up only for its listener and is
 * kept in a field so that unbind can remove that listener. unbind sets all twelve fields and the
 * listener to null, and throws if it runs a second time.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  private View view2131296809;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Looks up views under the window's decor view, so the activity's layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or is not a TextView, naming the field, so binding
    // fails before any callback can write to a missing view.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtNo = Utils.findRequiredViewAsType(source, R.id.txt_no, "field 'mTxtNo'", TextView.class);
    target.mTxtBlhao = Utils.findRequiredViewAsType(source, R.id.txt_blhao, "field 'mTxtBlhao'", TextView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtRoom = Utils.findRequiredViewAsType(source, R.id.txt_room, "field 'mTxtRoom'", TextView.class);
    target.mTxtDoctor = Utils.findRequiredViewAsType(source, R.id.txt_doctor, "field 'mTxtDoctor'", TextView.class);
    target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mTxtDate'", TextView.class);
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTxtTime'", TextView.class);
    target.mTxtList = Utils.findRequiredViewAsType(source, R.id.txt_list, "field 'mTxtList'", TextView.class);
    target.mTxtYMoney = Utils.findRequiredViewAsType(source, R.id.txt_y_money, "field 'mTxtYMoney'", TextView.class);
    target.mTxtSMoney = Utils.findRequiredViewAsType(source, R.id.txt_s_money, "field 'mTxtSMoney'", TextView.class);
    target.mTxtSOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_s_order_time, "field 'mTxtSOrderTime'", TextView.class);
    // The back image is fetched without a cast, because the activity declares no field for it and
    // only its click matters.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296809 = view;
    // The click goes through the debouncing listener to onViewClicked, which finishes the activity
    // on this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Stops a second unbind, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to them, so any later use of a field
    // finds null.
    target.mTxtTitle = null;
    target.mTxtNo = null;
    target.mTxtBlhao = null;
    target.mTxtName = null;
    target.mTxtRoom = null;
    target.mTxtDoctor = null;
    target.mTxtDate = null;
    target.mTxtTime = null;
    target.mTxtList = null;
    target.mTxtYMoney = null;
    target.mTxtSMoney = null;
    target.mTxtSOrderTime = null;

    // The listener is removed through the stored reference, because the activity holds no field
    // for this view.
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
  }
}
