/*
 * Binds WenzhenDetailActivity's seventeen view fields and its one back-button click. The
 * constructor finds each view under source and sends img_back clicks to onViewClicked. A missing
 * id or a view of the wrong type throws IllegalStateException naming the field. unbind may run
 * once; it nulls the fields and removes the listener.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;

public class WenzhenDetailActivity_ViewBinding implements Unbinder {
  private WenzhenDetailActivity target;

  /**
   * Held only so unbind can remove the back button's listener.
   */
  private View view2131296791;

  public WenzhenDetailActivity_ViewBinding(WenzhenDetailActivity target) {
    // Searches the window decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WenzhenDetailActivity_ViewBinding(final WenzhenDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtNo = Utils.findRequiredViewAsType(source, R.id.txt_no, "field 'mTxtNo'", TextView.class);
    target.mTxtBlhao = Utils.findRequiredViewAsType(source, R.id.txt_blhao, "field 'mTxtBlhao'", TextView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtRoom = Utils.findRequiredViewAsType(source, R.id.txt_room, "field 'mTxtRoom'", TextView.class);
    target.mTxtDoctor = Utils.findRequiredViewAsType(source, R.id.txt_doctor, "field 'mTxtDoctor'", TextView.class);
    target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mTxtDate'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.mTxtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'mTxtMoney'", TextView.class);
    target.mTxtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'mTxtType'", TextView.class);
    target.mTxtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'mTxtInfo'", TextView.class);
    target.mTxtDes = Utils.findRequiredViewAsType(source, R.id.txt_des, "field 'mTxtDes'", TextView.class);
    target.mTxtSOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_s_order_time, "field 'mTxtSOrderTime'", TextView.class);
    target.rv_pic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rv_pic'", RecyclerView.class);
    target.txt_code = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txt_code'", TextView.class);
    // view_code is declared as a plain View, so it is found without a type check or cast.
    target.view_code = Utils.findRequiredView(source, R.id.view_code, "field 'view_code'");
    target.tv_bqzl = Utils.findRequiredViewAsType(source, R.id.tv_bqzl, "field 'tv_bqzl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296791 = view;
    // Debounced: a quick second tap on back is dropped until the library re-enables clicks on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WenzhenDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtNo = null;
    target.mTxtBlhao = null;
    target.mTxtName = null;
    target.mTxtRoom = null;
    target.mTxtDoctor = null;
    target.mTxtDate = null;
    target.tv_date = null;
    target.mTxtMoney = null;
    target.mTxtType = null;
    target.mTxtInfo = null;
    target.mTxtDes = null;
    target.mTxtSOrderTime = null;
    target.rv_pic = null;
    target.txt_code = null;
    target.view_code = null;
    target.tv_bqzl = null;

    // Removed through the stored view, not a new lookup, then the reference is dropped.
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
  }
}
