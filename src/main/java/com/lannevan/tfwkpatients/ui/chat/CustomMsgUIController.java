/*
 * Renders a call-status custom message by picking a label from the bean's action and call_type. It
 * inflates a small layout with the application context, attaches it to the message row and fills
 * in the label.
 */
package com.lannevan.tfwkpatients.ui.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.CustomMsgDataBean;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseApplication;

public class CustomMsgUIController {

    private static final String TAG = CustomMsgUIController.class.getSimpleName();

    public static void onDraw(ICustomMessageViewGroup parent, CustomMsgDataBean bean) {
        // Combinations not matched below leave the text empty; for example, action 1 with
        // call_type 2 gives the video-call-started label, while action 3 gives "".
        String text = "";
        if (bean.getAction()==1){
            if (bean.getCall_type()==1){
                text = "发起语音通话";
            }else if (bean.getCall_type()==2){
                text = "发起视频通话";
            }
        }else if (bean.getAction()==5){
            if (bean.getCall_type()==1){
                text = "语音通话结束";
            }else if (bean.getCall_type()==2){
                text = "视频通话结束";
            }
        }
        // 自定义消息View
        View customView = LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.test_custom_message_layout3, null, false);
        // The view has to be added to the parent, or it never appears in the message row.
        parent.addMessageContentView(customView); // 自定义的View需要添加到parent中
        // 往展示View中填充数据
        TextView textView = customView.findViewById(R.id.test_custom_message_tv);
        textView.setText(text);
        // Marking the view clickable lets it take touches on the bubble.
        customView.setClickable(true);
    }


}
