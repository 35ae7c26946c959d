/*
 * Adapts the chat UI kit's layout for this app. customizeChatLayout installs CustomMessageDraw,
 * which parses each custom message's bytes as JSON into CustomMsgDataBean and hands the result to
 * CustomMsgUIController to render. CustomInputFragment is an input panel with two buttons, and
 * each one serializes a CustomHelloMessage to JSON and sends it through the fragment's chat
 * layout.
 */
package com.lannevan.tfwkpatients.ui.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.CustomMsgDataBean;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.lannevan.tfwkpatients.R;

public class ChatLayoutHelper {

    private static final String TAG = ChatLayoutHelper.class.getSimpleName();
    private Context mContext;

    public ChatLayoutHelper(Context context) {
        mContext = context;
    }

    /**
     * 自定义设置ChatLayout，如消息气泡、消息列表等
     */
    public void customizeChatLayout(final ChatLayout layout) {
        // 展示自定义消息示例,详情查看CustomMsgUIController
        CustomMessageDraw msgUIHandler = new CustomMessageDraw();
        // The message layout calls onDraw for each message that needs custom rendering.
        layout.getMessageLayout().setOnCustomMessageDrawListener(msgUIHandler);

        layout.getInputLayout();
    }

    public class CustomMessageDraw implements IOnCustomMessageDrawListener {

        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
            // 解析自定义消息
            if (messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                // Only custom-element messages are parsed; all others are left to the kit's
                // default drawing.
                return;
            }
            V2TIMCustomElem v2Element = messageInfo.getTimMessage().getCustomElem();
            final CustomMsgDataBean customDataBean;
            try {
                Gson gson = new Gson();
                // The payload bytes are decoded with the platform default charset; empty data
                // makes Gson return null, so nothing is drawn.
                customDataBean = gson.fromJson(new String(v2Element.getData()), CustomMsgDataBean.class);
                if (customDataBean != null) {
                    CustomMsgUIController.onDraw(parent, customDataBean);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 自定义发送按钮，点击后发送一条自定义消息
     */
    public static class CustomInputFragment extends BaseInputFragment {

        /**
         * A public no-argument constructor lets the framework recreate the fragment.
         */
        public CustomInputFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.test_chat_input_custom_fragment, container, false);

            Button sendCustomMsg1 = view.findViewById(R.id.test_send_message_btn1);
            Button sendCustomMsg2 = view.findViewById(R.id.test_send_message_btn2);
            // Both buttons send identical messages; only their toast text differs.
            sendCustomMsg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.toastShortMessage("自定义的按钮1");
                    // The toast still shows, but nothing is sent when no chat layout is attached.
                    if (getChatLayout() == null) return;
                    CustomHelloMessage entity = new CustomHelloMessage();
                    Gson gson = new Gson();
                    String customStr = gson.toJson(entity);
                    // The JSON string becomes the custom element's payload, which
                    // CustomMessageDraw on the receiving side parses again.
                    MessageInfo info = MessageInfoUtil.buildCustomMessage(customStr);
                    getChatLayout().sendMessage(info, false);
                }
            });
            sendCustomMsg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.toastShortMessage("自定义的按钮2");
                    if (getChatLayout() == null) return;
                    CustomHelloMessage entity = new CustomHelloMessage();
                    Gson gson = new Gson();
                    String customStr = gson.toJson(entity);
                    MessageInfo info = MessageInfoUtil.buildCustomMessage(customStr);
                    getChatLayout().sendMessage(info, false);
                }
            });

            return view;
        }
    }
}
