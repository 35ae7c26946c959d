// Stand-in for the TRTC call UI helper (liteav) of the same name; it is not the real library.
package com.tencent.liteav.trtcaudiocalldemo.ui.audiolayout;

import android.content.Context;

public class Utils {
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
