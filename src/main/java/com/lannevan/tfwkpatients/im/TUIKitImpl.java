/*
 * Wraps the V2TIM instant-messaging SDK in static helpers: initIM starts the SDK, login signs in
 * only from the logged-out state and then pushes the user's nickname and avatar, and the send and
 * query helpers report results through callbacks, toasts or logs. ListenerC2CMsg and
 * ListenerGroupMsg register listeners that turn incoming group text, group custom JSON and member
 * joins into IMBus, GiftBean or CommodityBean objects posted on the default EventBus, so screens
 * receive chat traffic by subscribing there. The SDK must be initialized through initIM before
 * login or any sending.
 */
package com.lannevan.tfwkpatients.im;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.luck.picture.lib.tools.ToastUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.lannevan.tfwkpatients.base.BaseApplication;
import com.lannevan.tfwkpatients.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TUIKitImpl {
    private static final String TAG = "TUIKitImpl";
    /**
     * Created on the first initIM call and reused afterwards, so repeated initialization keeps one
     * config object.
     */
    private static V2TIMSDKConfig sdkConfig;
    public static V2TIMGroupMemberFullInfo mV2TIMGroupMemberFullInfo;
    /**
     * Initializes the SDK with the given app ID and registers a listener whose connection
     * callbacks only write logs; failures are not retried here.
     */
    public static void initIM(Context context, int sdkAppID) {
        if (sdkConfig == null) {
            sdkConfig = new V2TIMSDKConfig();
        }
        // Reapplied on every call, even when the config already existed.
        sdkConfig.setLogLevel(4);
        V2TIMManager.getInstance().initSDK(context,sdkAppID,sdkConfig, new V2TIMSDKListener() {
            //sdk 连接服务器状态的回调通知
            @Override
            public void onConnecting() {
                Log.e(TAG, "正在连接到腾讯云服务器");
            }

            @Override
            public void onConnectSuccess() {
                Log.e(TAG, "已经成功连接到腾讯云服务器");
            }

            @Override
            public void onConnectFailed(int code, String error) {
                Log.e(TAG, "连接腾讯云服务器失败-code" + code + "error:" + error);
            }

            // Takes no action; nothing in this class reacts to being kicked offline or to an
            // expired signature.
            @Override
            public void onKickedOffline() {
            }

            @Override
            public void onUserSigExpired() {
            }
        });
    }
    /**
     * Registers a new simple message listener on each call; despite the C2C name it handles group
     * messages too, and only group text and group custom messages are forwarded to EventBus.
     */
    public static void ListenerC2CMsg(){
        V2TIMManager.getInstance().addSimpleMsgListener(new V2TIMSimpleMsgListener() {
                                                            @Override
                                                            public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
                                                                // Incoming C2C text goes only to the base class and
                                                                // is not posted anywhere.
                                                                super.onRecvC2CTextMessage(msgID, sender, text);
                                                            }

                                                            @Override
                                                            public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                                                                super.onRecvC2CCustomMessage(msgID, sender, customData);


                                                                // C2C custom data is logged but neither decoded nor
                                                                // posted.
                                                                Log.e(TAG, "收到 C2C 自定义（信令）消息");
                                                            }

                                                            @Override
                                                            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                                                                super.onRecvGroupTextMessage(msgID, groupID, sender, text);
                                                                Log.e(TAG, "收到群文本消息---groupID"+groupID+"-----" + text+"--发送者id----"+sender.getUserID());
                                                                // Builds an IMBus from the sender's id, nickname and
                                                                // avatar URL, carrying the group name card as the
                                                                // type, then posts it for subscribers to display.
                                                                IMBus imBus=new IMBus();
                                                                imBus.setText(text);
                                                                imBus.setId(sender.getUserID());
                                                                imBus.setName(sender.getNickName());
                                                                imBus.setUrl(sender.getFaceUrl());
                                                                imBus.setType(sender.getNameCard());//身份
                                                                EventBus.getDefault().post(imBus);
                                                            }

                                                            @Override
                                                            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                                                                super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
                                                                Log.e(TAG, "收到群自定义（信令）消息");
                                                                // new String(byte[]) decodes with the platform
                                                                // default charset, which on Android is UTF-8.
                                                                String customDataString = new String(customData);
                                                                // Parses once into ImBaseBean just to read type; a
                                                                // null result or a null type ends handling, while
                                                                // malformed JSON makes Gson throw
                                                                // JsonSyntaxException, which nothing here catches.
                                                                ImBaseBean mImBaseBean=new Gson().fromJson(customDataString, ImBaseBean.class);
                                                                if (mImBaseBean == null || mImBaseBean.type == null) return;
                                                                // Type "3" is reparsed from the same JSON as
                                                                // GiftBean and type "4" as CommodityBean, so the
                                                                // subclass fields get filled; any other type is
                                                                // dropped. For example, {"type":"3","giftId":"g1"}
                                                                // posts a GiftBean whose getGiftId returns g1.
                                                                if (mImBaseBean.type.equals("3")){
                                                                    GiftBean mGiftBean=new Gson().fromJson(customDataString,GiftBean.class);
                                                                    EventBus.getDefault().post(mGiftBean);
                                                                }else if (mImBaseBean.type.equals("4")){
                                                                    CommodityBean mGiftBea=new Gson().fromJson(customDataString,CommodityBean.class);
                                                                    EventBus.getDefault().post(mGiftBea);
                                                                }
                                                            }
                                                        }
        );
    }

    /**
     * Sets the SDK group listener; of its callbacks only onMemberEnter does any work, and the rest
     * are empty or defer to the base class.
     */
    public static void ListenerGroupMsg(){
        V2TIMManager.getInstance().setGroupListener(new V2TIMGroupListener() {
            @Override
            public void onReceiveRESTCustomData(String groupID, byte[] customData) {
                super.onReceiveRESTCustomData(groupID, customData);
            }

            @Override
            public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
                // Only the first entry of memberList is reported, so other members joining in the
                // same callback produce no notice, and an empty list would make get(0) throw
                // IndexOutOfBoundsException.
                Log.e(TAG, "有用户加入群"+groupID+"----"+memberList.get(0).getUserID());
                // Join notices reuse IMBus: the text is the nickname followed by 进入直播间, and name
                // is set to an empty string rather than the nickname.
                IMBus imBus=new IMBus();
                imBus.setText(memberList.get(0).getNickName()+"进入直播间");
                imBus.setId(memberList.get(0).getUserID());
                imBus.setName("");
                imBus.setUrl(memberList.get(0).getFaceUrl());
                imBus.setType(memberList.get(0).getNameCard());//身份
                EventBus.getDefault().post(imBus);
            }

            @Override
            public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
            }

            @Override
            public void onMemberKicked(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
            }

            @Override
            public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
            }
        });
    }


    /**
     * Calls the SDK login only when the status is logged out; when already logged in or logging in
     * it does nothing, and setUserInfo does not run again. The parameter named mIMinterFace is a
     * UserInfo whose name and photo URL are pushed after login succeeds.
     */
    public static void login(String userid , String usersig , UserInfo mIMinterFace ){
        int status = V2TIMManager.getInstance().getLoginStatus();
        if (status == V2TIMManager.getInstance().V2TIM_STATUS_LOGOUT){
            V2TIMManager.getInstance().login(userid, usersig, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    // Runs only on success, so a failed login leaves the profile untouched; errors
                    // are only logged.
                    setUserInfo(mIMinterFace);//登陆成功之后，开始设置用户资料
                    Log.e(TAG, "IM登陆成功-----"+userid);
                }
                @Override
                public void onError(int code, String mes) {
                    Log.e(TAG, "IM登陆失败--code："+code+"---mes--"+mes);
                }

            });
        }
    }

    /**
     * Copies just the nickname and avatar URL into a fresh V2TIMUserFullInfo and submits it as the
     * user's own profile; mUserInfoBean must be non-null or its getters throw
     * NullPointerException.
     */
    public static void setUserInfo(UserInfo mUserInfoBean){
        V2TIMUserFullInfo mV2TIMUserFullInfo=new V2TIMUserFullInfo();
        mV2TIMUserFullInfo.setNickname(mUserInfoBean.getName());
        mV2TIMUserFullInfo.setFaceUrl(mUserInfoBean.getPhotoUrl());
        V2TIMManager.getInstance().setSelfInfo(mV2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.e(TAG, "设置用户信息"+"成功");
            }
            @Override
            public void onError(int code, String msg) {
                Log.e(TAG, "设置用户信息失败"+"code = "+code+"mes---"+msg);
            }
        });
    }

    /**
     * Type 0 sends text as a plain message, and type 1 sends its bytes, encoded with the default
     * charset, as custom data; any other type sends nothing. Success is ignored, error code 20012
     * shows the muted toast, and other errors show nothing.
     */
    public static void sendC2CMes(int type,String text,String userID){//1自定义消息  0文本消息
        if (type==0){
            V2TIMManager.getInstance().sendC2CTextMessage(text, userID, new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {

                }

                @Override
                public void onError(int code, String desc) {
                    if (code==20012){
                        ToastUtils.s(BaseApplication.getContext(), "你已被禁言");
                    }
                }
            });
        }else if (type==1){
            V2TIMManager.getInstance().sendC2CCustomMessage(text.getBytes(), userID, new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {

                }

                @Override
                public void onError(int code, String desc) {
                    if (code==20012){
                        ToastUtils.s(BaseApplication.getContext(), "你已被禁言");
                    }
                }
            });
        }
    }

    /**
     * Callback base with empty default methods, so a caller overrides only the result it needs;
     * getUserInfo and getBlackList deliver their results into it.
     */
    public static abstract class IMinterFace{
        public void createGroupInter(){

        }
        public void getUserInfo(V2TIMGroupMemberFullInfo data){

        }
        public void getBlackList(List<V2TIMFriendInfo> data){

        }
    }
    /**
     * Requests the group member info of one user in one group and hands the first returned entry
     * to the callback; an empty result or a null callback delivers nothing, and an error only
     * shows a toast.
     */
    public static void getUserInfo(String groupId, String userId, IMinterFace mIMinterFace){//获取身份
        List<String> userList = new ArrayList<>();
        userList.add(userId);
        V2TIMManager.getGroupManager().getGroupMembersInfo(groupId, userList, new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupMemberFullInfo> v2TIMGroupMemberFullInfos) {
                // Logs each returned member's role; the loop variable shadows the static field of
                // the same name, so that field is not assigned here.
                for (V2TIMGroupMemberFullInfo mV2TIMGroupMemberFullInfo:v2TIMGroupMemberFullInfos){
                    Log.e(TAG, "身份--"+mV2TIMGroupMemberFullInfo.getRole());
                }
                if (v2TIMGroupMemberFullInfos.size()!=0&&mIMinterFace!=null){
                    mIMinterFace.getUserInfo(v2TIMGroupMemberFullInfos.get(0));
                }
            }

            @Override
            public void onError(int i, String s) {
                ToastUtils.s(BaseApplication.getContext(), "获取身份失败");
            }
        });
    }
    /**
     * Fetches the logged-in user's blacklist and passes the whole list to mIMinterFace, which is
     * called without a null check; errors are ignored, so on failure the callback never fires.
     */
    public static void getBlackList(IMinterFace mIMinterFace){//获取黑名单
        V2TIMManager.getInstance().getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                mIMinterFace.getBlackList(v2TIMFriendInfos);
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

}
