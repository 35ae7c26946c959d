/*
 * Binds the views of a DoctorSelectView from a source view tree, wires up its click handlers, and
 * undoes both in unbind. The two-argument constructor looks up each required view by id and stores
 * it, cast, in the matching field of the target. For clickable rows it attaches a debouncing
 * listener that forwards to the target's onViewClicked or clickPaixu. Every view that gets a
 * listener is also kept in one of this class's own fields, so unbind can remove that listener
 * later. unbind may run only once after binding: it nulls the target's fields, removes all seven
 * listeners and drops its own references.
 */
package com.lannevan.tfwkpatients.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLRadioGroup;
import com.lannevan.tfwkpatients.R;

/**
 * Holds the target from construction until unbind; once unbind sets it to null, a second unbind
 * throws.
 */
public class DoctorSelectView_ViewBinding implements Unbinder {
  private DoctorSelectView target;

  /**
   * Each view field keeps one view that was given a click listener, so unbind can detach it; there
   * is one field per setOnClickListener call.
   */
  private View view7f090652;

  private View view7f090653;

  private View view7f090654;

  private View view7f09064c;

  private View view7f09064b;

  private View view7f09064a;

  private View view7f090649;

  @UiThread
  public DoctorSelectView_ViewBinding(DoctorSelectView target) {
    // Passes the target as the source too, so every id is searched inside the target's own
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public DoctorSelectView_ViewBinding(final DoctorSelectView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvPaixu = Utils.findRequiredViewAsType(source, R.id.tv_paixu, "field 'tvPaixu'", TextView.class);
    target.ivPaixu = Utils.findRequiredViewAsType(source, R.id.iv_paixu, "field 'ivPaixu'", ImageView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.ivDepartment = Utils.findRequiredViewAsType(source, R.id.iv_department, "field 'ivDepartment'", ImageView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.ivPaixuWenzhen = Utils.findRequiredViewAsType(source, R.id.iv_paixu_wenzhen, "field 'ivPaixuWenzhen'", ImageView.class);
    target.ivPaixuHaoping = Utils.findRequiredViewAsType(source, R.id.iv_paixu_haoping, "field 'ivPaixuHaoping'", ImageView.class);
    target.ivPaixuFuwu = Utils.findRequiredViewAsType(source, R.id.iv_paixu_fuwu, "field 'ivPaixuFuwu'", ImageView.class);
    target.viewPaixu = Utils.findRequiredViewAsType(source, R.id.view_paixu, "field 'viewPaixu'", RelativeLayout.class);
    target.rvKeshiLeft = Utils.findRequiredViewAsType(source, R.id.rv_keshi_left, "field 'rvKeshiLeft'", RecyclerView.class);
    target.rvKeshiRight = Utils.findRequiredViewAsType(source, R.id.rv_keshi_right, "field 'rvKeshiRight'", RecyclerView.class);
    target.viewKeshi = Utils.findRequiredViewAsType(source, R.id.view_keshi, "field 'viewKeshi'", RelativeLayout.class);
    target.viewShaixuan = Utils.findRequiredViewAsType(source, R.id.view_shaixuan, "field 'viewShaixuan'", RelativeLayout.class);
    // Looked up once and then cast, because the same view serves both as the target's field and as
    // the holder of the listener.
    view = Utils.findRequiredView(source, R.id.view_select_department, "field 'viewSelectDepartment' and method 'onViewClicked'");
    target.viewSelectDepartment = Utils.castView(view, R.id.view_select_department, "field 'viewSelectDepartment'", RelativeLayout.class);
    view7f090652 = view;
    // The debouncing listener ignores further clicks until the current one's posted reset has run,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Divider views are stored as plain View, so no cast is needed.
    target.viewDividerDepartment = Utils.findRequiredView(source, R.id.view_divider_department, "field 'viewDividerDepartment'");
    view = Utils.findRequiredView(source, R.id.view_select_paixu, "field 'viewSelectPaixU' and method 'onViewClicked'");
    target.viewSelectPaixU = Utils.castView(view, R.id.view_select_paixu, "field 'viewSelectPaixU'", RelativeLayout.class);
    view7f090653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewDividerPaixu = Utils.findRequiredView(source, R.id.view_divider_paixu, "field 'viewDividerPaixu'");
    target.ivPaixuHuifu = Utils.findRequiredViewAsType(source, R.id.iv_paixu_huifu, "field 'ivPaixuHuifu'", ImageView.class);
    target.rbTypeAll = Utils.findRequiredViewAsType(source, R.id.rb_type_all, "field 'rbTypeAll'", BLRadioButton.class);
    target.rbTypeDoc = Utils.findRequiredViewAsType(source, R.id.rb_type_doc, "field 'rbTypeDoc'", BLRadioButton.class);
    target.rbTypeCall = Utils.findRequiredViewAsType(source, R.id.rb_type_call, "field 'rbTypeCall'", BLRadioButton.class);
    target.rbTypeVideo = Utils.findRequiredViewAsType(source, R.id.rb_type_video, "field 'rbTypeVideo'", BLRadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", BLRadioGroup.class);
    // This row is bound only for its click, with no field on the target, so view7f090654 is the
    // only reference kept to it.
    view = Utils.findRequiredView(source, R.id.view_select_select, "method 'onViewClicked'");
    view7f090654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The wenzhen, huifu, haoping and fuwu sort rows all call clickPaixu, which gets the tapped
    // view and can tell them apart by its id.
    view = Utils.findRequiredView(source, R.id.view_paixu_wenzhen, "method 'clickPaixu'");
    view7f09064c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPaixu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_paixu_huifu, "method 'clickPaixu' and method 'onViewClicked'");
    view7f09064b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // On this row clickPaixu always runs first, then the no-argument onViewClicked, which is a
        // different overload from the one the other rows call.
        target.clickPaixu(p0);
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_paixu_haoping, "method 'clickPaixu'");
    view7f09064a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPaixu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_paixu_fuwu, "method 'clickPaixu'");
    view7f090649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPaixu(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so the rest of the method can still
    // reach the target's members.
    DoctorSelectView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the target from holding views after its layout is gone.
    target.tvPaixu = null;
    target.ivPaixu = null;
    target.tvDepartment = null;
    target.ivDepartment = null;
    target.tvSelect = null;
    target.ivSelect = null;
    target.ivPaixuWenzhen = null;
    target.ivPaixuHaoping = null;
    target.ivPaixuFuwu = null;
    target.viewPaixu = null;
    target.rvKeshiLeft = null;
    target.rvKeshiRight = null;
    target.viewKeshi = null;
    target.viewShaixuan = null;
    target.viewSelectDepartment = null;
    target.viewDividerDepartment = null;
    target.viewSelectPaixU = null;
    target.viewDividerPaixu = null;
    target.ivPaixuHuifu = null;
    target.rbTypeAll = null;
    target.rbTypeDoc = null;
    target.rbTypeCall = null;
    target.rbTypeVideo = null;
    target.rgType = null;

    // Each listener is removed before its field is cleared, because the anonymous listeners
    // capture target and would keep it reachable from the views.
    view7f090652.setOnClickListener(null);
    view7f090652 = null;
    view7f090653.setOnClickListener(null);
    view7f090653 = null;
    view7f090654.setOnClickListener(null);
    view7f090654 = null;
    view7f09064c.setOnClickListener(null);
    view7f09064c = null;
    view7f09064b.setOnClickListener(null);
    view7f09064b = null;
    view7f09064a.setOnClickListener(null);
    view7f09064a = null;
    view7f090649.setOnClickListener(null);
    view7f090649 = null;
  }
}
