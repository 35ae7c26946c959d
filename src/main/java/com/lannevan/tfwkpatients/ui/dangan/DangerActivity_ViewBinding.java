/*
 * Connects DangerActivity's annotated fields and update-button handler to the views in its layout.
 * The constructor looks up each required view by id and stores it in the activity's fields, and it
 * attaches a debouncing click listener that calls onViewClicked. unbind undoes all of this and may
 * run only once.
 */
package com.lannevan.tfwkpatients.ui.dangan;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLCheckBox;
import com.noober.background.view.BLTextView;
import com.lannevan.tfwkpatients.R;

public class DangerActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields. Nulling it marks the binding as spent.
   */
  private DangerActivity target;

  /**
   * Kept separately from target.btUpdate so unbind can remove the click listener after the
   * activity field is nulled.
   */
  private View btUpdateView;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set
   * when this runs.
   */
  public DangerActivity_ViewBinding(DangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DangerActivity_ViewBinding(final DangerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view has a different type, so layout and field types must stay in step.
    target.cbXiyan = Utils.findRequiredViewAsType(source, R.id.cb_xiyan, "field 'cbXiyan'", BLCheckBox.class);
    target.cbHejiu = Utils.findRequiredViewAsType(source, R.id.cb_hejiu, "field 'cbHejiu'", BLCheckBox.class);
    target.cbGaoxueya = Utils.findRequiredViewAsType(source, R.id.cb_gaoxueya, "field 'cbGaoxueya'", BLCheckBox.class);
    target.cbXuezhi = Utils.findRequiredViewAsType(source, R.id.cb_xuezhi, "field 'cbXuezhi'", BLCheckBox.class);
    target.cbTangniaobing = Utils.findRequiredViewAsType(source, R.id.cb_tangniaobing, "field 'cbTangniaobing'", BLCheckBox.class);
    target.cbJiwangWu = Utils.findRequiredViewAsType(source, R.id.cb_jiwang_wu, "field 'cbJiwangWu'", CheckBox.class);
    target.cbJiwangGuanxinbing = Utils.findRequiredViewAsType(source, R.id.cb_jiwang_guanxinbing, "field 'cbJiwangGuanxinbing'", CheckBox.class);
    target.cbJiwangXinlishuaijie = Utils.findRequiredViewAsType(source, R.id.cb_jiwang_xinlishuaijie, "field 'cbJiwangXinlishuaijie'", CheckBox.class);
    target.cbJiwangNaoxueguan = Utils.findRequiredViewAsType(source, R.id.cb_jiwang_naoxueguan, "field 'cbJiwangNaoxueguan'", CheckBox.class);
    target.cbJiwangZhouweixueguan = Utils.findRequiredViewAsType(source, R.id.cb_jiwang_zhouweixueguan, "field 'cbJiwangZhouweixueguan'", CheckBox.class);
    target.cbJiwangShenzang = Utils.findRequiredViewAsType(source, R.id.cb_jiwang_shenzang, "field 'cbJiwangShenzang'", CheckBox.class);
    target.cbJiwangQita = Utils.findRequiredViewAsType(source, R.id.cb_jiwang_qita, "field 'cbJiwangQita'", CheckBox.class);
    target.cbJiazuWu = Utils.findRequiredViewAsType(source, R.id.cb_jiazu_wu, "field 'cbJiazuWu'", CheckBox.class);
    target.cbJiazuGaoxueya = Utils.findRequiredViewAsType(source, R.id.cb_jiazu_gaoxueya, "field 'cbJiazuGaoxueya'", CheckBox.class);
    target.cbJiazuTangniaobing = Utils.findRequiredViewAsType(source, R.id.cb_jiazu_tangniaobing, "field 'cbJiazuTangniaobing'", CheckBox.class);
    target.cbJiazuGuanxinbing = Utils.findRequiredViewAsType(source, R.id.cb_jiazu_guanxinbing, "field 'cbJiazuGuanxinbing'", CheckBox.class);
    target.cbJiazuNaozuzhong = Utils.findRequiredViewAsType(source, R.id.cb_jiazu_naozuzhong, "field 'cbJiazuNaozuzhong'", CheckBox.class);
    target.cbJiazuQita = Utils.findRequiredViewAsType(source, R.id.cb_jiazu_qita, "field 'cbJiazuQita'", CheckBox.class);
    // The update button is looked up once and used twice, as the btUpdate field and as the click
    // target, which is why the message mentions both.
    view = Utils.findRequiredView(source, R.id.bt_update, "field 'btUpdate' and method 'onViewClicked'");
    target.btUpdate = Utils.castView(view, R.id.bt_update, "field 'btUpdate'", BLTextView.class);
    btUpdateView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive too close together, so a
    // quick double tap sends one update request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so the fields can still be cleared after this.target is nulled.
    DangerActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbXiyan = null;
    target.cbHejiu = null;
    target.cbGaoxueya = null;
    target.cbXuezhi = null;
    target.cbTangniaobing = null;
    target.cbJiwangWu = null;
    target.cbJiwangGuanxinbing = null;
    target.cbJiwangXinlishuaijie = null;
    target.cbJiwangNaoxueguan = null;
    target.cbJiwangZhouweixueguan = null;
    target.cbJiwangShenzang = null;
    target.cbJiwangQita = null;
    target.cbJiazuWu = null;
    target.cbJiazuGaoxueya = null;
    target.cbJiazuTangniaobing = null;
    target.cbJiazuGuanxinbing = null;
    target.cbJiazuNaozuzhong = null;
    target.cbJiazuQita = null;
    target.btUpdate = null;

    // Removing the listener stops it from holding the activity after unbinding.
    btUpdateView.setOnClickListener(null);
    btUpdateView = null;
  }
}
