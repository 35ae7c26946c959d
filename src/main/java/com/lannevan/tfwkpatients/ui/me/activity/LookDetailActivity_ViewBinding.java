/*
 * Connects LookDetailActivity's view fields to the views with matching ids, and routes clicks on
 * img_back and look_wuliu to onViewClicked through DebouncingOnClickListener, which ignores rapid
 * repeat clicks. The two clickable views are kept in fields so unbind can detach their listeners.
 * Every lookup throws if its id is missing from the layout or the view has the wrong type.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;

public class LookDetailActivity_ViewBinding implements Unbinder {
  private LookDetailActivity target;

  private View lookWuliuView;

  private View imgBackView;

  /**
   * With no root given, the activity window's decor view is searched, so the content view must
   * already be set.
   */
  public LookDetailActivity_ViewBinding(LookDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookDetailActivity_ViewBinding(final LookDetailActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.lookDetails_recyclerview_1, "field 'recyclerview1'", RecyclerView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.lookDetails_recyclerview_2, "field 'recyclerview2'", RecyclerView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_age = Utils.findRequiredViewAsType(source, R.id.txt_age, "field 'txt_age'", TextView.class);
    target.txt_sex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'txt_sex'", TextView.class);
    target.txt_caseNumber = Utils.findRequiredViewAsType(source, R.id.txt_caseNumber, "field 'txt_caseNumber'", TextView.class);
    target.txt_pfilingType = Utils.findRequiredViewAsType(source, R.id.txt_pfilingType, "field 'txt_pfilingType'", TextView.class);
    target.txt_orderStatus = Utils.findRequiredViewAsType(source, R.id.txt_orderStatus, "field 'txt_orderStatus'", TextView.class);
    // look_wuliu is both a field and a click source, so it is found as a plain View, kept for
    // unbind, and then cast for the field.
    view = Utils.findRequiredView(source, R.id.look_wuliu, "field 'look_wuliu' and method 'onViewClicked'");
    target.look_wuliu = Utils.castView(view, R.id.look_wuliu, "field 'look_wuliu'", TextView.class);
    lookWuliuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt_branchName = Utils.findRequiredViewAsType(source, R.id.txt_branchName, "field 'txt_branchName'", TextView.class);
    target.txt_createTime = Utils.findRequiredViewAsType(source, R.id.txt_createTime, "field 'txt_createTime'", TextView.class);
    target.txt_cost = Utils.findRequiredViewAsType(source, R.id.txt_cost, "field 'txt_cost'", TextView.class);
    // img_back has no field and is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind may be called once; a second call throws because target was already cleared.
   */
  @Override
  public void unbind() {
    LookDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.recyclerview1 = null;
    target.recyclerview2 = null;
    target.txt_name = null;
    target.txt_age = null;
    target.txt_sex = null;
    target.txt_caseNumber = null;
    target.txt_pfilingType = null;
    target.txt_orderStatus = null;
    target.look_wuliu = null;
    target.txt_branchName = null;
    target.txt_createTime = null;
    target.txt_cost = null;

    // Removing the listeners stops these views from calling onViewClicked on an activity whose
    // fields are now null.
    lookWuliuView.setOnClickListener(null);
    lookWuliuView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
