/*
 * Wires UserInforActivity's views and clicks for the user-information screen. The constructor
 * looks up sixteen activity fields by id, then gives sixteen views a click listener that forwards
 * to target.onViewClicked. unbind undoes both. Every lookup is required, so the binding must be
 * built after the activity's content view exists. The view2131… fields keep the clicked views only
 * so unbind can detach their listeners without searching again.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInforActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in here. unbind sets this to null, which marks the binding as
   * used up.
   */
  private UserInforActivity target;

  /**
   * This and each following view field holds one view that got a click listener, so unbind can
   * clear it directly.
   */
  private View view2131297008;

  private View view2131296791;

  private View view2131296981;

  private View view2131296983;

  private View view2131296982;

  private View view2131296984;

  private View view2131296976;

  private View view2131296975;

  private View view2131296980;

  private View view2131296973;

  private View view2131296988;

  private View view2131296974;

  private View view2131296977;

  private View view2131296979;

  private View view2131296986;

  private View view2131297371;

  /**
   * Searches the activity's window decor view, so setContentView must already have run or the
   * first required lookup throws.
   */
  public UserInforActivity_ViewBinding(UserInforActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id, or a view of the wrong type, throws
   * IllegalStateException whose message names the field. Fields assigned before the failing one
   * stay set.
   */
  public UserInforActivity_ViewBinding(final UserInforActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every click target: find the view, store it in its field, then
    // attach the listener.
    View view;
    // The description string is used only in the exception message when the lookup fails.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.userinfoHeadimg = Utils.findRequiredViewAsType(source, R.id.userinfo_headimg, "field 'userinfoHeadimg'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userNumber = Utils.findRequiredViewAsType(source, R.id.user_number, "field 'userNumber'", TextView.class);
    target.userIdNumber = Utils.findRequiredViewAsType(source, R.id.user_id_number, "field 'userIdNumber'", TextView.class);
    target.userSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", TextView.class);
    target.userAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'userAge'", TextView.class);
    target.userBirthday = Utils.findRequiredViewAsType(source, R.id.user_birthday, "field 'userBirthday'", TextView.class);
    target.userNationnality = Utils.findRequiredViewAsType(source, R.id.user_nationnality, "field 'userNationnality'", TextView.class);
    target.userNationnal = Utils.findRequiredViewAsType(source, R.id.user_nationnal, "field 'userNationnal'", TextView.class);
    target.userNowAddress = Utils.findRequiredViewAsType(source, R.id.user_now_address, "field 'userNowAddress'", TextView.class);
    target.userDetailAddress = Utils.findRequiredViewAsType(source, R.id.user_detail_address, "field 'userDetailAddress'", TextView.class);
    target.userShebaoCard = Utils.findRequiredViewAsType(source, R.id.user_shebao_card, "field 'userShebaoCard'", TextView.class);
    target.userBinganNumber = Utils.findRequiredViewAsType(source, R.id.user_bingan_number, "field 'userBinganNumber'", TextView.class);
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'inputCode'", EditText.class);
    // send_code is both a field and a click target, so it is found once as a plain View and then
    // cast, and that single lookup serves both roles.
    view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onViewClicked'");
    target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", TextView.class);
    view2131297008 = view;
    // ButterKnife's debouncing listener passes one click to doClick and ignores clicks on any such
    // listener until a posted re-enable runs on the main thread. A fast double tap therefore
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining click targets are not activity fields. They all share onViewClicked, which has
    // to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_headimg, "method 'onViewClicked'");
    view2131296981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_name, "method 'onViewClicked'");
    view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_numebr, "method 'onViewClicked'");
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_id_number, "method 'onViewClicked'");
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_sex, "method 'onViewClicked'");
    view2131296976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_age, "method 'onViewClicked'");
    view2131296975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_birthday, "method 'onViewClicked'");
    view2131296980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_nationnality, "method 'onViewClicked'");
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_national, "method 'onViewClicked'");
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_now_address, "method 'onViewClicked'");
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_detail_address, "method 'onViewClicked'");
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_shebao_card, "method 'onViewClicked'");
    view2131296979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_bingan_number, "method 'onViewClicked'");
    view2131296986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last click target. Like the others, it has no field on the activity.
    view = Utils.findRequiredView(source, R.id.txt_commit, "method 'onViewClicked'");
    view2131297371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInforActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field is touched, so even a partly finished unbind leaves the
    // binding marked as spent.
    this.target = null;

    // Nulls the activity's view fields, so it no longer reaches its views through them.
    target.txtTitle = null;
    target.userinfoHeadimg = null;
    target.userName = null;
    target.userNumber = null;
    target.userIdNumber = null;
    target.userSex = null;
    target.userAge = null;
    target.userBirthday = null;
    target.userNationnality = null;
    target.userNationnal = null;
    target.userNowAddress = null;
    target.userDetailAddress = null;
    target.userShebaoCard = null;
    target.userBinganNumber = null;
    target.inputCode = null;
    target.sendCode = null;

    // Listeners are removed through the stored views rather than a new lookup, and each stored
    // reference is dropped right after.
    view2131297008.setOnClickListener(null);
    view2131297008 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131296981.setOnClickListener(null);
    view2131296981 = null;
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
    view2131296975.setOnClickListener(null);
    view2131296975 = null;
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131296979.setOnClickListener(null);
    view2131296979 = null;
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
  }
}
