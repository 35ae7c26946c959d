/*
 * Binds the views of the payment screen into fields of QuhaoPayActivity and routes clicks on the
 * pay button to its onViewClicked method. The constructor fills every field from the given root
 * view. unbind later sets those fields to null and detaches the click listener, in the reverse
 * direction. Each lookup passes a description string, which ButterKnife uses in the exception it
 * throws when an id is missing or the view has the wrong type. The activity is usable only between
 * construction and unbind.
 */
package com.lannevan.tfwkpatients.ui.quhao;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;

public class QuhaoPayActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields. A null value here marks the bindings as
   * already cleared.
   */
  private QuhaoPayActivity target;

  /**
   * The pay button is held only so unbind can remove its click listener; it is not exposed as a
   * field on the activity.
   */
  private View viewBtPay;

  public QuhaoPayActivity_ViewBinding(QuhaoPayActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity has set
    // its content view or the required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  public QuhaoPayActivity_ViewBinding(final QuhaoPayActivity target, View source) {
    this.target = target;

    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.txt_doctorName, "field 'txtDoctorName'", TextView.class);
    target.txtDoctorType = Utils.findRequiredViewAsType(source, R.id.txt_doctorType, "field 'txtDoctorType'", TextView.class);
    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvZongfeiyong = Utils.findRequiredViewAsType(source, R.id.tv_zongfeiyong, "field 'tvZongfeiyong'", TextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.tv_patient_age, "field 'tvPatientAge'", TextView.class);
    target.tvPatientSex = Utils.findRequiredViewAsType(source, R.id.tv_patient_sex, "field 'tvPatientSex'", TextView.class);
    target.tvPatientPhone = Utils.findRequiredViewAsType(source, R.id.tv_patient_phone, "field 'tvPatientPhone'", TextView.class);
    target.tvPatientCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_card, "field 'tvPatientCard'", TextView.class);
    target.tvPatientBinganhao = Utils.findRequiredViewAsType(source, R.id.tv_patient_binganhao, "field 'tvPatientBinganhao'", TextView.class);
    target.tvPatientYibao = Utils.findRequiredViewAsType(source, R.id.tv_patient_yibao, "field 'tvPatientYibao'", TextView.class);
    target.cbPayWx = Utils.findRequiredViewAsType(source, R.id.cb_pay_wx, "field 'cbPayWx'", CheckBox.class);
    target.cbPayZfb = Utils.findRequiredViewAsType(source, R.id.cb_pay_zfb, "field 'cbPayZfb'", CheckBox.class);
    // view_pay needs no cast, so it is bound as a plain View.
    target.view_pay = Utils.findRequiredView(source, R.id.view_pay, "field 'view_pay'");
    // The description names the method rather than a field, because the view is looked up only to
    // attach the click handler.
    viewBtPay = Utils.findRequiredView(source, R.id.bt_pay, "method 'onViewClicked'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a double tap leads to a single onViewClicked call.
    viewBtPay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local first, so the field can be nulled before the activity's views
    // are cleared.
    QuhaoPayActivity target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubject = null;
    target.ivAvatar = null;
    target.txtDoctorName = null;
    target.txtDoctorType = null;
    target.tvKeshi = null;
    target.tvDate = null;
    target.tvZongfeiyong = null;
    target.tvPatientName = null;
    target.tvPatientAge = null;
    target.tvPatientSex = null;
    target.tvPatientPhone = null;
    target.tvPatientCard = null;
    target.tvPatientBinganhao = null;
    target.tvPatientYibao = null;
    target.cbPayWx = null;
    target.cbPayZfb = null;
    target.view_pay = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // button.
    viewBtPay.setOnClickListener(null);
    viewBtPay = null;
  }
}
