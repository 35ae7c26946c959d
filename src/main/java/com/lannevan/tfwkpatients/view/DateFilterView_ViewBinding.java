/*
 * Connects DateFilterView's fields to views found by ID in a source view. Clicks on the one-month,
 * three-month and one-year container views go to onViewClicked through debouncing listeners.
 * unbind reverses this once: it nulls the fields, removes the listeners and throws if called
 * again.
 */
package com.lannevan.tfwkpatients.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;

public class DateFilterView_ViewBinding implements Unbinder {
  private DateFilterView target;

  /**
   * Kept so unbind can remove the click listener from each clickable view.
   */
  private View viewTvOneMonth;

  private View viewTvThreeMonth;

  private View viewViewOneYear;

  public DateFilterView_ViewBinding(DateFilterView target) {
    // Uses the view itself as the source, since its layout is inflated into it.
    this(target, target);
  }

  public DateFilterView_ViewBinding(final DateFilterView target, View source) {
    this.target = target;

    View view;
    // Fails with an exception carrying this description when the ID is absent from the source.
    view = Utils.findRequiredView(source, R.id.tv_one_month, "field 'tvOneMonth' and method 'onViewClicked'");
    target.tvOneMonth = Utils.castView(view, R.id.tv_one_month, "field 'tvOneMonth'", TextView.class);
    viewTvOneMonth = view;
    // ButterKnife's debouncing listener drops a rapid repeat click before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three_month, "field 'tvThreeMonth' and method 'onViewClicked'");
    target.tvThreeMonth = Utils.castView(view, R.id.tv_three_month, "field 'tvThreeMonth'", TextView.class);
    viewTvThreeMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views only receive fields; their clicks come through view_one_year.
    target.tvOneYear = Utils.findRequiredViewAsType(source, R.id.tv_one_year, "field 'tvOneYear'", TextView.class);
    target.ivOneYear = Utils.findRequiredViewAsType(source, R.id.iv_one_year, "field 'ivOneYear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view_one_year, "field 'viewOneYear' and method 'onViewClicked'");
    target.viewOneYear = Utils.castView(view, R.id.view_one_year, "field 'viewOneYear'", RelativeLayout.class);
    viewViewOneYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DateFilterView target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOneMonth = null;
    target.tvThreeMonth = null;
    target.tvOneYear = null;
    target.ivOneYear = null;
    target.viewOneYear = null;

    viewTvOneMonth.setOnClickListener(null);
    viewTvOneMonth = null;
    viewTvThreeMonth.setOnClickListener(null);
    viewTvThreeMonth = null;
    viewViewOneYear.setOnClickListener(null);
    viewViewOneYear = null;
  }
}
