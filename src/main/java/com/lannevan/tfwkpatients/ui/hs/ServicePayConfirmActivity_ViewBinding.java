/*
 * Binds ServicePayConfirmActivity's @BindView fields to views looked up by id, and routes clicks
 * on the commit and back views to onViewClicked. The constructor must run after the layout is set,
 * because every lookup is required and fails when an id is missing. unbind reverses this by
 * nulling the fields and detaching both click listeners.
 */
package com.lannevan.tfwkpatients.ui.hs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;

public class ServicePayConfirmActivity_ViewBinding implements Unbinder {
  private ServicePayConfirmActivity target;

  /**
   * Kept so unbind can clear the listener on the commit view; view7f090229 does the same for the
   * back view.
   */
  private View view7f090588;

  private View view7f090229;

  public ServicePayConfirmActivity_ViewBinding(ServicePayConfirmActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  public ServicePayConfirmActivity_ViewBinding(final ServicePayConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // The string argument is the description used in the error raised when the id is absent or the
    // view has another type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.serviceNameTv = Utils.findRequiredViewAsType(source, R.id.service_name_tv, "field 'serviceNameTv'", TextView.class);
    target.serviceTypeTv = Utils.findRequiredViewAsType(source, R.id.service_type_tv, "field 'serviceTypeTv'", TextView.class);
    target.servicePriceTv = Utils.findRequiredViewAsType(source, R.id.service_pricce_tv, "field 'servicePriceTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.addressPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'addressPhoneTv'", TextView.class);
    target.addressDetailTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressDetailTv'", TextView.class);
    target.bqzlTv = Utils.findRequiredViewAsType(source, R.id.bqzl_tv, "field 'bqzlTv'", TextView.class);
    target.hzstmsTv = Utils.findRequiredViewAsType(source, R.id.hzstms_tv, "field 'hzstmsTv'", TextView.class);
    // txt_commit is both a field and a click target, so it is found once, cast into the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.txt_commit, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.txt_commit, "field 'commitTv'", TextView.class);
    view7f090588 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled on the
    // main thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.cbPayWx = Utils.findRequiredViewAsType(source, R.id.cb_pay_wx, "field 'cbPayWx'", CheckBox.class);
    target.cbPayZfb = Utils.findRequiredViewAsType(source, R.id.cb_pay_zfb, "field 'cbPayZfb'", CheckBox.class);
    // img_back has no field, only a click binding.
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
    ServicePayConfirmActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.timeTv = null;
    target.serviceNameTv = null;
    target.serviceTypeTv = null;
    target.servicePriceTv = null;
    target.nameTv = null;
    target.addressPhoneTv = null;
    target.addressDetailTv = null;
    target.bqzlTv = null;
    target.hzstmsTv = null;
    target.commitTv = null;
    target.rv1 = null;
    target.rv2 = null;
    target.cbPayWx = null;
    target.cbPayZfb = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous click classes.
    view7f090588.setOnClickListener(null);
    view7f090588 = null;
    view7f090229.setOnClickListener(null);
    view7f090229 = null;
  }
}
