/*
 * Attaches NewsSetActivity's title text and three check images to views found under a root view,
 * and sends clicks on the back image and the three setting rows to onViewClicked. Only the
 * clickable views are kept in this class's fields, because unbind needs them to detach the
 * listeners; the rows are never stored on the activity. unbind clears the four activity fields and
 * the four listeners, and throws if it is called again.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;

public class NewsSetActivity_ViewBinding implements Unbinder {
  private NewsSetActivity target;

  private View view2131296809;

  private View view2131296987;

  private View view2131296989;

  private View view2131296962;

  public NewsSetActivity_ViewBinding(NewsSetActivity target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public NewsSetActivity_ViewBinding(final NewsSetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception that names the field when the id is missing or has the wrong
    // type, so a layout mismatch shows up at bind time.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.imgVoice = Utils.findRequiredViewAsType(source, R.id.img_voice, "field 'imgVoice'", ImageView.class);
    target.imgZhendong = Utils.findRequiredViewAsType(source, R.id.img_zhendong, "field 'imgZhendong'", ImageView.class);
    target.imgMiandarao = Utils.findRequiredViewAsType(source, R.id.img_miandarao, "field 'imgMiandarao'", ImageView.class);
    // The description names only the method, because the back image has no field on the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296809 = view;
    // All four listeners share onViewClicked, and the activity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_voice, "method 'onViewClicked'");
    view2131296987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_zhendong, "method 'onViewClicked'");
    view2131296989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_miandarao, "method 'onViewClicked'");
    view2131296962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsSetActivity target = this.target;
    // A repeated unbind ends here, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.imgVoice = null;
    target.imgZhendong = null;
    target.imgMiandarao = null;

    // Removing the listeners stops the rows and back image from keeping a reference to the
    // activity.
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
    view2131296989.setOnClickListener(null);
    view2131296989 = null;
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
  }
}
