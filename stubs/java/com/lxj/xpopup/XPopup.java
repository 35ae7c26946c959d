// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves. Its Builder hands back the
// custom popup, which is then shown with show().
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    private XPopup() {
    }

    public static class Builder {

        /** The popup brings its own context; this one is the caller's. */
        public Builder(Context context) {
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }
    }
}
