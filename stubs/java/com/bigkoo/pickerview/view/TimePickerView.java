// Stand-in for the picker library's TimePickerView (com.bigkoo.pickerview.view), which no registry
// here serves. NumberPicker columns for the shown fields (year, month, day, hours, minutes,
// seconds), each value followed by its label. Years, months and days are limited to the range
// dates (default 1900-01-01 to 2100-12-31); confirming reports the chosen date, kept inside the
// range, to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Calendar start;
    private final Calendar end;
    private final Calendar selected;
    private final NumberPicker[] columns = new NumberPicker[FIELDS.length];
    /** The value shown at position 0 of each column. */
    private final int[] firstValue = new int[FIELDS.length];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        start = Calendar.getInstance();
        if (pickerOptions.startDate != null) {
            start.setTimeInMillis(pickerOptions.startDate.getTimeInMillis());
        } else {
            start.clear();
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        end = Calendar.getInstance();
        if (pickerOptions.endDate != null) {
            end.setTimeInMillis(pickerOptions.endDate.getTimeInMillis());
        } else {
            end.clear();
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        selected = Calendar.getInstance();
        if (pickerOptions.date != null) {
            selected.setTimeInMillis(pickerOptions.date.getTimeInMillis());
        }
        clampToRange();
    }

    @Override
    protected View createColumns(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < FIELDS.length; i++) {
            final int index = i;
            NumberPicker column = newColumn(context);
            boolean shown = mPickerOptions.type != null && i < mPickerOptions.type.length
                    && mPickerOptions.type[i];
            column.setVisibility(shown ? View.VISIBLE : View.GONE);
            column.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    onColumnChanged(index, firstValue[index] + newVal);
                }
            });
            columns[i] = column;
            layout.addView(column, columnParams());
        }
        refreshColumns();
        return layout;
    }

    private void onColumnChanged(int index, int value) {
        int field = FIELDS[index];
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // Keep the day inside the new month, e.g. 31 March -> February gives the 28th / 29th.
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(field, value);
            selected.set(Calendar.DAY_OF_MONTH,
                    Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            selected.set(field, value);
        }
        clampToRange();
        refreshColumns();
    }

    private void clampToRange() {
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private void refreshColumns() {
        int year = selected.get(Calendar.YEAR);
        int month = selected.get(Calendar.MONTH);
        boolean startYear = year == start.get(Calendar.YEAR);
        boolean endYear = year == end.get(Calendar.YEAR);
        boolean startMonth = startYear && month == start.get(Calendar.MONTH);
        boolean endMonth = endYear && month == end.get(Calendar.MONTH);

        setColumn(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), year);
        // Months are 0-based in Calendar and shown 1-based.
        setColumn(1, startYear ? start.get(Calendar.MONTH) : 0,
                endYear ? end.get(Calendar.MONTH) : 11, month);
        setColumn(2, startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? end.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH),
                selected.get(Calendar.DAY_OF_MONTH));
        setColumn(3, 0, 23, selected.get(Calendar.HOUR_OF_DAY));
        setColumn(4, 0, 59, selected.get(Calendar.MINUTE));
        setColumn(5, 0, 59, selected.get(Calendar.SECOND));
    }

    private void setColumn(int index, int min, int max, int value) {
        String label = mPickerOptions.labels != null && index < mPickerOptions.labels.length
                && mPickerOptions.labels[index] != null ? mPickerOptions.labels[index] : "";
        int shownOffset = FIELDS[index] == Calendar.MONTH ? 1 : 0;
        String[] values = new String[Math.max(0, max - min + 1)];
        for (int i = 0; i < values.length; i++) {
            values[i] = (min + i + shownOffset) + label;
        }
        firstValue[index] = min;
        fill(columns[index], values, value - min);
    }

    @Override
    protected void returnData(View confirmButton) {
        if (mPickerOptions.timeSelectListener != null) {
            clampToRange();
            mPickerOptions.timeSelectListener.onTimeSelect(selected.getTime(), confirmButton);
        }
    }
}
