/*
 * Looks up PatientDetailActivity's views under a root view, stores them in the activity's fields,
 * and routes taps on six views to the activity's single onViewClicked(View) handler. The
 * two-argument constructor does every lookup at once, so the layout must already contain each
 * listed id with the expected widget type. Each view that gets a listener is also kept in a View
 * field of this object, because unbind needs it to detach that listener. unbind clears the
 * activity's fields and the listeners and may run only once.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;

public class PatientDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private PatientDetailActivity target;

  /**
   * Back image view, held here only so unbind can remove its listener; the other View fields below
   * do the same for the country, nation, current address, other ID type and commit views.
   */
  private View view2131296809;

  private View view2131296618;

  private View view2131296620;

  private View view2131296621;

  private View view2131296623;

  private View view2131297672;

  public PatientDetailActivity_ViewBinding(PatientDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PatientDetailActivity_ViewBinding(final PatientDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException whose message includes this description
    // when the id is absent under source, so a layout without the back view fails here at binding
    // time rather than later on a null field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
    // castView throws, naming the field, if the found view is not an ImageView.
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    view2131296809 = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until a re-enable step
    // posted to the main thread has run, so a quick double tap reaches onViewClicked once. The
    // anonymous class captures target, so the listener keeps the activity reachable until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same handler with the tapped view, so onViewClicked has to
        // tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtAge = Utils.findRequiredViewAsType(source, R.id.txt_age, "field 'mTxtAge'", TextView.class);
    target.mTxtSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'mTxtSex'", TextView.class);
    target.mTxtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'mTxtPhone'", TextView.class);
    target.mTxtIDCard = Utils.findRequiredViewAsType(source, R.id.txt_ID_card, "field 'mTxtIDCard'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTxtFilingType = Utils.findRequiredViewAsType(source, R.id.txt_filingType, "field 'mTxtFilingType'", TextView.class);
    target.mTxtCaseNumber = Utils.findRequiredViewAsType(source, R.id.txt_caseNumber, "field 'mTxtCaseNumber'", TextView.class);
    target.mLlAlready = Utils.findRequiredViewAsType(source, R.id.ll_already, "field 'mLlAlready'", LinearLayout.class);
    target.mRbYibao = Utils.findRequiredViewAsType(source, R.id.rb_yibao, "field 'mRbYibao'", RadioButton.class);
    target.mRbZifei = Utils.findRequiredViewAsType(source, R.id.rb_zifei, "field 'mRbZifei'", RadioButton.class);
    target.mRgOrientation = Utils.findRequiredViewAsType(source, R.id.rg_Orientation, "field 'mRgOrientation'", RadioGroup.class);
    // The country field is an EditText but also gets a click listener, so a tap on it reaches
    // onViewClicked just as the back button does.
    view = Utils.findRequiredView(source, R.id.edit_info_country, "field 'mEditInfoCountry' and method 'onViewClicked'");
    target.mEditInfoCountry = Utils.castView(view, R.id.edit_info_country, "field 'mEditInfoCountry'", EditText.class);
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_info_nation, "field 'mEditInfoNation' and method 'onViewClicked'");
    target.mEditInfoNation = Utils.castView(view, R.id.edit_info_nation, "field 'mEditInfoNation'", EditText.class);
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_info_now_address, "field 'mEditInfoNowAddress' and method 'onViewClicked'");
    target.mEditInfoNowAddress = Utils.castView(view, R.id.edit_info_now_address, "field 'mEditInfoNowAddress'", EditText.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the country, nation and current address fields, et_card_no gets no click listener, so
    // taps on it are not routed to onViewClicked.
    target.et_card_no = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'et_card_no'", EditText.class);
    target.mEditInfoDetailAddress = Utils.findRequiredViewAsType(source, R.id.edit_info_detail_address, "field 'mEditInfoDetailAddress'", EditText.class);
    target.mEditInfoWork = Utils.findRequiredViewAsType(source, R.id.edit_info_work, "field 'mEditInfoWork'", EditText.class);
    target.mLlayoutWork = Utils.findRequiredViewAsType(source, R.id.llayout_work, "field 'mLlayoutWork'", LinearLayout.class);
    target.mTxtOtherTitle = Utils.findRequiredViewAsType(source, R.id.txt_other_title, "field 'mTxtOtherTitle'", TextView.class);
    target.mEditOtherName = Utils.findRequiredViewAsType(source, R.id.edit_other_name, "field 'mEditOtherName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_other_idcard_type, "field 'mEditOtherIdcardType' and method 'onViewClicked'");
    target.mEditOtherIdcardType = Utils.castView(view, R.id.edit_other_idcard_type, "field 'mEditOtherIdcardType'", EditText.class);
    view2131296623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlayoutOtherIdcardType = Utils.findRequiredViewAsType(source, R.id.llayout_other_idcard_type, "field 'mLlayoutOtherIdcardType'", LinearLayout.class);
    target.mTxtIdnumber = Utils.findRequiredViewAsType(source, R.id.txt_idnumber, "field 'mTxtIdnumber'", TextView.class);
    target.mEditOtherIdnumber = Utils.findRequiredViewAsType(source, R.id.edit_other_idnumber, "field 'mEditOtherIdnumber'", EditText.class);
    // The commit view is wanted only for its click, so no activity field receives it and
    // view2131297672 is the only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.txt_commit, "method 'onViewClicked'");
    view2131297672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PatientDetailActivity target = this.target;
    // After the first unbind target is null, so a second call throws instead of clearing
    // everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity holds no views after unbind;
    // activity code reading these fields afterwards gets null.
    target.mImgBack = null;
    target.mTxtTitle = null;
    target.mTxtRight = null;
    target.mIvShare = null;
    target.mTxtName = null;
    target.mTxtAge = null;
    target.mTxtSex = null;
    target.mTxtPhone = null;
    target.mTxtIDCard = null;
    target.mTvStatus = null;
    target.mTxtFilingType = null;
    target.mTxtCaseNumber = null;
    target.mLlAlready = null;
    target.mRbYibao = null;
    target.mRbZifei = null;
    target.mRgOrientation = null;
    target.mEditInfoCountry = null;
    target.mEditInfoNation = null;
    target.mEditInfoNowAddress = null;
    target.et_card_no = null;
    target.mEditInfoDetailAddress = null;
    target.mEditInfoWork = null;
    target.mLlayoutWork = null;
    target.mTxtOtherTitle = null;
    target.mEditOtherName = null;
    target.mEditOtherIdcardType = null;
    target.mLlayoutOtherIdcardType = null;
    target.mTxtIdnumber = null;
    target.mEditOtherIdnumber = null;

    // Each listener captured the activity, so removing it drops that reference before the view
    // field itself is nulled.
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
    view2131297672.setOnClickListener(null);
    view2131297672 = null;
  }
}
