// Stand-in for NiceImageView (com.shehuan.niv), which no registry here serves. The project uses it
// only as an ImageView (layouts, view bindings, Glide targets), so it is a plain ImageView.
package com.shehuan.niv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NiceImageView extends ImageView {

    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
