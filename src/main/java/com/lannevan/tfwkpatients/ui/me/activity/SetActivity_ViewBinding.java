/*
 * Wires SetActivity's views under a root view: txtTitle is stored in the activity, and eight
 * tappable views get listeners that all call the activity's onViewClicked(View), which tells them
 * apart by id. This set of ids matches the activity's @OnClick list, so a tap on any of them
 * reaches a case in its switch. Only the title becomes an activity field; the tappable views are
 * kept solely in this object's View fields so unbind can detach their listeners. unbind may run
 * once; a second call throws.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already cleared.
   */
  private SetActivity target;

  private View view2131296809;

  private View view2131296971;

  private View view2131296970;

  private View view2131296950;

  private View view2131297718;

  private View view2131297670;

  private View view2131296979;

  private View view2131296981;

  public SetActivity_ViewBinding(SetActivity target) {
    // Searches from the window's decor view, so the content view must already be set for the
    // required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The back view is looked up only for its click; findRequiredView throws, quoting this
    // description, if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296809 = view;
    // The debounced listener ignores a second quick tap, and because it captures target, unbind
    // must remove all eight listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_news_set, "method 'onViewClicked'");
    view2131296971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_new_version_check, "method 'onViewClicked'");
    view2131296970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_about_us, "method 'onViewClicked'");
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_quit, "method 'onViewClicked'");
    view2131297718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_clear, "method 'onViewClicked'");
    view2131297670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_provicy, "method 'onViewClicked'");
    view2131296979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_service, "method 'onViewClicked'");
    view2131296981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only txtTitle was assigned on the activity, so it is the only activity field to clear.
    target.txtTitle = null;

    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131296971.setOnClickListener(null);
    view2131296971 = null;
    view2131296970.setOnClickListener(null);
    view2131296970 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    view2131297718.setOnClickListener(null);
    view2131297718 = null;
    view2131297670.setOnClickListener(null);
    view2131297670 = null;
    view2131296979.setOnClickListener(null);
    view2131296979 = null;
    view2131296981.setOnClickListener(null);
    view2131296981 = null;
  }
}
