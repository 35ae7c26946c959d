/*
 * Binds the views and click handlers of CommitFuZhenActivity. The constructor looks up each
 * required view by id under a root view (the window's decor view by default) and stores it in the
 * activity's fields. The five tappable image and text views and the next button also get a
 * debounced click listener that forwards the tapped view to target.onViewClicked(View), so that
 * one method tells the taps apart by view. unbind clears those fields and detaches every listener,
 * and a second call throws.
 */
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

public class CommitFuZhenActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, and a null value is how a repeated
   * unbind is detected.
   */
  private CommitFuZhenActivity target;

  /**
   * This field and the other *View fields below keep the clickable views, so unbind can remove
   * their listeners after the activity's fields are nulled.
   */
  private View ivImgBingliView;

  private View ivImgChufangView;

  private View ivImgYibaokaView;

  private View tvFuzhenfangshiView;

  private View tvFundTypeView;

  private View btNextView;

  public CommitFuZhenActivity_ViewBinding(CommitFuZhenActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public CommitFuZhenActivity_ViewBinding(final CommitFuZhenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a BLEditText; the
    // quoted text only names the field in that error.
    target.etMiaoshu = Utils.findRequiredViewAsType(source, R.id.et_miaoshu, "field 'etMiaoshu'", BLEditText.class);
    target.etGouyao = Utils.findRequiredViewAsType(source, R.id.et_gouyao, "field 'etGouyao'", BLEditText.class);
    target.et_shijian = Utils.findRequiredViewAsType(source, R.id.et_shijian, "field 'et_shijian'", BLEditText.class);
    // The view is found and cast in separate steps because the same instance is kept in
    // ivImgBingliView and given a click listener.
    view = Utils.findRequiredView(source, R.id.iv_img_bingli, "field 'ivImgBingli' and method 'onViewClicked'");
    target.ivImgBingli = Utils.castView(view, R.id.iv_img_bingli, "field 'ivImgBingli'", ImageView.class);
    ivImgBingliView = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, and the view is passed on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img_chufang, "field 'iv_img_chufang' and method 'onViewClicked'");
    target.iv_img_chufang = Utils.castView(view, R.id.iv_img_chufang, "field 'iv_img_chufang'", ImageView.class);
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
    // These three are bound as plain View with no cast, so any view type under these ids is
    // accepted.
    target.view_yibaoka = Utils.findRequiredView(source, R.id.view_yibaoka, "field 'view_yibaoka'");
    target.view_fundType = Utils.findRequiredView(source, R.id.view_fundType, "field 'view_fundType'");
    target.view_hospFlag = Utils.findRequiredView(source, R.id.view_hospflag, "field 'view_hospFlag'");
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.mySwitchButton = Utils.findRequiredViewAsType(source, R.id.mySwitchButton, "field 'mySwitchButton'", MySwitchButton.class);
    // bt_next has no activity field; it is looked up only to attach the click listener, and
    // btNextView keeps it for unbind.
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
    // Guards against unbinding twice, which would otherwise fail on the already-nulled listener
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMiaoshu = null;
    target.etGouyao = null;
    target.et_shijian = null;
    target.ivImgBingli = null;
    target.iv_img_chufang = null;
    target.ivImgYibaoka = null;
    target.tvFuzhenfangshi = null;
    target.tvFundType = null;
    target.view_yibaoka = null;
    target.view_fundType = null;
    target.view_hospFlag = null;
    target.rv1 = null;
    target.mySwitchButton = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer reference it once unbound.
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
