/*
 * Connects AddPatienActivity's fields to the views in its layout, using ButterKnife, and sends
 * clicks on thirteen of those views to the activity's single onViewClicked(View) handler. The
 * constructor looks up each view by resource id under a root view and assigns it to the matching
 * activity field, cast to TextView, EditText, LinearLayout or MySwitchButton where a type is
 * given. For each clickable view it also keeps the view in a private field of this class. unbind()
 * later uses those private fields to detach the listeners and clears the activity fields, so it
 * must follow the constructor and may run only once.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.custom.MySwitchButton;

public class AddPatienActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets this to null, and that is also how a second
   * unbind() call is detected.
   */
  private AddPatienActivity target;

  /**
   * Each *View field below holds a view that was given a click listener, so unbind() can remove
   * that listener without looking the view up again; views that only fill an activity field are
   * not kept here.
   */
  private View llayoutTab1View;

  private View llayoutTab2View;

  private View editPatienIdcardTypeView;

  private View tv_patien_birthdayView;

  private View tv_patien_sexView;

  private View editPatienConnectView;

  private View txtPatienSendCodeView;

  private View editInfoCountryView;

  private View editInfoNationView;

  private View editInfoNowAddressView;

  private View editOtherIdcardTypeView;

  private View txtCommitView;

  /**
   * The back button is bound only for its click and has no matching field on the activity, so this
   * is the only reference to it.
   */
  private View imgBackView;

  /**
   * Searches from the activity window's decor view, so every id used below must exist somewhere in
   * the window's view hierarchy.
   */
  public AddPatienActivity_ViewBinding(AddPatienActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that is searched for each id; target is final because the anonymous
   * listeners capture it. Each findRequired* call throws if its id is absent, and its description
   * string names the field or method, so a layout that lacks any of these ids stops binding at
   * that lookup.
   */
  public AddPatienActivity_ViewBinding(final AddPatienActivity target, View source) {
    this.target = target;

    target.txtTab1 = Utils.findRequiredViewAsType(source, R.id.txt_tab_1, "field 'txtTab1'", TextView.class);
    target.viewTab1 = Utils.findRequiredView(source, R.id.view_tab_1, "field 'viewTab1'");
    // view is reused for each clickable view: it is looked up untyped, cast for the activity
    // field, remembered in a private field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.llayout_tab_1, "field 'llayoutTab1' and method 'onViewClicked'");
    target.llayoutTab1 = Utils.castView(view, R.id.llayout_tab_1, "field 'llayoutTab1'", LinearLayout.class);
    llayoutTab1View = view;
    // Every listener forwards the clicked view to the same onViewClicked(View), so the activity
    // must tell the sources apart by view id; the debouncing base class collapses rapid repeated
    // clicks into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTab2 = Utils.findRequiredViewAsType(source, R.id.txt_tab_2, "field 'txtTab2'", TextView.class);
    target.viewTab2 = Utils.findRequiredView(source, R.id.view_tab_2, "field 'viewTab2'");
    view = Utils.findRequiredView(source, R.id.llayout_tab_2, "field 'llayoutTab2' and method 'onViewClicked'");
    target.llayoutTab2 = Utils.castView(view, R.id.llayout_tab_2, "field 'llayoutTab2'", LinearLayout.class);
    llayoutTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPatienName = Utils.findRequiredViewAsType(source, R.id.edit_patien_name, "field 'editPatienName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_patien_idcard_type, "field 'editPatienIdcardType' and method 'onViewClicked'");
    target.editPatienIdcardType = Utils.castView(view, R.id.edit_patien_idcard_type, "field 'editPatienIdcardType'", EditText.class);
    editPatienIdcardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPatienIdnumber = Utils.findRequiredViewAsType(source, R.id.edit_patien_idnumber, "field 'editPatienIdnumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_patien_birthday, "field 'tv_patien_birthday' and method 'onViewClicked'");
    target.tv_patien_birthday = Utils.castView(view, R.id.tv_patien_birthday, "field 'tv_patien_birthday'", TextView.class);
    tv_patien_birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_patien_sex, "field 'tv_patien_sex' and method 'onViewClicked'");
    target.tv_patien_sex = Utils.castView(view, R.id.tv_patien_sex, "field 'tv_patien_sex'", TextView.class);
    tv_patien_sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_patien_connect, "field 'editPatienConnect' and method 'onViewClicked'");
    target.editPatienConnect = Utils.castView(view, R.id.edit_patien_connect, "field 'editPatienConnect'", EditText.class);
    editPatienConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPatienPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_patien_phone_number, "field 'editPatienPhoneNumber'", EditText.class);
    target.editPatienCode = Utils.findRequiredViewAsType(source, R.id.edit_patien_code, "field 'editPatienCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_patien_send_code, "field 'txtPatienSendCode' and method 'onViewClicked'");
    target.txtPatienSendCode = Utils.castView(view, R.id.txt_patien_send_code, "field 'txtPatienSendCode'", TextView.class);
    txtPatienSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_info_country, "field 'editInfoCountry' and method 'onViewClicked'");
    target.editInfoCountry = Utils.castView(view, R.id.edit_info_country, "field 'editInfoCountry'", EditText.class);
    editInfoCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_info_nation, "field 'editInfoNation' and method 'onViewClicked'");
    target.editInfoNation = Utils.castView(view, R.id.edit_info_nation, "field 'editInfoNation'", EditText.class);
    editInfoNationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_info_now_address, "field 'editInfoNowAddress' and method 'onViewClicked'");
    target.editInfoNowAddress = Utils.castView(view, R.id.edit_info_now_address, "field 'editInfoNowAddress'", EditText.class);
    editInfoNowAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editInfoDetailAddress = Utils.findRequiredViewAsType(source, R.id.edit_info_detail_address, "field 'editInfoDetailAddress'", EditText.class);
    target.editInfoWork = Utils.findRequiredViewAsType(source, R.id.edit_info_work, "field 'editInfoWork'", EditText.class);
    target.txtOtherTitle = Utils.findRequiredViewAsType(source, R.id.txt_other_title, "field 'txtOtherTitle'", TextView.class);
    target.editOtherName = Utils.findRequiredViewAsType(source, R.id.edit_other_name, "field 'editOtherName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_other_idcard_type, "field 'editOtherIdcardType' and method 'onViewClicked'");
    target.editOtherIdcardType = Utils.castView(view, R.id.edit_other_idcard_type, "field 'editOtherIdcardType'", EditText.class);
    editOtherIdcardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editOtherIdnumber = Utils.findRequiredViewAsType(source, R.id.edit_other_idnumber, "field 'editOtherIdnumber'", EditText.class);
    target.editOtherPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_other_phone_number, "field 'editOtherPhoneNumber'", EditText.class);
    // The switch is looked up as the project's own MySwitchButton type, so the layout must use
    // that class for this id or the typed lookup fails.
    target.mySwitchButton = Utils.findRequiredViewAsType(source, R.id.mySwitchButton, "field 'mySwitchButton'", MySwitchButton.class);
    view = Utils.findRequiredView(source, R.id.txt_commit, "field 'txtCommit' and method 'onViewClicked'");
    target.txtCommit = Utils.castView(view, R.id.txt_commit, "field 'txtCommit'", TextView.class);
    txtCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These containers, the id-number label and the card-number field are bound as fields only,
    // with no click handling, so this class keeps nothing for them.
    target.llayout_other_idcard_type = Utils.findRequiredViewAsType(source, R.id.llayout_other_idcard_type, "field 'llayout_other_idcard_type'", LinearLayout.class);
    target.txt_idnumber = Utils.findRequiredViewAsType(source, R.id.txt_idnumber, "field 'txt_idnumber'", TextView.class);
    target.llayout_work = Utils.findRequiredViewAsType(source, R.id.llayout_work, "field 'llayout_work'", LinearLayout.class);
    target.llayout_patien_idnumber = Utils.findRequiredViewAsType(source, R.id.llayout_patien_idnumber, "field 'llayout_patien_idnumber'", LinearLayout.class);
    target.llayout_patien_idcard_type = Utils.findRequiredViewAsType(source, R.id.llayout_patien_idcard_type, "field 'llayout_patien_idcard_type'", LinearLayout.class);
    target.llayout_patien_connect = Utils.findRequiredViewAsType(source, R.id.llayout_patien_connect, "field 'llayout_patien_connect'", LinearLayout.class);
    target.et_card_no = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'et_card_no'", EditText.class);
    // img_back is bound only for clicks, which is why its description names just the method and no
    // field is assigned.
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
    // target is read and cleared before anything else, so a second call throws
    // IllegalStateException instead of clearing the fields twice.
    AddPatienActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view; after this the activity must not use
    // these fields.
    target.txtTab1 = null;
    target.viewTab1 = null;
    target.llayoutTab1 = null;
    target.txtTab2 = null;
    target.viewTab2 = null;
    target.llayoutTab2 = null;
    target.editPatienName = null;
    target.editPatienIdcardType = null;
    target.editPatienIdnumber = null;
    target.tv_patien_birthday = null;
    target.tv_patien_sex = null;
    target.editPatienConnect = null;
    target.editPatienPhoneNumber = null;
    target.editPatienCode = null;
    target.txtPatienSendCode = null;
    target.editInfoCountry = null;
    target.editInfoNation = null;
    target.editInfoNowAddress = null;
    target.editInfoDetailAddress = null;
    target.editInfoWork = null;
    target.txtOtherTitle = null;
    target.editOtherName = null;
    target.editOtherIdcardType = null;
    target.editOtherIdnumber = null;
    target.editOtherPhoneNumber = null;
    target.mySwitchButton = null;
    target.txtCommit = null;
    target.llayout_other_idcard_type = null;
    target.txt_idnumber = null;
    target.llayout_work = null;
    target.llayout_patien_idnumber = null;
    target.llayout_patien_idcard_type = null;
    target.llayout_patien_connect = null;
    target.et_card_no = null;

    // Removing each listener breaks the link from the view to the listener, which captures the
    // activity; the private view references are then cleared as well.
    llayoutTab1View.setOnClickListener(null);
    llayoutTab1View = null;
    llayoutTab2View.setOnClickListener(null);
    llayoutTab2View = null;
    editPatienIdcardTypeView.setOnClickListener(null);
    editPatienIdcardTypeView = null;
    tv_patien_birthdayView.setOnClickListener(null);
    tv_patien_birthdayView = null;
    tv_patien_sexView.setOnClickListener(null);
    tv_patien_sexView = null;
    editPatienConnectView.setOnClickListener(null);
    editPatienConnectView = null;
    txtPatienSendCodeView.setOnClickListener(null);
    txtPatienSendCodeView = null;
    editInfoCountryView.setOnClickListener(null);
    editInfoCountryView = null;
    editInfoNationView.setOnClickListener(null);
    editInfoNationView = null;
    editInfoNowAddressView.setOnClickListener(null);
    editInfoNowAddressView = null;
    editOtherIdcardTypeView.setOnClickListener(null);
    editOtherIdcardTypeView = null;
    txtCommitView.setOnClickListener(null);
    txtCommitView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
