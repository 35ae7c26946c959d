/*
 * Binds DoctorDetailActivity's view fields to views found by id under a root view, routes taps on
 * nine of them to the activity's onViewClicked method, and undoes all of it in unbind. The
 * constructor looks up each view with ButterKnife's required-view helpers and assigns it to the
 * matching target field. For each clickable view it installs a DebouncingOnClickListener and keeps
 * the view in a private field. unbind may run only once: it clears the target reference and every
 * bound field, then detaches and drops each stored clickable view.
 */
package com.lannevan.tfwkpatients.ui.doctordetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLCheckBox;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shehuan.niv.NiceImageView;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.utils.XRecyclerViewUtil;
import com.zhy.view.flowlayout.FlowLayout;

public class DoctorDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private DoctorDetailActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners. Each listener captures the
   * activity, so leaving it attached would keep the activity reachable from the view.
   */
  private View view7f090616;

  private View view7f090568;

  private View view7f09054e;

  private View view7f09061a;

  private View view7f09061c;

  private View view7f090619;

  private View view7f09064f;

  private View view7f090547;

  private View view7f0904cb;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set; before that the ids are not under the decor view and the required lookups fail.
   */
  public DoctorDetailActivity_ViewBinding(DoctorDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorDetailActivity_ViewBinding(final DoctorDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the lookup result while the view is cast into its
    // field, stored for unbind and given its listener.
    View view;
    // Each required lookup throws if the id is absent from the layout or the view is not of the
    // given class; the quoted description names the field or method in that error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", NiceImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZhicheng = Utils.findRequiredViewAsType(source, R.id.tv_zhicheng, "field 'tvZhicheng'", TextView.class);
    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
    // For a view that is both a field and a click target, the untyped lookup comes first, so the
    // same View can be cast into the field and also kept as a plain View for listener removal.
    view = Utils.findRequiredView(source, R.id.view_follow, "field 'viewFollow' and method 'onViewClicked'");
    target.viewFollow = Utils.castView(view, R.id.view_follow, "field 'viewFollow'", BLRelativeLayout.class);
    view7f090616 = view;
    // The debouncing listener filters out rapid repeat taps, so a double tap normally reaches
    // onViewClicked once; the tapped view is passed through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unfollow, "field 'tvUnfollow' and method 'onViewClicked'");
    target.tvUnfollow = Utils.castView(view, R.id.tv_unfollow, "field 'tvUnfollow'", BLTextView.class);
    view7f090568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
    target.tvPingjiaFen = Utils.findRequiredViewAsType(source, R.id.tv_pingjia_fen, "field 'tvPingjiaFen'", TextView.class);
    target.tvFuwuFen = Utils.findRequiredViewAsType(source, R.id.tv_fuwu_fen, "field 'tvFuwuFen'", TextView.class);
    target.tvGuanzhuNum = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu_num, "field 'tvGuanzhuNum'", TextView.class);
    target.tvTimeLong = Utils.findRequiredViewAsType(source, R.id.tv_time_long, "field 'tvTimeLong'", TextView.class);
    target.rvShanchang = Utils.findRequiredViewAsType(source, R.id.rv_shanchang, "field 'rvShanchang'", FlowLayout.class);
    target.tvJianjieContent = Utils.findRequiredViewAsType(source, R.id.tv_jianjie_content, "field 'tvJianjieContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_detail, "field 'tvSeeDetail' and method 'onViewClicked'");
    target.tvSeeDetail = Utils.castView(view, R.id.tv_see_detail, "field 'tvSeeDetail'", BLTextView.class);
    view7f09054e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cbCheck gets a field but no click listener here.
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", BLCheckBox.class);
    view = Utils.findRequiredView(source, R.id.view_fuwu_doc, "field 'viewFuwuDoc' and method 'onViewClicked'");
    target.viewFuwuDoc = Utils.castView(view, R.id.view_fuwu_doc, "field 'viewFuwuDoc'", LinearLayout.class);
    view7f09061a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_fuwu_video, "field 'viewFuwuVideo' and method 'onViewClicked'");
    target.viewFuwuVideo = Utils.castView(view, R.id.view_fuwu_video, "field 'viewFuwuVideo'", LinearLayout.class);
    view7f09061c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_fuwu_call, "field 'viewFuwuCall' and method 'onViewClicked'");
    target.viewFuwuCall = Utils.castView(view, R.id.view_fuwu_call, "field 'viewFuwuCall'", LinearLayout.class);
    view7f090619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewDoctorServer = Utils.findRequiredViewAsType(source, R.id.view_doctor_server, "field 'viewDoctorServer'", LinearLayout.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mrv_wzjl = Utils.findRequiredViewAsType(source, R.id.mrv_wzjl, "field 'mrv_wzjl'", XRecyclerViewUtil.class);
    target.mrv_yxjt = Utils.findRequiredViewAsType(source, R.id.mrv_yxjt, "field 'mrv_yxjt'", XRecyclerViewUtil.class);
    target.tvCostDoc = Utils.findRequiredViewAsType(source, R.id.tv_cost_doc, "field 'tvCostDoc'", TextView.class);
    target.tvCostVideo = Utils.findRequiredViewAsType(source, R.id.tv_cost_video, "field 'tvCostVideo'", TextView.class);
    target.tvCostCall = Utils.findRequiredViewAsType(source, R.id.tv_cost_call, "field 'tvCostCall'", TextView.class);
    // These three ids have no field in the activity; they are looked up only to receive the shared
    // click handler. Their views are still stored so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.view_pingjia, "method 'onViewClicked'");
    view7f09064f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    view7f090547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
    view7f0904cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the fields below can still be nulled
    // after this.target is reset.
    DoctorDetailActivity target = this.target;
    // A second call finds target already null and fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released even if the activity object lives
    // on.
    target.txtTitle = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvZhicheng = null;
    target.tvKeshi = null;
    target.viewFollow = null;
    target.tvUnfollow = null;
    target.tvPingjia = null;
    target.tvPingjiaFen = null;
    target.tvFuwuFen = null;
    target.tvGuanzhuNum = null;
    target.tvTimeLong = null;
    target.rvShanchang = null;
    target.tvJianjieContent = null;
    target.tvSeeDetail = null;
    target.cbCheck = null;
    target.viewFuwuDoc = null;
    target.viewFuwuVideo = null;
    target.viewFuwuCall = null;
    target.viewDoctorServer = null;
    target.mSmartRefresh = null;
    target.mrv_wzjl = null;
    target.mrv_yxjt = null;
    target.tvCostDoc = null;
    target.tvCostVideo = null;
    target.tvCostCall = null;

    // Each listener holds the activity, so removing it breaks the view-to-activity reference; the
    // stored field is then nulled too.
    view7f090616.setOnClickListener(null);
    view7f090616 = null;
    view7f090568.setOnClickListener(null);
    view7f090568 = null;
    view7f09054e.setOnClickListener(null);
    view7f09054e = null;
    view7f09061a.setOnClickListener(null);
    view7f09061a = null;
    view7f09061c.setOnClickListener(null);
    view7f09061c = null;
    view7f090619.setOnClickListener(null);
    view7f090619 = null;
    view7f09064f.setOnClickListener(null);
    view7f09064f = null;
    view7f090547.setOnClickListener(null);
    view7f090547 = null;
    view7f0904cb.setOnClickListener(null);
    view7f0904cb = null;
  }
}
