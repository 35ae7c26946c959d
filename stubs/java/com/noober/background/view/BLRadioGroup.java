// Stand-in for the background library's BLRadioGroup (com.noober.background.view), which no registry
// here serves. It is a plain RadioGroup so layouts and view bindings can use the class name.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class BLRadioGroup extends RadioGroup {

    public BLRadioGroup(Context context) {
        super(context);
    }

    public BLRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
