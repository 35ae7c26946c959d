/*
 * Binds the views of a service-order detail screen into fields of its activity and sends taps on
 * six of them to the activity's single onViewClicked handler. The one-argument constructor uses
 * the window's decor view as the lookup root. The two-argument constructor finds each id under
 * that root, casts the view to its expected type and stores it in the activity. For each clickable
 * view it also keeps a private reference, so unbind can later detach its listener. unbind clears
 * every activity field and listener, and it may run only once.
 */
package com.lannevan.tfwkpatients.ui.hs.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;

public class ServiceOrderDetailActivity_ViewBinding implements Unbinder {
  private ServiceOrderDetailActivity target;

  /**
   * Each *View field holds one clickable view so that unbind can remove its listener. img_back has
   * no activity field, so imgBackView is the only reference kept to it.
   */
  private View txtRightView;

  private View bqzlIvView;

  private View byzlzmIvView;

  private View tv7View;

  private View tv8View;

  private View imgBackView;

  public ServiceOrderDetailActivity_ViewBinding(ServiceOrderDetailActivity target) {
    // Uses the whole window as the lookup root, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceOrderDetailActivity_ViewBinding(final ServiceOrderDetailActivity target,
      View source) {
    this.target = target;

    // Utils throws IllegalStateException when the id is absent under source or the view is not the
    // requested class, so a layout missing any of these ids fails at bind time rather than later.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // A clickable view is looked up once and reused for the field, the kept reference and the
    // listener, so all three refer to the same view instance.
    View view = Utils.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = Utils.castView(view, R.id.txt_right, "field 'txtRight'", TextView.class);
    txtRightView = view;
    // DebouncingOnClickListener shares one enabled flag across its instances, so a second tap on
    // any bound view is dropped until the first click's handling has been re-enabled on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.serviceNameTv = Utils.findRequiredViewAsType(source, R.id.service_name_tv, "field 'serviceNameTv'", TextView.class);
    target.serviceTypeTv = Utils.findRequiredViewAsType(source, R.id.service_type_tv, "field 'serviceTypeTv'", TextView.class);
    target.servicePriceTv = Utils.findRequiredViewAsType(source, R.id.service_pricce_tv, "field 'servicePriceTv'", TextView.class);
    target.serviceInfoTv = Utils.findRequiredViewAsType(source, R.id.service_info_tv, "field 'serviceInfoTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.addressPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'addressPhoneTv'", TextView.class);
    target.addressDetailTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressDetailTv'", TextView.class);
    target.bqzlTv = Utils.findRequiredViewAsType(source, R.id.bqzl_tv, "field 'bqzlTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bqzl_iv, "field 'bqzlIv' and method 'onViewClicked'");
    target.bqzlIv = Utils.castView(view, R.id.bqzl_iv, "field 'bqzlIv'", ImageView.class);
    bqzlIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bqzlLL = Utils.findRequiredViewAsType(source, R.id.bqzl_ll, "field 'bqzlLL'", LinearLayoutCompat.class);
    target.serviceRemarkTv = Utils.findRequiredViewAsType(source, R.id.service_remark_tv, "field 'serviceRemarkTv'", TextView.class);
    target.hzstmsTv = Utils.findRequiredViewAsType(source, R.id.hzstms_tv, "field 'hzstmsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.byzlzm_iv, "field 'byzlzmIv' and method 'onViewClicked'");
    target.byzlzmIv = Utils.castView(view, R.id.byzlzm_iv, "field 'byzlzmIv'", ImageView.class);
    byzlzmIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'onViewClicked'");
    target.tv7 = Utils.castView(view, R.id.tv7, "field 'tv7'", TextView.class);
    tv7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv8, "field 'tv8' and method 'onViewClicked'");
    target.tv8 = Utils.castView(view, R.id.tv8, "field 'tv8'", TextView.class);
    tv8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    // Only a click handler is wired here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceOrderDetailActivity target = this.target;
    // A second unbind, or one after a failed clear, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the activity even while the clearing below runs.
    this.target = null;

    target.txtTitle = null;
    target.txtRight = null;
    target.timeTv = null;
    target.serviceNameTv = null;
    target.serviceTypeTv = null;
    target.servicePriceTv = null;
    target.serviceInfoTv = null;
    target.nameTv = null;
    target.addressPhoneTv = null;
    target.addressDetailTv = null;
    target.bqzlTv = null;
    target.bqzlIv = null;
    target.bqzlLL = null;
    target.serviceRemarkTv = null;
    target.hzstmsTv = null;
    target.byzlzmIv = null;
    target.tv7 = null;
    target.tv8 = null;
    target.status_tv = null;
    target.rv1 = null;
    target.rv2 = null;

    // Removing the listeners matters because each anonymous listener captures the activity and
    // would otherwise keep it reachable through its view.
    txtRightView.setOnClickListener(null);
    txtRightView = null;
    bqzlIvView.setOnClickListener(null);
    bqzlIvView = null;
    byzlzmIvView.setOnClickListener(null);
    byzlzmIvView = null;
    tv7View.setOnClickListener(null);
    tv7View = null;
    tv8View.setOnClickListener(null);
    tv8View = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
