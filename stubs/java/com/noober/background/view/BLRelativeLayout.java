// Stand-in for the background library's BLRelativeLayout (com.noober.background.view), which no registry
// here serves. It is a plain RelativeLayout so layouts and view bindings can use the class name.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BLRelativeLayout extends RelativeLayout {

    public BLRelativeLayout(Context context) {
        super(context);
    }

    public BLRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
