/*
 * Connects ZiXunDocActivity's annotated fields and click handler to its layout in the ButterKnife
 * style. The constructor looks up each required view by id, assigns it into the activity's field
 * and wires the three clickable views to onViewClicked. It keeps those three views so unbind can
 * remove their listeners and clear every field. Lookups start from the given root, so the layout
 * must already be set.
 */
package com.lannevan.tfwkpatients.ui.zixun.doc;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLEditText;
import com.lannevan.tfwkpatients.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ZiXunDocActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null so a second unbind can be detected.
   */
  private ZiXunDocActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View viewPerson;

  private View viewAddJibing;

  private View viewBtNext;

  public ZiXunDocActivity_ViewBinding(ZiXunDocActivity target) {
    // Searches from the window's decor view, covering the whole content set by the activity.
    this(target, target.getWindow().getDecorView());
  }

  public ZiXunDocActivity_ViewBinding(final ZiXunDocActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.etWenti = Utils.findRequiredViewAsType(source, R.id.et_wenti, "field 'etWenti'", BLEditText.class);
    target.etBingqing = Utils.findRequiredViewAsType(source, R.id.et_bingqing, "field 'etBingqing'", BLEditText.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    // viewTime is a plain View, so no cast check is made.
    target.viewTime = Utils.findRequiredView(source, R.id.view_time, "field 'viewTime'");
    target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
    target.mIdFlowlayout = Utils.findRequiredViewAsType(source, R.id.fl_jibing, "field 'mIdFlowlayout'", TagFlowLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.view_person, "method 'onViewClicked'");
    viewPerson = view;
    // The debouncing listener ignores a click that arrives right after another one, so rapid taps
    // do not start the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_jibing, "method 'onViewClicked'");
    viewAddJibing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onViewClicked'");
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZiXunDocActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPersonName = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvGender = null;
    target.tvDoctorName = null;
    target.etWenti = null;
    target.etBingqing = null;
    target.rvImg = null;
    target.viewTime = null;
    target.etTime = null;
    target.mIdFlowlayout = null;

    viewPerson.setOnClickListener(null);
    viewPerson = null;
    viewAddJibing.setOnClickListener(null);
    viewAddJibing = null;
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
  }
}
