/*
 * Fills the nine view fields of a DoctorYxjtAdapter.ViewHolder from views found by id inside the
 * given item view, and clears them again in unbind. Every lookup is required, so an item layout
 * that lacks any of these ids, or holds a view of another type, fails at bind time. unbind throws
 * if the holder was already unbound, because it clears its target first.
 */
package com.lannevan.tfwkpatients.ui.doctordetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;

public class DoctorYxjtAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorYxjtAdapter.ViewHolder target;

  public DoctorYxjtAdapter$ViewHolder_ViewBinding(DoctorYxjtAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ll_item and ll_bottom come from the same item view, which is why the adapter can switch
    // between them with visibility alone.
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_create = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tv_create'", TextView.class);
    target.tv_views = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tv_views'", TextView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.btn_loadMore = Utils.findRequiredViewAsType(source, R.id.btn_loadMore, "field 'btn_loadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the holder reachable after this.target is cleared, so its fields can
    // still be reset.
    DoctorYxjtAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item = null;
    target.ll_bottom = null;
    target.iv_img = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_create = null;
    target.tv_views = null;
    target.tv_like = null;
    target.btn_loadMore = null;
  }
}
