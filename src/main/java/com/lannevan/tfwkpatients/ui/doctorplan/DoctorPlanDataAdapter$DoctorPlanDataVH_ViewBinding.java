/*
 * Connects the fields of DoctorPlanDataAdapter.DoctorPlanDataVH to the views of one date cell by
 * id, and releases them again in unbind. Each lookup is required and cast to the field's declared
 * type, so a layout that lacks one of these ids, or has a view of another type, fails when the
 * holder is bound.
 */
package com.lannevan.tfwkpatients.ui.doctorplan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.lannevan.tfwkpatients.R;

public class DoctorPlanDataAdapter$DoctorPlanDataVH_ViewBinding implements Unbinder {
  private DoctorPlanDataAdapter.DoctorPlanDataVH target;

  public DoctorPlanDataAdapter$DoctorPlanDataVH_ViewBinding(
      DoctorPlanDataAdapter.DoctorPlanDataVH target, View source) {
    this.target = target;

    target.viewBgW = Utils.findRequiredViewAsType(source, R.id.view_bg_w, "field 'viewBgW'", BLView.class);
    target.viewBgB = Utils.findRequiredViewAsType(source, R.id.view_bg_b, "field 'viewBgB'", BLView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.viewBgHas = Utils.findRequiredViewAsType(source, R.id.view_bg_has, "field 'viewBgHas'", BLView.class);
    target.tvHas = Utils.findRequiredViewAsType(source, R.id.tv_has, "field 'tvHas'", BLTextView.class);
  }

  @Override
  public void unbind() {
    DoctorPlanDataAdapter.DoctorPlanDataVH target = this.target;
    // A second unbind throws. The holder reference is dropped first, then each field is nulled, so
    // the holder no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBgW = null;
    target.viewBgB = null;
    target.tvWeek = null;
    target.tvDate = null;
    target.viewBgHas = null;
    target.tvHas = null;
  }
}
