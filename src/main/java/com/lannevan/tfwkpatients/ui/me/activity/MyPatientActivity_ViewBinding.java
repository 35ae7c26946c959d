/*
 * Connects MyPatientActivity's @BindView fields to views in its layout and clears them again. The
 * one-argument constructor uses the activity window's decor view as the source, and the
 * two-argument one looks up each id in that source and assigns the typed view to the matching
 * field. unbind sets every field and the stored target to null, so a second call throws
 * IllegalStateException.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyPatientActivity_ViewBinding implements Unbinder {
  private MyPatientActivity target;

  public MyPatientActivity_ViewBinding(MyPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPatientActivity_ViewBinding(MyPatientActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, when
    // the id is missing or the view has another type.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtCommit = Utils.findRequiredViewAsType(source, R.id.txt_commit, "field 'txtCommit'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.my_patient_recyclerview, "field 'recyclerview'", RecyclerView.class);
    // topView is bound as a plain View, so no type is checked for it.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.ptrClassicFrameLayout, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.txt_tips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txt_tips'", TextView.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
    target.qrLL = Utils.findRequiredViewAsType(source, R.id.qr_ll, "field 'qrLL'", LinearLayoutCompat.class);
    target.qrTv = Utils.findRequiredViewAsType(source, R.id.qr_tv, "field 'qrTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPatientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.imgBack = null;
    target.txtTitle = null;
    target.txtCommit = null;
    target.recyclerview = null;
    target.topView = null;
    target.txtRight = null;
    target.mPtrFrame = null;
    target.txt_tips = null;
    target.qrCode = null;
    target.qrLL = null;
    target.qrTv = null;
  }
}
