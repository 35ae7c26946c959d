/*
 * Wires the views of the doctor plan detail layout into DoctorPlanDetailActivity's fields and
 * sends clicks on four views to the activity's onViewClicked. unbind later undoes all of this. The
 * constructor looks up each view by id under the source view and assigns it to the target. Utils'
 * required lookups throw if an id is missing or the view has the wrong type. The four clickable
 * views are also kept in this object's own fields so that unbind can detach their listeners.
 * unbind may run only once, because a second call throws.
 */
package com.lannevan.tfwkpatients.ui.doctorplan.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.shehuan.niv.NiceImageView;
import com.lannevan.tfwkpatients.R;
import com.zhy.view.flowlayout.FlowLayout;

public class DoctorPlanDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields are filled. unbind sets it to null, and a null value is how
     * a repeated unbind is detected.
     */
    private DoctorPlanDetailActivity target;

    /**
     * These keep references to the clicked views only so that unbind can remove their listeners.
     * rlUser has no field on the target, so mRlUserView is its only reference.
     */
    private View mFollowView;
    private View mUnfollowView;
    private View mSeeDetailView;
    private View mRlUserView;

    public DoctorPlanDetailActivity_ViewBinding(DoctorPlanDetailActivity target) {
        // Searches the whole window through the decor view, so the activity's layout must already
        // be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public DoctorPlanDetailActivity_ViewBinding(final DoctorPlanDetailActivity target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", NiceImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvZhicheng = Utils.findRequiredViewAsType(source, R.id.tv_zhicheng, "field 'tvZhicheng'", TextView.class);
        target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
        View view;
        // The view is found first and cast separately, so the same instance can both fill the
        // field and carry the listener. The description string only appears in the error message
        // when the lookup fails.
        view = Utils.findRequiredView(source, R.id.view_follow, "field 'viewFollow' and method 'onViewClicked'");
        target.viewFollow = Utils.castView(view, R.id.view_follow, "field 'viewFollow'", BLRelativeLayout.class);
        mFollowView = view;
        // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a rapid
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four views share this one handler, so the activity must tell them apart by
                // the id of p0.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_unfollow, "field 'tvUnfollow' and method 'onViewClicked'");
        target.tvUnfollow = Utils.castView(view, R.id.tv_unfollow, "field 'tvUnfollow'", BLTextView.class);
        mUnfollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvShanchang = Utils.findRequiredViewAsType(source, R.id.rv_shanchang, "field 'rvShanchang'", FlowLayout.class);
        target.tvJianjieContent = Utils.findRequiredViewAsType(source, R.id.tv_jianjie_content, "field 'tvJianjieContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_see_detail, "field 'tvSeeDetail' and method 'onViewClicked'");
        target.tvSeeDetail = Utils.castView(view, R.id.tv_see_detail, "field 'tvSeeDetail'", BLTextView.class);
        mSeeDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvHaoyuan = Utils.findRequiredViewAsType(source, R.id.rv_haoyuan, "field 'rvHaoyuan'", RecyclerView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);

        // Bound for its click only, so the activity never receives this view as a field.
        view = Utils.findRequiredView(source, R.id.rlUser, "method 'onViewClicked'");
        mRlUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DoctorPlanDetailActivity target = this.target;
        // Guards against a second unbind, since the click views below would already be null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that any later unbind call hits the check above.
        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
        target.tvZhicheng = null;

        target.tvKeshi = null;
        target.viewFollow = null;
        target.tvUnfollow = null;
        target.rvShanchang = null;

        target.tvJianjieContent = null;
        target.tvSeeDetail = null;
        target.rvHaoyuan = null;
        target.tvUserName = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the activity reachable.
        mFollowView.setOnClickListener(null);
        mFollowView = null;
        mUnfollowView.setOnClickListener(null);
        mUnfollowView = null;
        mSeeDetailView.setOnClickListener(null);
        mSeeDetailView = null;

        mRlUserView.setOnClickListener(null);
        mRlUserView = null;
    }
}
