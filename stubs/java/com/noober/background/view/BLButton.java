// Stand-in for the background library's BLButton (com.noober.background.view), which no registry
// here serves. It is a plain Button so layouts and view bindings can use the class name.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class BLButton extends Button {

    public BLButton(Context context) {
        super(context);
    }

    public BLButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
