/*
 * Connects a WuJiaFenLeiView to the views in its inflated layout. The constructor looks up each
 * bound id under a source view, stores the results in the target's fields, and gives the nine
 * clickable ids a listener that forwards to target.onViewClicked. The clickable views are also
 * kept here so that unbind can detach their listeners later. unbind reverses all of this once: it
 * clears the target's fields and the listeners, and a second call throws. The constructor must run
 * after view_wujiafenlei has been inflated, since every lookup is required.
 */
package com.lannevan.tfwkpatients.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.tfwkpatients.R;

public class WuJiaFenLeiView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. That null is the marker that the bindings have already been cleared.
     */
    private WuJiaFenLeiView target;

    /**
     * Each field keeps one clickable view from the constructor so that unbind can remove its
     * listener. The view_fenlei header is held only here, because the target has no field for it.
     */
    private View view7f090613;
    private View view7f090614;
    private View view7f090615;
    private View view7f090612;
    private View view7f090611;
    private View view7f090610;
    private View view7f09060e;
    private View view7f09060f;
    private View view7f09060d;

    /**
     * Uses the target itself as the root to search. This works because WuJiaFenLeiView is a
     * RelativeLayout that holds its own inflated children.
     */
    public WuJiaFenLeiView_ViewBinding(WuJiaFenLeiView target) {
        this(target, target);
    }

    /**
     * source is the root that is searched. target is final so the anonymous listeners below can
     * call it. Each listener keeps a reference to target until unbind removes that listener.
     */
    public WuJiaFenLeiView_ViewBinding(final WuJiaFenLeiView target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing under source or the view has another
        // type. The quoted text names the field in the error message.
        target.tvFenlei = Utils.findRequiredViewAsType(source, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
        target.ivFenlei = Utils.findRequiredViewAsType(source, R.id.iv_fenlei, "field 'ivFenlei'", ImageView.class);
        target.tvFenleiXiyao = Utils.findRequiredViewAsType(source, R.id.tv_fenlei_xiyao, "field 'tvFenleiXiyao'", TextView.class);
        target.ivFenleiXiyao = Utils.findRequiredViewAsType(source, R.id.iv_fenlei_xiyao, "field 'ivFenleiXiyao'", ImageView.class);
        // Each clickable row is fetched once as a plain View, then cast for the field and kept for
        // the listener. The field, the kept reference and the listener all point at the same view.
        view = Utils.findRequiredView(source, R.id.view_fenlei_xiyao, "field 'viewFenleiXiyao' and method 'onViewClicked'");
        target.viewFenleiXiyao = Utils.castView(view, R.id.view_fenlei_xiyao, "field 'viewFenleiXiyao'", LinearLayout.class);
        view7f090613 = view;
        // DebouncingOnClickListener filters rapid repeated taps. It passes the clicked view on, so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFenleiZhong = Utils.findRequiredViewAsType(source, R.id.tv_fenlei_zhong, "field 'tvFenleiZhong'", TextView.class);
        target.ivFenleiZhong = Utils.findRequiredViewAsType(source, R.id.iv_fenlei_zhong, "field 'ivFenleiZhong'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.view_fenlei_zhong, "field 'viewFenleiZhong' and method 'onViewClicked'");
        target.viewFenleiZhong = Utils.castView(view, R.id.view_fenlei_zhong, "field 'viewFenleiZhong'", LinearLayout.class);
        view7f090614 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFenleiZhongcaoyao = Utils.findRequiredViewAsType(source, R.id.tv_fenlei_zhongcaoyao, "field 'tvFenleiZhongcaoyao'", TextView.class);
        target.ivFenleiZhongcaoyao = Utils.findRequiredViewAsType(source, R.id.iv_fenlei_zhongcaoyao, "field 'ivFenleiZhongcaoyao'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.view_fenlei_zhongcaoyao, "field 'viewFenleiZhongcaoyao' and method 'onViewClicked'");
        target.viewFenleiZhongcaoyao = Utils.castView(view, R.id.view_fenlei_zhongcaoyao, "field 'viewFenleiZhongcaoyao'", LinearLayout.class);
        view7f090615 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFenleiHuayan = Utils.findRequiredViewAsType(source, R.id.tv_fenlei_huayan, "field 'tvFenleiHuayan'", TextView.class);
        target.ivFenleiHuayan = Utils.findRequiredViewAsType(source, R.id.iv_fenlei_huayan, "field 'ivFenleiHuayan'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.view_fenlei_huayan, "field 'viewFenleiHuayan' and method 'onViewClicked'");
        target.viewFenleiHuayan = Utils.castView(view, R.id.view_fenlei_huayan, "field 'viewFenleiHuayan'", LinearLayout.class);
        view7f090612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFenleiFangshe = Utils.findRequiredViewAsType(source, R.id.tv_fenlei_fangshe, "field 'tvFenleiFangshe'", TextView.class);
        target.ivFenleiFangshe = Utils.findRequiredViewAsType(source, R.id.iv_fenlei_fangshe, "field 'ivFenleiFangshe'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.view_fenlei_fangshe, "field 'viewFenleiFangshe' and method 'onViewClicked'");
        target.viewFenleiFangshe = Utils.castView(view, R.id.view_fenlei_fangshe, "field 'viewFenleiFangshe'", LinearLayout.class);
        view7f090611 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFenleiCt = Utils.findRequiredViewAsType(source, R.id.tv_fenlei_ct, "field 'tvFenleiCt'", TextView.class);
        target.ivFenleiCt = Utils.findRequiredViewAsType(source, R.id.iv_fenlei_ct, "field 'ivFenleiCt'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.view_fenlei_ct, "field 'viewFenleiCt' and method 'onViewClicked'");
        target.viewFenleiCt = Utils.castView(view, R.id.view_fenlei_ct, "field 'viewFenleiCt'", LinearLayout.class);
        view7f090610 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFenleiB = Utils.findRequiredViewAsType(source, R.id.tv_fenlei_b, "field 'tvFenleiB'", TextView.class);
        target.ivFenleiB = Utils.findRequiredViewAsType(source, R.id.iv_fenlei_b, "field 'ivFenleiB'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.view_fenlei_b, "field 'viewFenleiB' and method 'onViewClicked'");
        target.viewFenleiB = Utils.castView(view, R.id.view_fenlei_b, "field 'viewFenleiB'", LinearLayout.class);
        view7f09060e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFenleiCailiao = Utils.findRequiredViewAsType(source, R.id.tv_fenlei_cailiao, "field 'tvFenleiCailiao'", TextView.class);
        target.ivFenleiCailiao = Utils.findRequiredViewAsType(source, R.id.iv_fenlei_cailiao, "field 'ivFenleiCailiao'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.view_fenlei_cailiao, "field 'viewFenleiCailiao' and method 'onViewClicked'");
        target.viewFenleiCailiao = Utils.castView(view, R.id.view_fenlei_cailiao, "field 'viewFenleiCailiao'", LinearLayout.class);
        view7f09060f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // viewLeiliebiao has a field but no listener. It changes only when the header is clicked.
        target.viewLeiliebiao = Utils.findRequiredViewAsType(source, R.id.view_leiliebiao, "field 'viewLeiliebiao'", RelativeLayout.class);
        // view_fenlei is looked up only for its click and gets no field on the target. Its
        // listener leads to the only case in onViewClicked, the one that toggles the panel.
        view = Utils.findRequiredView(source, R.id.view_fenlei, "method 'onViewClicked'");
        view7f09060d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local so the field can be cleared before the rest of the method
        // runs. A second call then finds null and throws.
        WuJiaFenLeiView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the target's references to its child views. Any later use of these fields inside
        // WuJiaFenLeiView will hit null.
        target.tvFenlei = null;
        target.ivFenlei = null;
        target.tvFenleiXiyao = null;
        target.ivFenleiXiyao = null;
        target.viewFenleiXiyao = null;
        target.tvFenleiZhong = null;
        target.ivFenleiZhong = null;
        target.viewFenleiZhong = null;
        target.tvFenleiZhongcaoyao = null;
        target.ivFenleiZhongcaoyao = null;
        target.viewFenleiZhongcaoyao = null;
        target.tvFenleiHuayan = null;
        target.ivFenleiHuayan = null;
        target.viewFenleiHuayan = null;
        target.tvFenleiFangshe = null;
        target.ivFenleiFangshe = null;
        target.viewFenleiFangshe = null;
        target.tvFenleiCt = null;
        target.ivFenleiCt = null;
        target.viewFenleiCt = null;
        target.tvFenleiB = null;
        target.ivFenleiB = null;
        target.viewFenleiB = null;
        target.tvFenleiCailiao = null;
        target.ivFenleiCailiao = null;
        target.viewFenleiCailiao = null;
        target.viewLeiliebiao = null;

        // Removing each listener releases the anonymous listener and the reference to target it
        // captured. The kept view is then nulled so this object no longer holds it either.
        view7f090613.setOnClickListener(null);
        view7f090613 = null;
        view7f090614.setOnClickListener(null);
        view7f090614 = null;
        view7f090615.setOnClickListener(null);
        view7f090615 = null;
        view7f090612.setOnClickListener(null);
        view7f090612 = null;
        view7f090611.setOnClickListener(null);
        view7f090611 = null;
        view7f090610.setOnClickListener(null);
        view7f090610 = null;
        view7f09060e.setOnClickListener(null);
        view7f09060e = null;
        view7f09060f.setOnClickListener(null);
        view7f09060f = null;
        view7f09060d.setOnClickListener(null);
        view7f09060d = null;
    }
}
