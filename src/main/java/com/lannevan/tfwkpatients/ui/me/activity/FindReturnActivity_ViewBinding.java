/*
 * Connects FindReturnActivity's view fields to the views with matching ids under a root view, and
 * clears them again on unbind. Each lookup throws if the id is missing or the view has a different
 * type, so the layout must contain all twelve ids.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;

public class FindReturnActivity_ViewBinding implements Unbinder {
  private FindReturnActivity target;

  /**
   * With no root given, the activity window's decor view is searched. That only works after the
   * activity's content view has been set.
   */
  public FindReturnActivity_ViewBinding(FindReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The message string passed with each lookup names the field in the exception raised when the
   * view is absent.
   */
  public FindReturnActivity_ViewBinding(FindReturnActivity target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtAge = Utils.findRequiredViewAsType(source, R.id.txt_age, "field 'txtAge'", TextView.class);
    target.txtSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'txtSex'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.txtQ = Utils.findRequiredViewAsType(source, R.id.txt_q, "field 'txtQ'", TextView.class);
    target.txtD = Utils.findRequiredViewAsType(source, R.id.txt_d, "field 'txtD'", TextView.class);
    target.txtR = Utils.findRequiredViewAsType(source, R.id.txt_r, "field 'txtR'", TextView.class);
    target.tvHaozhuan = Utils.findRequiredViewAsType(source, R.id.tv_haozhuan, "field 'tvHaozhuan'", TextView.class);
    target.tvYongyao = Utils.findRequiredViewAsType(source, R.id.tv_yongyao, "field 'tvYongyao'", TextView.class);
    target.tvZhengzhuang = Utils.findRequiredViewAsType(source, R.id.tv_zhengzhuang, "field 'tvZhengzhuang'", TextView.class);
    target.mrv_img = Utils.findRequiredViewAsType(source, R.id.mrv_img, "field 'mrv_img'", RecyclerView.class);
  }

  /**
   * Clearing target first means a second unbind call fails at the check below, not silently.
   */
  @Override
  public void unbind() {
    FindReturnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference lets the binding stop holding the activity, and the view fields are
    // nulled so the activity stops holding the views.
    this.target = null;

    target.txtName = null;
    target.txtAge = null;
    target.txtSex = null;
    target.txtCode = null;
    target.txtType = null;
    target.txtQ = null;
    target.txtD = null;
    target.txtR = null;
    target.tvHaozhuan = null;
    target.tvYongyao = null;
    target.tvZhengzhuang = null;
    target.mrv_img = null;
  }
}
