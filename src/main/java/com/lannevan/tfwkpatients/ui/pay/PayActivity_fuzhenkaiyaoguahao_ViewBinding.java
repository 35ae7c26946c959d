/*
 * Looks up the pay screen's views in a root view with ButterKnife's Utils and stores them in the
 * activity's fields, then wires the pay button to the activity's onViewClicked. The constructor
 * does all lookups at once, and unbind reverses them by nulling every field it set and detaching
 * the button listener. The binding keeps the activity and the button only so that unbind can undo
 * this work exactly once.
 */
package com.lannevan.tfwkpatients.ui.pay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;

public class PayActivity_fuzhenkaiyaoguahao_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and checks it to refuse a second unbind.
   */
  private PayActivity_fuzhenkaiyaoguahao target;

  /**
   * Kept only so unbind can remove the click listener that was attached to the pay button.
   */
  private View btPayView;

  /**
   * Searches from the window's decor view, so the layout must already be set as content; otherwise
   * the required lookups below throw.
   */
  public PayActivity_fuzhenkaiyaoguahao_ViewBinding(PayActivity_fuzhenkaiyaoguahao target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_fuzhenkaiyaoguahao_ViewBinding(final PayActivity_fuzhenkaiyaoguahao target,
      View source) {
    this.target = target;

    // Each required lookup fails immediately if the id is absent or the view is not the given
    // class, and the quoted text names the field in that error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.txt_doctorName, "field 'txtDoctorName'", TextView.class);
    target.txtDoctorType = Utils.findRequiredViewAsType(source, R.id.txt_doctorType, "field 'txtDoctorType'", TextView.class);
    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvBaoxiao = Utils.findRequiredViewAsType(source, R.id.tv_baoxiao, "field 'tvBaoxiao'", TextView.class);
    target.tvZifei = Utils.findRequiredViewAsType(source, R.id.tv_zifei, "field 'tvZifei'", TextView.class);
    target.tvYibaozhifu = Utils.findRequiredViewAsType(source, R.id.tv_yibaozhifu, "field 'tvYibaozhifu'", TextView.class);
    target.tvYibaoyue = Utils.findRequiredViewAsType(source, R.id.tv_yibaoyue, "field 'tvYibaoyue'", TextView.class);
    target.tvZongfeiyong = Utils.findRequiredViewAsType(source, R.id.tv_zongfeiyong, "field 'tvZongfeiyong'", TextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.tv_patient_age, "field 'tvPatientAge'", TextView.class);
    target.tvPatientSex = Utils.findRequiredViewAsType(source, R.id.tv_patient_sex, "field 'tvPatientSex'", TextView.class);
    target.tvPatientPhone = Utils.findRequiredViewAsType(source, R.id.tv_patient_phone, "field 'tvPatientPhone'", TextView.class);
    target.tvPatientCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_card, "field 'tvPatientCard'", TextView.class);
    target.tvPatientYibao = Utils.findRequiredViewAsType(source, R.id.tv_patient_yibao, "field 'tvPatientYibao'", TextView.class);
    target.tvPatientBinganhao = Utils.findRequiredViewAsType(source, R.id.tv_patient_binganhao, "field 'tvPatientBinganhao'", TextView.class);
    target.cbPayWx = Utils.findRequiredViewAsType(source, R.id.cb_pay_wx, "field 'cbPayWx'", CheckBox.class);
    target.cbPayZfb = Utils.findRequiredViewAsType(source, R.id.cb_pay_zfb, "field 'cbPayZfb'", CheckBox.class);
    // Kept as a plain View, so any view type at this id is accepted.
    target.viewCost = Utils.findRequiredView(source, R.id.view_cost, "field 'viewCost'");
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.bt_pay, "method 'onViewClicked'");
    btPayView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread post, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity_fuzhenkaiyaoguahao target = this.target;
    // A second unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.txtDoctorName = null;
    target.txtDoctorType = null;
    target.tvKeshi = null;
    target.tvDate = null;
    target.tvBaoxiao = null;
    target.tvZifei = null;
    target.tvYibaozhifu = null;
    target.tvYibaoyue = null;
    target.tvZongfeiyong = null;
    target.tvPatientName = null;
    target.tvPatientAge = null;
    target.tvPatientSex = null;
    target.tvPatientPhone = null;
    target.tvPatientCard = null;
    target.tvPatientYibao = null;
    target.tvPatientBinganhao = null;
    target.cbPayWx = null;
    target.cbPayZfb = null;
    target.viewCost = null;
    target.tv_subject = null;

    // Detaching the listener drops the anonymous class's reference to the activity held by the
    // button.
    btPayView.setOnClickListener(null);
    btPayView = null;
  }
}
