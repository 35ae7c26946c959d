/*
 * Shows one chat conversation, with a card for the doctor and the visit beside the kit's message
 * list. onCreateView reads the CHAT_INFO and IS_SYSTEM arguments and, for ordinary chats, asks
 * VisitP for the visit detail, which comes back through onGetDetail to fill the card and the
 * follow controls. onResume reads the arguments again on every resume and records the open chat's
 * id in the kit's static field. It then rebuilds the layout through initView and installs
 * ChatLayoutHelper's custom message drawing. DoctorP answers a follow request through onAttention.
 * onDestroy clears the static id and onDestroyView unregisters from EventBus.
 */
package com.lannevan.tfwkpatients.ui.chat;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.tencent.event.IMMessageEvent;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.TUIKitImpl;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.bean.VisitOrderBean;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.presenter.doctor.DoctorP;
import com.lannevan.tfwkpatients.presenter.visit.VisitP;
import com.lannevan.tfwkpatients.utils.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: chat页
 */
public class ChatFragment extends Fragment implements VisitP.Face, DoctorP.OnAttentionListener {

    @BindView(R.id.chat_layout)
    ChatLayout chatLayout;

    private View mBaseView;
    private ChatLayout mChatLayout;
    private ChatInfo mChatInfo;
    private TitleBarLayout mTitleBar;
    private boolean isSystem;
    private String chatId;
    private DoctorP doctorP;
    private boolean isHs;

    VisitP visitP;


