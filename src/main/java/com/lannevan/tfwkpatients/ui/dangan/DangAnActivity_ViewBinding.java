/*
 * Binds the patient-name TextView of a DangAnActivity and sends clicks on five views to its
 * onViewClicked method. The root is the decor view when only the activity is passed. Each
 * clickable view is kept here only so unbind can remove its listener. unbind clears the name field
 * and the five listeners, and a second call throws.
 */
package com.lannevan.tfwkpatients.ui.dangan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;

public class DangAnActivity_ViewBinding implements Unbinder {
  private DangAnActivity target;

  /**
   * The activity has no fields for these five views. They are click targets only, and
   * onViewClicked separates them by id.
   */
  private View jichuView;
  private View weixianView;
  private View bingliView;
  private View jianchaView;
  private View personView;

  public DangAnActivity_ViewBinding(DangAnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is declared final because each anonymous listener captures it to forward the clicked
   * view.
   */
  public DangAnActivity_ViewBinding(final DangAnActivity target, View source) {
    this.target = target;

    target.tv_person_name = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tv_person_name'", TextView.class);
    View view;
    // The lookup throws if the layout lacks this id. The string says which binding needed it.
    view = Utils.findRequiredView(source, R.id.view_jichu, "method 'onViewClicked'");
    jichuView = view;
    // The debouncing listener drops a repeat click until its reset runs, so a double tap opens
    // only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_weixian, "method 'onViewClicked'");
    weixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bingli, "method 'onViewClicked'");
    bingliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_jiancha, "method 'onViewClicked'");
    jianchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_person, "method 'onViewClicked'");
    personView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is nulled first. That null is what makes a second
    // unbind throw.
    DangAnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_person_name = null;

    // Listeners are removed because each one captures the activity. Left in place, they would keep
    // it reachable through these views after unbind.
    jichuView.setOnClickListener(null);
    jichuView = null;
    weixianView.setOnClickListener(null);
    weixianView = null;
    bingliView.setOnClickListener(null);
    bingliView = null;
    jianchaView.setOnClickListener(null);
    jianchaView = null;
    personView.setOnClickListener(null);
    personView = null;
  }
}
