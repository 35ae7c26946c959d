// Stand-in for the picker library's OptionsPickerView (com.bigkoo.pickerview.view), which no
// registry here serves. One to three linked NumberPicker columns: the second column lists the
// entries of the first column's choice, the third those of the first two. Confirming reports the
// chosen positions to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    private NumberPicker column1;
    private NumberPicker column2;
    private NumberPicker column3;
    private int option1;
    private int option2;
    private int option3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        option1 = 0;
        option2 = 0;
        option3 = 0;
        if (column1 != null) {
            refreshColumns();
        }
    }

    @Override
    protected View createColumns(Context context) {
        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        column1 = newColumn(context);
        column2 = newColumn(context);
        column3 = newColumn(context);
        columns.addView(column1, columnParams());
        columns.addView(column2, columnParams());
        columns.addView(column3, columnParams());
        column1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                option1 = newVal;
                option2 = 0;
                option3 = 0;
                refreshSecond();
                refreshThird();
            }
        });
        column2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                option2 = newVal;
                option3 = 0;
                refreshThird();
            }
        });
        column3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                option3 = newVal;
            }
        });
        refreshColumns();
        return columns;
    }

    private void refreshColumns() {
        fill(column1, texts(options1Items), option1);
        refreshSecond();
        refreshThird();
    }

    private void refreshSecond() {
        List<T> second = options2Items == null ? null : pick(options2Items, option1);
        column2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        fill(column2, texts(second), option2);
    }

    private void refreshThird() {
        List<T> third = null;
        if (options3Items != null) {
            List<List<T>> thirdGroup = pick(options3Items, option1);
            third = thirdGroup == null ? null : pick(thirdGroup, option2);
        }
        column3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        fill(column3, texts(third), option3);
    }

    private static <E> E pick(List<E> list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] result = new String[items.size()];
        for (int i = 0; i < result.length; i++) {
            Object item = items.get(i);
            result[i] = item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return result;
    }

    @Override
    protected void returnData(View confirmButton) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(option1, option2, option3, confirmButton);
        }
    }
}