    /**
     * Runs on the main thread for every posted IMMessageEvent, but only type 0 events are saved,
     * under the current chatId; all other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeletePatient(IMMessageEvent event) {
        if (event.type==0){
            NetworkUtils.getIMNetworkUtils().saveMessage(event.timMessage, chatId, null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.chat_fragment, container, false);
        // Created before the arguments are read because the non-consult branch below calls it
        // right away.
        visitP = new VisitP(this, getActivity());


        Bundle bundle = getArguments();
        // The fragment must be given arguments; a null bundle would throw NullPointerException
        // here.
        ChatInfo chatInfo = (ChatInfo) bundle.getSerializable("CHAT_INFO");
        if (chatInfo != null) {
            // A consult chat (isHs, or a chat named "咨询") never requests visit detail, so
            // onGetDetail does not fill the card; initView also hides the info view for it.
            if (chatInfo.isHs()||chatInfo.getChatName().equals("咨询")) {
                isHs = true;
            } else {
                // The visit is looked up by the logged-in user's id as a string plus the chat id,
                // and the answer arrives in onGetDetail.
                visitP.getVisitByVisitId(Constants.userInfo.getId() + "", chatInfo.getId());
            }
            chatId = chatInfo.getId();
        }
        // EventBus throws if the same subscriber registers twice, and onCreateView runs again
        // whenever the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Defaults to false when the argument is absent.
        isSystem = bundle.getBoolean("IS_SYSTEM", false);
        doctorP = new DoctorP(getActivity());
        // Routes follow results to onAttention.
        doctorP.setOnAttentionListener(this);
        return mBaseView;
    }

    /**
     * 初始化视图
     */
    protected void initView() {
        // Runs on every resume, so initDefault, setChatInfo and all the listeners below are
        // applied again each time.
        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        // 单聊参数初始化
        mChatLayout.initDefault();

        // 传入id值，加载该会话的消息
        mChatLayout.setChatInfo(mChatInfo);

        // 获取标题栏布局，可对其进行自定义设置
        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // The profile button is wired only for one-to-one conversations.
        if (mChatInfo.getType() == V2TIMConversation.V2TIM_C2C) {
            mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳到好友详情页面
                    Intent intent = new Intent(getActivity(), FriendProfileActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("content", mChatInfo);
                    getActivity().startActivity(intent);
                }
            });
        }

        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // A tap on an icon with no message behind it does nothing.
                if (null == messageInfo) {
                    return;
                }
                // Only the sender id is filled in, so the profile page gets no other contact
                // fields.
                ChatInfo contact = new ChatInfo();
                contact.setId(messageInfo.getFromUser());
                // 跳到好友详情页面
                Intent intent = new Intent(getActivity(), FriendProfileActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("content", contact);
                getActivity().startActivity(intent);
            }
        });

        mChatLayout.getTvOpen().setOnClickListener(view -> {
            // The open and close controls swap the same two views, so exactly one of them is shown
            // after either tap.
            mChatLayout.getViewClose().setVisibility(View.GONE);
            mChatLayout.getViewOpen().setVisibility(View.VISIBLE);
        });
        mChatLayout.getTvClose().setOnClickListener(view -> {
            mChatLayout.getViewClose().setVisibility(View.VISIBLE);
            mChatLayout.getViewOpen().setVisibility(View.GONE);
        });
        mChatLayout.setSystem(isSystem);
        // isHs wins over isSystem: a consult chat hides the info view even when it is not a system
        // chat.
        if (isHs) {
            mChatLayout.getViewInfo().setVisibility(View.GONE);
        } else {
            mChatLayout.getViewInfo().setVisibility(isSystem ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 传入的会话信息
        Bundle bundle = getArguments();
        mChatInfo = (ChatInfo) bundle.getSerializable("CHAT_INFO");
        if (mChatInfo == null) {
            // With no chat info the layout is never set up and mChatLayout stays null, which
            // onDestroy checks for.
            return;
        }
        // A static field that tracks which chat is open; onDestroy resets it to "".
        TUIKitImpl.currentChatUserId = mChatInfo.getId();
        initView();

        // 自定义一些View或者重要参数，详见ChatLayoutHelper
        ChatLayoutHelper helper = new ChatLayoutHelper(getActivity());
        // This must follow initView, because mChatLayout is only found there.
        helper.customizeChatLayout(mChatLayout);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice message still playing once the screen leaves the foreground.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 退出时，将单聊id置空
        TUIKitImpl.currentChatUserId = "";
        // mChatLayout is null if onResume returned before initView.
        if (mChatLayout != null)
            mChatLayout.exitChat();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            // Pairs with the registration in onCreateView, so a recreated view can register again.
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onCommitSuccess(VisitOrderBean orderBean) {

    }

    @Override
    public void onGetDetail(VisitOrderBean orderBean) {
        if (orderBean != null) {
            VisitOrderBean.DoctorInfoBean doctor = orderBean.getDoctorInfo();
            if (doctor != null) {
                // If the photo fails to load, a local doctor avatar is shown instead.
                Glide.with(this).load(doctor.getPhotoUrl()).error(R.drawable.ic_avatar_doctor3).into(mChatLayout.getIvAvatar());
                mChatLayout.getTvName().setText(doctor.getDoctorName());
                mChatLayout.getTvZhicheng().setText(doctor.getTitleName());
                mChatLayout.getTvMiaoshu().setText(doctor.getIntroduce());

                setFlow(doctor);
                // Both views send the same attention request; the outcome is shown by onAttention
                // flipping whichever view is visible.
                mChatLayout.getViewFollow().setOnClickListener(view -> {
                    doctorP.attention(orderBean.getDoctorId());
                });
                mChatLayout.getTvUnfollow().setOnClickListener(view -> {
                    doctorP.attention(orderBean.getDoctorId());
                });
            }
            // When the visit question is empty, the buy-medicine text is shown instead; for
            // example, a question of "" with buyMedicine "X" shows "X".
            mChatLayout.getTvJibing().setText(TextUtils.isEmpty(orderBean.getVisitQuestion()) ? orderBean.getBuyMedicine() : orderBean.getVisitQuestion());
            mChatLayout.getTvJibing1().setText(TextUtils.isEmpty(orderBean.getVisitQuestion()) ? orderBean.getBuyMedicine() : orderBean.getVisitQuestion());
            mChatLayout.getTvBingqing().setText(orderBean.getIllnessDesc());
        }
    }

    /**
     * Only the exact value "Y" shows the unfollow control; any other value, null included, shows
     * the follow view.
     */
    private void setFlow(VisitOrderBean.DoctorInfoBean doctor) {
        if (TextUtils.equals("Y", doctor.getIsAttention())) {
            mChatLayout.getViewFollow().setVisibility(View.GONE);
            mChatLayout.getTvUnfollow().setVisibility(View.VISIBLE);
        } else {
            mChatLayout.getViewFollow().setVisibility(View.VISIBLE);
            mChatLayout.getTvUnfollow().setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttention() {
        // Each view flips its own visibility, so the two stay opposite only if setFlow left them
        // opposite; for example, follow shown and unfollow hidden becomes follow hidden and
        // unfollow shown.
        mChatLayout.getViewFollow().setVisibility(mChatLayout.getViewFollow().getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        mChatLayout.getTvUnfollow().setVisibility(mChatLayout.getTvUnfollow().getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
