// Stand-in for ultra-ptr's PtrClassicFrameLayout (in.srain.cube.views.ptr), the class the layouts
// and view bindings name; the text header and footer live in PtrFrameLayout.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;

public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
