package com.lannevan.tfwkpatients.ui.fzxz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLEditText;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.custom.MySwitchButton;

/**
 * Binds the views of CommitFuZhenActivity and sends all clicks to its onViewClicked. unbind may
 * run once only; a second call throws.
 */
public class CommitFuZhenActivity_ViewBinding implements Unbinder {
  private CommitFuZhenActivity target;

  private View ivImgBingliView;

  private View ivImgChufangView;

  private View ivImgYibaokaView;

  private View tvFuzhenfangshiView;

  private View tvFundTypeView;

  private View btNextView;

  public CommitFuZhenActivity_ViewBinding(CommitFuZhenActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CommitFuZhenActivity_ViewBinding(final CommitFuZhenActivity target, View source) {
    this.target = target;

    View view;
    target.etMiaoshu = Utils.findRequiredViewAsType(source, R.id.et_miaoshu, "field 'etMiaoshu'", BLEditText.class);
    target.etGouyao = Utils.findRequiredViewAsType(source, R.id.et_gouyao, "field 'etGouyao'", BLEditText.class);
    target.etShijian = Utils.findRequiredViewAsType(source, R.id.et_shijian, "field 'etShijian'", BLEditText.class);
    // findRequiredView throws if the id is missing, and the quoted text names the field and method
    // in that error. The View is also kept here so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_img_bingli, "field 'ivImgBingli' and method 'onViewClicked'");
    target.ivImgBingli = Utils.castView(view, R.id.iv_img_bingli, "field 'ivImgBingli'", ImageView.class);
    ivImgBingliView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap opens a picker or submits
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Five views and bt_next share this one handler, which must tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img_chufang, "field 'ivImgChufang' and method 'onViewClicked'");
    target.ivImgChufang = Utils.castView(view, R.id.iv_img_chufang, "field 'ivImgChufang'", ImageView.class);
    ivImgChufangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img_yibaoka, "field 'ivImgYibaoka' and method 'onViewClicked'");
    target.ivImgYibaoka = Utils.castView(view, R.id.iv_img_yibaoka, "field 'ivImgYibaoka'", ImageView.class);
    ivImgYibaokaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuzhenfangshi, "field 'tvFuzhenfangshi' and method 'onViewClicked'");
    target.tvFuzhenfangshi = Utils.castView(view, R.id.tv_fuzhenfangshi, "field 'tvFuzhenfangshi'", TextView.class);
    tvFuzhenfangshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fundType, "field 'tvFundType' and method 'onViewClicked'");
    target.tvFundType = Utils.castView(view, R.id.tv_fundType, "field 'tvFundType'", TextView.class);
    tvFundTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are bound as plain View, so the matching activity fields must accept a View.
    target.viewYibaoka = Utils.findRequiredView(source, R.id.view_yibaoka, "field 'viewYibaoka'");
    target.viewfundType = Utils.findRequiredView(source, R.id.view_fundType, "field 'viewfundType'");
    target.viewHospFlag = Utils.findRequiredView(source, R.id.view_hospflag, "field 'viewHospFlag'");
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.sbtnHospFlag = Utils.findRequiredViewAsType(source, R.id.mySwitchButton, "field 'sbtnHospFlag'", MySwitchButton.class);
    // bt_next only gets a click handler and no field. Its View is kept only so unbind can clear
    // the listener.
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onViewClicked'");
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommitFuZhenActivity target = this.target;
    // Nulling target first makes a repeated unbind fail at once instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMiaoshu = null;
    target.etGouyao = null;
    target.etShijian = null;
    target.ivImgBingli = null;
    target.ivImgChufang = null;
    target.ivImgYibaoka = null;
    target.tvFuzhenfangshi = null;
    target.tvFundType = null;
    target.viewYibaoka = null;
    target.viewfundType = null;
    target.viewHospFlag = null;
    target.rv1 = null;
    target.sbtnHospFlag = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // callbacks.
    ivImgBingliView.setOnClickListener(null);
    ivImgBingliView = null;
    ivImgChufangView.setOnClickListener(null);
    ivImgChufangView = null;
    ivImgYibaokaView.setOnClickListener(null);
    ivImgYibaokaView = null;
    tvFuzhenfangshiView.setOnClickListener(null);
    tvFuzhenfangshiView = null;
    tvFundTypeView.setOnClickListener(null);
    tvFundTypeView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
