/*
 * A three-option date filter bar: it inflates view_date_filter, binds its views, and colors the
 * option held in currentFilter with color_507CEA and the rest with color_333333. Each click sets
 * currentFilter, recolors through refreshView and passes the value to the registered listener.
 * Callers can also poll getCurrentFilter.
 */
package com.lannevan.tfwkpatients.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.tfwkpatients.R;

/**
 * 日期筛选View
 */
public class DateFilterView extends RelativeLayout {
    @BindView(R.id.tv_one_month)
    TextView tvOneMonth;
    @BindView(R.id.tv_three_month)
    TextView tvThreeMonth;
    @BindView(R.id.tv_one_year)
    TextView tvOneYear;
    @BindView(R.id.iv_one_year)
    ImageView ivOneYear;
    @BindView(R.id.view_one_year)
    RelativeLayout viewOneYear;

    public enum FilterEnum {
        近一个月("NEARLY-ONE-MONTH"),
        近三个月("NEARLY-THREE-MONTH"),
        近一年("NEARLY-ONE-YEAR");

        /**
         * English identifier carried by each constant; nothing in this view reads it.
         */
        public String enName;

        FilterEnum(String enName) {
            this.enName = enName;
        }
    }

    /**
     * Initial selection, shown highlighted by the refreshView call in init.
     */
    private FilterEnum currentFilter = FilterEnum.近一个月;

    public interface OnFilterChangeListener {
        void onFilterChange(FilterEnum filterEnum);
    }

    private OnFilterChangeListener onFilterChangeListener;

    public DateFilterView(Context context) {
        super(context);
        init();
    }

    public DateFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DateFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Attaching to this view makes inflate return this, so the binding below finds the
        // layout's views as children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_date_filter, this, true);
        ButterKnife.bind(this, view);
        // The views exist only after binding, so colors are first applied here.
        refreshView();
    }

    private void refreshView() {
        int colorSelect = getContext().getResources().getColor(R.color.color_507CEA);
        int colorUnSelect = getContext().getResources().getColor(R.color.color_333333);
        tvOneMonth.setTextColor(currentFilter == FilterEnum.近一个月 ? colorSelect : colorUnSelect);
        tvThreeMonth.setTextColor(currentFilter == FilterEnum.近三个月 ? colorSelect : colorUnSelect);
        tvOneYear.setTextColor(currentFilter == FilterEnum.近一年 ? colorSelect : colorUnSelect);
        // setImageTintList needs API 21; below that the one-year icon keeps its drawable color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivOneYear.setImageTintList(ColorStateList.valueOf(currentFilter == FilterEnum.近一年 ? colorSelect : colorUnSelect));
        }
    }

    @OnClick({R.id.tv_one_month, R.id.tv_three_month, R.id.view_one_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_one_month:
                // Clicking the option that is already selected changes nothing here, but the view
                // still refreshes and notifies below.
                if (currentFilter != FilterEnum.近一个月) {
                    currentFilter = FilterEnum.近一个月;
                }
                break;
            case R.id.tv_three_month:
                if (currentFilter != FilterEnum.近三个月) {
                    currentFilter = FilterEnum.近三个月;
                }
                break;
            // The one-year option is clicked through its container view_one_year rather than
            // through tvOneYear.
            case R.id.view_one_year:
                if (currentFilter != FilterEnum.近一年) {
                    currentFilter = FilterEnum.近一年;
                }
                break;
        }
        refreshView();
        if (onFilterChangeListener != null) {
            // The listener is called on every click, even when the selection did not change.
            onFilterChangeListener.onFilterChange(currentFilter);
        }
    }

    public void setOnFilterChangeListener(OnFilterChangeListener onFilterChangeListener) {
        // Passing null stops notifications; only one listener is kept.
        this.onFilterChangeListener = onFilterChangeListener;
    }

    public FilterEnum getCurrentFilter() {
        return currentFilter;
    }
}
