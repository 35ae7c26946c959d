// Stand-in for the background library's BLCheckBox (com.noober.background.view), which no registry
// here serves. It is a plain CheckBox so layouts and view bindings can use the class name.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class BLCheckBox extends CheckBox {

    public BLCheckBox(Context context) {
        super(context);
    }

    public BLCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
