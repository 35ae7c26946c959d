/*
 * Binds the activity's annotated fields to views under the given root and routes clicks on the
 * improvement row, the medication row and the commit button to onViewClicked. The one-argument
 * constructor uses the window's decor view as the root. Each required lookup fails when its id is
 * missing or has the wrong type, and the quoted field description is used in the error. unbind
 * nulls every bound field and removes the three click listeners, and it may be called only once.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.noober.background.view.BLEditText;
import com.lannevan.tfwkpatients.R;

public class SubmitReturnActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    private SubmitReturnActivity target;

    /**
     * The three clickable views are kept so unbind can detach their listeners after the target's
     * fields are nulled.
     */
    private View view7f090621;
    private View view7f090663;
    private View view7f090588;

    public SubmitReturnActivity_ViewBinding(SubmitReturnActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SubmitReturnActivity_ViewBinding(final SubmitReturnActivity target, View source) {
        this.target = target;

        View view;
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtAge = Utils.findRequiredViewAsType(source, R.id.txt_age, "field 'txtAge'", TextView.class);
        target.txtSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'txtSex'", TextView.class);
        target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", TextView.class);
        target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
        target.txtQ = Utils.findRequiredViewAsType(source, R.id.txt_q, "field 'txtQ'", TextView.class);
        target.txtD = Utils.findRequiredViewAsType(source, R.id.txt_d, "field 'txtD'", TextView.class);
        target.txtR = Utils.findRequiredViewAsType(source, R.id.txt_r, "field 'txtR'", TextView.class);
        // Looked up once as a plain View, then cast for the field, and that same instance receives
        // the click listener.
        view = Utils.findRequiredView(source, R.id.view_haozhuan, "field 'view_haozhuan' and method 'onViewClicked'");
        target.view_haozhuan = Utils.castView(view, R.id.view_haozhuan, "field 'view_haozhuan'", RelativeLayout.class);
        view7f090621 = view;
        // DebouncingOnClickListener drops repeated clicks arriving in quick succession, so a fast
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHaozhuan = Utils.findRequiredViewAsType(source, R.id.tv_haozhuan, "field 'tvHaozhuan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_yongyao, "field 'view_yongyao' and method 'onViewClicked'");
        target.view_yongyao = Utils.castView(view, R.id.view_yongyao, "field 'view_yongyao'", RelativeLayout.class);
        view7f090663 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvYongyao = Utils.findRequiredViewAsType(source, R.id.tv_yongyao, "field 'tvYongyao'", TextView.class);
        target.etZhengzhuang = Utils.findRequiredViewAsType(source, R.id.et_zhengzhuang, "field 'etZhengzhuang'", BLEditText.class);
        target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
        target.mrv_photos = Utils.findRequiredViewAsType(source, R.id.mrv_photos, "field 'mrv_photos'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txt_commit, "field 'txt_commit' and method 'onViewClicked'");
        target.txt_commit = Utils.castView(view, R.id.txt_commit, "field 'txt_commit'", TextView.class);
        view7f090588 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SubmitReturnActivity target = this.target;
        // A second call throws rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtName = null;
        target.txtAge = null;
        target.txtSex = null;
        target.txtCode = null;
        target.txtType = null;
        target.txtQ = null;
        target.txtD = null;
        target.txtR = null;
        target.view_haozhuan = null;
        target.tvHaozhuan = null;
        target.view_yongyao = null;
        target.tvYongyao = null;
        target.etZhengzhuang = null;
        target.rvImg = null;
        target.mrv_photos = null;
        target.txt_commit = null;

        // Listeners are removed so the views no longer hold references back to the activity.
        view7f090621.setOnClickListener(null);
        view7f090621 = null;
        view7f090663.setOnClickListener(null);
        view7f090663 = null;
        view7f090588.setOnClickListener(null);
        view7f090588 = null;
    }
}
