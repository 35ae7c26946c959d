/*
 * Custom RelativeLayout that inflates view_wujiafenlei into itself and binds its text, icon and
 * row views through ButterKnife. Tapping the view_fenlei header shows or hides the viewLeiliebiao
 * panel. The eight category rows are sent to the same click handler, which takes no action for
 * them.
 */
package com.lannevan.tfwkpatients.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.tfwkpatients.R;

public class WuJiaFenLeiView extends RelativeLayout {
    @BindView(R.id.tv_fenlei)
    TextView tvFenlei;
    @BindView(R.id.iv_fenlei)
    ImageView ivFenlei;

    @BindView(R.id.tv_fenlei_xiyao)
    TextView tvFenleiXiyao;
    @BindView(R.id.iv_fenlei_xiyao)
    ImageView ivFenleiXiyao;
    @BindView(R.id.view_fenlei_xiyao)
    LinearLayout viewFenleiXiyao;
    @BindView(R.id.tv_fenlei_zhong)
    TextView tvFenleiZhong;
    @BindView(R.id.iv_fenlei_zhong)
    ImageView ivFenleiZhong;
    @BindView(R.id.view_fenlei_zhong)
    LinearLayout viewFenleiZhong;
    @BindView(R.id.tv_fenlei_zhongcaoyao)
    TextView tvFenleiZhongcaoyao;
    @BindView(R.id.iv_fenlei_zhongcaoyao)
    ImageView ivFenleiZhongcaoyao;
    @BindView(R.id.view_fenlei_zhongcaoyao)
    LinearLayout viewFenleiZhongcaoyao;
    @BindView(R.id.tv_fenlei_huayan)
    TextView tvFenleiHuayan;
    @BindView(R.id.iv_fenlei_huayan)
    ImageView ivFenleiHuayan;
    @BindView(R.id.view_fenlei_huayan)
    LinearLayout viewFenleiHuayan;
    @BindView(R.id.tv_fenlei_fangshe)
    TextView tvFenleiFangshe;
    @BindView(R.id.iv_fenlei_fangshe)
    ImageView ivFenleiFangshe;
    @BindView(R.id.view_fenlei_fangshe)
    LinearLayout viewFenleiFangshe;
    @BindView(R.id.tv_fenlei_ct)
    TextView tvFenleiCt;
    @BindView(R.id.iv_fenlei_ct)
    ImageView ivFenleiCt;
    @BindView(R.id.view_fenlei_ct)
    LinearLayout viewFenleiCt;
    @BindView(R.id.tv_fenlei_b)
    TextView tvFenleiB;
    @BindView(R.id.iv_fenlei_b)
    ImageView ivFenleiB;
    @BindView(R.id.view_fenlei_b)
    LinearLayout viewFenleiB;
    @BindView(R.id.tv_fenlei_cailiao)
    TextView tvFenleiCailiao;
    @BindView(R.id.iv_fenlei_cailiao)
    ImageView ivFenleiCailiao;
    @BindView(R.id.view_fenlei_cailiao)
    LinearLayout viewFenleiCailiao;
    /**
     * The panel that the header toggles. Its first visibility comes from the layout, not from this
     * class.
     */
    @BindView(R.id.view_leiliebiao)
    RelativeLayout viewLeiliebiao;
    /**
     * All three constructors run init, so the view is fully built whether it is created in code or
     * inflated from XML.
     */
    public WuJiaFenLeiView(Context context) {
        super(context);
        init();
    }

    public WuJiaFenLeiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WuJiaFenLeiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // Because attachToRoot is true, the inflated children are added directly under this layout
        // and the call returns this. The binding below therefore searches this view's own subtree.
        View view = mInflater.inflate(R.layout.view_wujiafenlei, this, true);
        // Must come after inflation. Every bound id is required, so binding any earlier fails
        // because the ids are not yet in the tree.
        ButterKnife.bind(this, view);
    }

    /**
     * The switch has a case only for view_fenlei. Taps on the eight category rows arrive here and
     * change nothing.
     */
    @OnClick({R.id.view_fenlei, R.id.view_fenlei_xiyao, R.id.view_fenlei_zhong, R.id.view_fenlei_zhongcaoyao, R.id.view_fenlei_huayan, R.id.view_fenlei_fangshe, R.id.view_fenlei_ct, R.id.view_fenlei_b, R.id.view_fenlei_cailiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_fenlei:
                // Flips between VISIBLE and GONE. A panel that is INVISIBLE counts as not visible,
                // so it becomes VISIBLE.
                viewLeiliebiao.setVisibility(viewLeiliebiao.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }
}
