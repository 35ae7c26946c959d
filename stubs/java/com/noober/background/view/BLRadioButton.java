// Stand-in for the background library's BLRadioButton (com.noober.background.view), which no registry
// here serves. It is a plain RadioButton so layouts and view bindings can use the class name.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class BLRadioButton extends RadioButton {

    public BLRadioButton(Context context) {
        super(context);
    }

    public BLRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
