/*
 * Attaches ServiceYYActivity's views (title, address texts, time text, two edit texts, two lists
 * and two payment checkboxes) to its fields by id, and sends clicks on five views to the
 * activity's onViewClicked. A missing view or a view of the wrong type fails at bind time through
 * the findRequired lookups. The clickable views are kept in fields so that unbind can detach their
 * listeners after it nulls the activity's fields.
 */
package com.lannevan.tfwkpatients.ui.hs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLEditText;
import com.lannevan.tfwkpatients.R;

public class ServiceYYActivity_ViewBinding implements Unbinder {
  private ServiceYYActivity target;

  /**
   * Each of these holds a view that has a click listener, so unbind can remove that listener.
   */
  private View timeTvView;
  private View imgBackView;
  private View timeIvView;
  private View llayoutAddressView;
  private View txtCommitView;

  public ServiceYYActivity_ViewBinding(ServiceYYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so that the anonymous listeners below can call back into it.
   */
  public ServiceYYActivity_ViewBinding(final ServiceYYActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.addressNameTv = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'addressNameTv'", TextView.class);
    target.addressPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'addressPhoneTv'", TextView.class);
    target.addressDetailTv = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'addressDetailTv'", TextView.class);
    target.addressDefault = Utils.findRequiredViewAsType(source, R.id.txt_isdefault, "field 'addressDefault'", TextView.class);
    // time_tv is both a field and a click source, so it is looked up once and then cast to
    // TextView.
    View view = Utils.findRequiredView(source, R.id.time_tv, "field 'timeTv' and method 'onViewClicked'");
    target.timeTv = Utils.castView(view, R.id.time_tv, "field 'timeTv'", TextView.class);
    timeTvView = view;
    // The debouncing listener ignores a second click that comes before the first has been handled,
    // which stops double submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", BLEditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", BLEditText.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.cbPayWx = Utils.findRequiredViewAsType(source, R.id.cb_pay_wx, "field 'cbPayWx'", CheckBox.class);
    target.cbPayZfb = Utils.findRequiredViewAsType(source, R.id.cb_pay_zfb, "field 'cbPayZfb'", CheckBox.class);
    // img_back, time_iv, llayout_address and txt_commit are click sources only, with no matching
    // field, and they reuse the same local variable.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_iv, "method 'onViewClicked'");
    timeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_address, "method 'onViewClicked'");
    llayoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_commit, "method 'onViewClicked'");
    txtCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The commit button shares the same handler as the other four views, so onViewClicked must
        // tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceYYActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.addressNameTv = null;
    target.addressPhoneTv = null;
    target.addressDetailTv = null;
    target.addressDefault = null;
    target.timeTv = null;
    target.et1 = null;
    target.et2 = null;
    target.rv1 = null;
    target.rv2 = null;
    target.cbPayWx = null;
    target.cbPayZfb = null;

    // Listeners are removed so that these views no longer call into the unbound activity.
    timeTvView.setOnClickListener(null);
    timeTvView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    timeIvView.setOnClickListener(null);
    timeIvView = null;
    llayoutAddressView.setOnClickListener(null);
    llayoutAddressView = null;
    txtCommitView.setOnClickListener(null);
    txtCommitView = null;
  }
}
