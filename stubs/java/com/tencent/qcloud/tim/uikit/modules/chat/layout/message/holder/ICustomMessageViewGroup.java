// Stand-in for the TUIKit (Tencent IM UI kit) class of the same name; it is not the real library.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/** The content area of one message row, for drawing a custom message into. */
public interface ICustomMessageViewGroup {
    void addMessageContentView(View view);
}
