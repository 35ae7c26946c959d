/*
 * Binds the star bar and review text view of EvaluationSeeActivity to its fields and clears them
 * again on unbind. The one-argument constructor looks the views up in the activity's decor view.
 * unbind() may run once; a second call throws IllegalStateException because the target has already
 * been cleared.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.view.StarBarUtil;

public class EvaluationSeeActivity_ViewBinding implements Unbinder {
  private EvaluationSeeActivity target;

  public EvaluationSeeActivity_ViewBinding(EvaluationSeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationSeeActivity_ViewBinding(EvaluationSeeActivity target, View source) {
    this.target = target;

    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", StarBarUtil.class);
    target.tvPingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluationSeeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.star = null;
    target.tvPingjia = null;
  }
}
