/*
 * Connects a PayActivity_returnVisit instance to the views in its layout. The constructor looks up
 * each required view by id under source and stores it in the matching field of the target. It also
 * gives img_back, llayout_address and txt_commit debounced click listeners that all forward to the
 * target's single onViewClicked. Those three clicked views are also kept in this object's own
 * fields so unbind can detach their listeners later. unbind may run only once; it nulls every view
 * field of the target and removes the listeners, so the activity must not use these views
 * afterwards.
 */
package com.lannevan.tfwkpatients.ui.pay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;

public class PayActivity_returnVisit_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released, and unbind uses that to reject a second call.
   */
  private PayActivity_returnVisit target;

  /**
   * Kept only so unbind can remove the listener from the back image; the target's imgBack field is
   * cleared separately.
   */
  private View imgBackClick;

  private View llayoutAddressClick;

  private View txtCommitClick;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs, or every required lookup fails.
   */
  public PayActivity_returnVisit_ViewBinding(PayActivity_returnVisit target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_returnVisit_ViewBinding(final PayActivity_returnVisit target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing under source or the view is not
    // of the given class; the quoted text names the field in that error message.
    target.cbPayWx = Utils.findRequiredViewAsType(source, R.id.cb_pay_wx, "field 'cbPayWx'", CheckBox.class);
    target.cbPayZfb = Utils.findRequiredViewAsType(source, R.id.cb_pay_zfb, "field 'cbPayZfb'", CheckBox.class);
    target.jineDingdan = Utils.findRequiredViewAsType(source, R.id.jine_dingdan, "field 'jineDingdan'", TextView.class);
    target.jineShishou = Utils.findRequiredViewAsType(source, R.id.jine_shishou, "field 'jineShishou'", TextView.class);
    target.jineGeren = Utils.findRequiredViewAsType(source, R.id.jine_geren, "field 'jineGeren'", TextView.class);
    target.jineJijin = Utils.findRequiredViewAsType(source, R.id.jine_jijin, "field 'jineJijin'", TextView.class);
    target.jinePeisong = Utils.findRequiredViewAsType(source, R.id.jine_peisong, "field 'jinePeisong'", TextView.class);
    target.rbPeisong1 = Utils.findRequiredViewAsType(source, R.id.rb_peisong1, "field 'rbPeisong1'", RadioButton.class);
    target.rbPeisong2 = Utils.findRequiredViewAsType(source, R.id.rb_peisong2, "field 'rbPeisong2'", RadioButton.class);
    target.rbPeisong3 = Utils.findRequiredViewAsType(source, R.id.rb_peisong3, "field 'rbPeisong3'", RadioButton.class);
    target.rbPeisong4 = Utils.findRequiredViewAsType(source, R.id.rb_peisong4, "field 'rbPeisong4'", RadioButton.class);
    target.rbPeisong5 = Utils.findRequiredViewAsType(source, R.id.rb_peisong5, "field 'rbPeisong5'", RadioButton.class);
    target.rgPeisong = Utils.findRequiredViewAsType(source, R.id.rg_peisong, "field 'rgPeisong'", RadioGroup.class);
    // A view that is both stored and clicked is found once, cast into its field, then given a
    // listener. Its description names both the field and the method, so a failed lookup reports
    // both.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // gives one onViewClicked call. The clicked view is passed through so the target can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtIsdefault = Utils.findRequiredViewAsType(source, R.id.txt_isdefault, "field 'txtIsdefault'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    // The address row follows the same find, cast, store and listen sequence as the back image,
    // and also forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.llayout_address, "field 'llayoutAddress' and method 'onViewClicked'");
    target.llayoutAddress = Utils.castView(view, R.id.llayout_address, "field 'llayoutAddress'", LinearLayout.class);
    llayoutAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llayoutPay = Utils.findRequiredViewAsType(source, R.id.llayout_pay, "field 'llayoutPay'", LinearLayout.class);
    // The commit text is the third clicked view, and its listener feeds the same onViewClicked, so
    // that method tells the three apart only by view id.
    view = Utils.findRequiredView(source, R.id.txt_commit, "field 'txtCommit' and method 'onViewClicked'");
    target.txtCommit = Utils.castView(view, R.id.txt_commit, "field 'txtCommit'", TextView.class);
    txtCommitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups have no listener; they only fill target fields, and they throw in the
    // same way if an id is absent.
    target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
    target.tv_address_phone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tv_address_phone'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_zifei = Utils.findRequiredViewAsType(source, R.id.tv_zifei, "field 'tv_zifei'", TextView.class);
    target.tv_keshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tv_keshi'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_cost3 = Utils.findRequiredViewAsType(source, R.id.tv_cost3, "field 'tv_cost3'", TextView.class);
  }

  /**
   * Throws IllegalStateException on a second call because target is already null by then.
   * this.target is cleared before the field resets, so even a call that failed partway is not
   * repeated.
   */
  @Override
  public void unbind() {
    PayActivity_returnVisit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbPayWx = null;
    target.cbPayZfb = null;
    target.jineDingdan = null;
    target.jineShishou = null;
    target.jineGeren = null;
    target.jineJijin = null;
    target.jinePeisong = null;
    target.rbPeisong1 = null;
    target.rbPeisong2 = null;
    target.rbPeisong3 = null;
    target.rbPeisong4 = null;
    target.rbPeisong5 = null;
    target.rgPeisong = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.txtIsdefault = null;
    target.txtAddress = null;
    target.llayoutAddress = null;
    target.llayoutPay = null;
    target.txtCommit = null;
    target.tv_address_name = null;
    target.tv_address_phone = null;
    target.tv_type = null;
    target.tv_zifei = null;
    target.tv_keshi = null;
    target.tv_date = null;
    target.tv_cost3 = null;

    // The listeners are removed because each anonymous listener captures target; left attached,
    // they would keep the activity reachable from its views.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    llayoutAddressClick.setOnClickListener(null);
    llayoutAddressClick = null;
    txtCommitClick.setOnClickListener(null);
    txtCommitClick = null;
  }
}
