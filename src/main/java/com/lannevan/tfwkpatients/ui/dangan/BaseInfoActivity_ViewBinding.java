/*
 * Looks up the views of a BaseInfoActivity under a root view, stores them in the activity's
 * fields, and sends clicks on nine views to the activity's single onViewClicked method. The
 * one-argument constructor uses the window's decor view as the root, so the activity's layout must
 * already be set when it runs. Each view that gets a listener is also kept in a private field of
 * this binding, so that unbind can later remove the listener. unbind reverses the binding and may
 * be called only once, because a second call throws.
 */
package com.lannevan.tfwkpatients.ui.dangan;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.lannevan.tfwkpatients.R;

public class BaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind tells that the
   * bindings were already cleared.
   */
  private BaseInfoActivity target;

  /**
   * These fields hold the views that have click listeners, and exist only so unbind can detach
   * them. The last seven have no matching field on the activity.
   */
  private View sendCodeView;
  private View updateView;
  private View lxrLlView;
  private View lxrTelLlView;
  private View lxrCardLlView;
  private View guojiView;
  private View minzuView;
  private View areaView;
  private View shimingView;

  public BaseInfoActivity_ViewBinding(BaseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Butterknife's findRequiredView and findRequiredViewAsType throw if the id is missing from the
   * root or the view has the wrong type. The quoted string is the description used in that error.
   */
  public BaseInfoActivity_ViewBinding(final BaseInfoActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // etPhone, etCertificateNumber and etAge are bound as plain TextView, not EditText, so the
    // activity can only treat them as TextView.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    target.etCertificateNumber = Utils.findRequiredViewAsType(source, R.id.et_certificateNumber, "field 'etCertificateNumber'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvGuojia = Utils.findRequiredViewAsType(source, R.id.tv_guojia, "field 'tvGuojia'", TextView.class);
    target.tvMinzu = Utils.findRequiredViewAsType(source, R.id.tv_minzu, "field 'tvMinzu'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", TextView.class);
    target.tvShiming = Utils.findRequiredViewAsType(source, R.id.tv_shiming, "field 'tvShiming'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etShebaoka = Utils.findRequiredViewAsType(source, R.id.et_shebaoka, "field 'etShebaoka'", EditText.class);
    target.etBinganhao = Utils.findRequiredViewAsType(source, R.id.et_binganhao, "field 'etBinganhao'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", BLEditText.class);
    // One local variable is reused for every click target. Each found view is copied into its own
    // field before the next lookup replaces it.
    View view;
    // tvSendCode and btUpdate are both activity fields and click targets. The view is found once,
    // cast to BLTextView for the field, and also kept raw for unbind.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", BLTextView.class);
    sendCodeView = view;
    // A Butterknife DebouncingOnClickListener ignores further clicks until its reset runs on the
    // main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_update, "field 'btUpdate' and method 'onViewClicked'");
    target.btUpdate = Utils.castView(view, R.id.bt_update, "field 'btUpdate'", BLTextView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLxr = Utils.findRequiredViewAsType(source, R.id.tv_lxr, "field 'tvLxr'", TextView.class);
    target.tvLxrTel = Utils.findRequiredViewAsType(source, R.id.tv_lxr_tel, "field 'tvLxrTel'", TextView.class);
    // The field etLxrCard is filled from the id tv_lxr_card, so the field name and the layout id
    // do not match.
    target.etLxrCard = Utils.findRequiredViewAsType(source, R.id.tv_lxr_card, "field 'etLxrCard'", TextView.class);
    // From here on the views are click targets only. The activity gets no field for them, so
    // onViewClicked has to tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.view_lxr_ll, "method 'onViewClicked'");
    lxrLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_lxr_tel_ll, "method 'onViewClicked'");
    lxrTelLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_lxr_card_ll, "method 'onViewClicked'");
    lxrCardLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_guoji, "method 'onViewClicked'");
    guojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_minzu, "method 'onViewClicked'");
    minzuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_area, "method 'onViewClicked'");
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_shiming, "method 'onViewClicked'");
    shimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before any other work, so calling
    // unbind again hits the exception.
    BaseInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These activity fields are nulled so the activity no longer holds references to the views
    // after unbind.
    target.etName = null;
    target.etPhone = null;
    target.etCertificateNumber = null;
    target.tvGender = null;
    target.tvBirthday = null;
    target.tvGuojia = null;
    target.tvMinzu = null;
    target.tvArea = null;
    target.etAge = null;
    target.tvShiming = null;
    target.etAddress = null;
    target.etShebaoka = null;
    target.etBinganhao = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.btUpdate = null;
    target.tvLxr = null;
    target.tvLxrTel = null;
    target.etLxrCard = null;

    // Each anonymous listener captures target. Removing the listeners stops the views from keeping
    // the activity reachable.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    lxrLlView.setOnClickListener(null);
    lxrLlView = null;
    lxrTelLlView.setOnClickListener(null);
    lxrTelLlView = null;
    lxrCardLlView.setOnClickListener(null);
    lxrCardLlView = null;
    guojiView.setOnClickListener(null);
    guojiView = null;
    minzuView.setOnClickListener(null);
    minzuView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    shimingView.setOnClickListener(null);
    shimingView = null;
  }
}
