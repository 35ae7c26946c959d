/*
 * Attaches a PayResultActivity to its layout. The constructor looks up the two icons, the two text
 * views and the pay and see buttons by id and assigns them to the target. It gives bt_pay, bt_see
 * and bt_home debounced click listeners that all call the target's onViewClicked. bt_home is
 * clicked but never stored in the target, so only this object holds a reference to it. unbind
 * releases everything once; a second call throws.
 */
package com.lannevan.tfwkpatients.ui.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLTextView;
import com.lannevan.tfwkpatients.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  private View btPayClick;

  private View btSeeClick;

  private View btHomeClick;

  /**
   * Searches the window's decor view, so the content view must already be set, or the required
   * lookups throw.
   */
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'ivSuccess'", ImageView.class);
    target.ivFailure = Utils.findRequiredViewAsType(source, R.id.iv_failure, "field 'ivFailure'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // bt_pay is found once, cast into btPay and given a listener; the error text names both the
    // field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", BLTextView.class);
    btPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_see, "field 'btSee' and method 'onViewClicked'");
    target.btSee = Utils.castView(view, R.id.bt_see, "field 'btSee'", BLTextView.class);
    btSeeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The error text names only the method because no field receives this view; a missing bt_home
    // still aborts binding.
    view = Utils.findRequiredView(source, R.id.bt_home, "method 'onViewClicked'");
    btHomeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSuccess = null;
    target.ivFailure = null;
    target.tvResult = null;
    target.tvInfo = null;
    target.btPay = null;
    target.btSee = null;

    // Listeners are removed because each anonymous listener captures target; bt_pay and bt_see
    // here are the same views just cleared from target.btPay and target.btSee.
    btPayClick.setOnClickListener(null);
    btPayClick = null;
    btSeeClick.setOnClickListener(null);
    btSeeClick = null;
    btHomeClick.setOnClickListener(null);
    btHomeClick = null;
  }
}
