/*
 * A bottom-bar button that inflates an icon-and-label layout into itself and swaps icon and text
 * colour when its selected state changes. Every constructor calls init, which inflates the layout,
 * resolves the two text colours and binds img and txt. setView then supplies the two icon ids and
 * the label, and setSelected drives changeSelected. Until setView runs, both icon ids are 0.
 */
package com.lannevan.tfwkpatients.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannevan.tfwkpatients.R;

public class MainBottomTableBtnView extends LinearLayout {

    @BindView(R.id.img_mainBottomTable)
    ImageView img;
    @BindView(R.id.txt_mainBottomTable)
    TextView txt;

    /**
     * Kept in its own field; setSelected does not call super, so View's built-in selected state is
     * left unchanged.
     */
    private boolean isSelected = false;

    /**
     * txtId and txtSelectedId hold resolved colour values, not resource ids.
     */
    private int imgId, imgSelectedId, txtId, txtSelectedId;

    public MainBottomTableBtnView(Context context) {
        super(context);
        init(context, null);
    }

    public MainBottomTableBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MainBottomTableBtnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        // attachToRoot true adds the layout's children to this LinearLayout and returns this view,
        // so binding against root finds them.
        View root = LayoutInflater.from(context).inflate(R.layout.view_main_bottom_table_btn, this, true);
        txtId = context.getResources().getColor(R.color.color_767676);
        txtSelectedId = context.getResources().getColor(R.color.color_507CEA);
        // Binding has to follow inflation, because img and txt are looked up among the inflated
        // children.
        ButterKnife.bind(this, root);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyButton);
        ta.getString(0);
        // The TypedArray must be recycled after use so it can be reused.
        ta.recycle();
    }

    /**
     * 设置图标和文字
     */
    public void setView(int imgId, int imgSelectedId, String name) {
        this.imgId = imgId;
        this.imgSelectedId = imgSelectedId;
        // Shows the unselected icon at once; the text colour is not set here and stays as the
        // layout defines it until setSelected runs.
        img.setImageResource(imgId);
        txt.setText(name);
    }

    /**
     * 改变显示状态
     */
    private void changeSelected() {
        if (isSelected) {
            // An icon id of -1 skips the whole update, text colour included.
            if (imgSelectedId != -1) {
                img.setImageResource(imgSelectedId);
                txt.setTextColor(txtSelectedId);
            }
        } else {
            if (imgId != -1) {
                img.setImageResource(imgId);
                txt.setTextColor(txtId);
            }
        }
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
        // Every call refreshes the icon and colour, even when the value does not change.
        changeSelected();
    }
}
