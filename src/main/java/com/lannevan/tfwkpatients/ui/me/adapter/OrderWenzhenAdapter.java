/*
 * Renders consultation orders as list rows, showing the consultation type, both costs and a
 * status-driven set of actions. convert maps the visit type code to a label, then uses the status
 * string to decide which of the pay, cancel, contact, rate or view-rating buttons appear and what
 * they do. Cancels go through a fresh OrderP that reports to the listener set by
 * setOrderCancelListener. The contact button looks up the chat conversation whose id matches the
 * order's visit id and opens it. Tapping elsewhere in a row opens the consultation detail screen
 * through onItemClick.
 */
package com.lannevan.tfwkpatients.ui.me.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.presenter.me.OrderP;
import com.lannevan.tfwkpatients.ui.chat.ChatActivity;
import com.lannevan.tfwkpatients.ui.me.activity.EvaluationScoreActivity;
import com.lannevan.tfwkpatients.ui.me.activity.EvaluationSeeActivity;
import com.lannevan.tfwkpatients.ui.me.activity.WenzhenDetailActivity;
import com.lannevan.tfwkpatients.ui.me.bean.OrderBean;
import com.lannevan.tfwkpatients.ui.pay.PayActivity_fuzhenkaiyaoguahao;
import com.lannevan.tfwkpatients.utils.UIUtils;

import java.util.List;

/**
 * 问诊
 */
public class OrderWenzhenAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> implements OnItemClickListener {
    /**
     * Host activity used to start the pay, rating and detail screens, and handed to each OrderP.
     */
    private Activity activity;
    /**
     * The cancel handlers read this at tap time, so it may be set after rows are bound. It stays
     * null until setOrderCancelListener runs.
     */
    private OrderP.OrderCancelListener orderCancelListener;

    /**
     * Registers the adapter as its own item-click listener so that row taps reach onItemClick.
     */
    public OrderWenzhenAdapter(List<OrderBean> commentBean, Activity activity) {
        super(R.layout.item_all_order_wenzhen, commentBean);
        this.activity = activity;
        setOnItemClickListener(this);
    }
    public void setOrderCancelListener(OrderP.OrderCancelListener orderCancelListener) {
        this.orderCancelListener = orderCancelListener;
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        TextView txt_orderNo = helper.getView(R.id.txt_orderNo);
        TextView txt_orderType = helper.getView(R.id.txt_orderType);
        TextView txt_leixing = helper.getView(R.id.txt_leixing);
        TextView txt_patient = helper.getView(R.id.txt_patient);//就诊人
        TextView txt_doctorName = helper.getView(R.id.txt_doctorName);
        TextView txt_registDate = helper.getView(R.id.txt_registDate);
        TextView txt_cost = helper.getView(R.id.txt_cost);
        TextView txt_cost_2 = helper.getView(R.id.txt_cost_2);
        TextView txt_surplus = helper.getView(R.id.txt_surplus);
        TextView pay_statu = helper.getView(R.id.pay_statu);
        TextView pay_cancle = helper.getView(R.id.pay_cancle);
        LinearLayout ll_action = helper.getView(R.id.llayout_action);
        txt_orderNo.setText("No：" + item.getOrderNo());
        txt_doctorName.setText(getContext().getResources().getString(R.string.doctor_anme) + item.getDoctorName());
        txt_patient.setText("就诊人：" + item.getPatientName());
        txt_registDate.setText(getContext().getResources().getString(R.string.order_time) + item.getCreateTime());
        // A null or empty cost shows "--" instead. The second cost gets a "/次" suffix.
        txt_cost.setText("¥" + (TextUtils.isEmpty(item.getCost()) ? "--" : item.getCost()));
        txt_cost_2.setText("¥" + (TextUtils.isEmpty(item.getCost2()) ? "--" : item.getCost2()) + "/次");
        //获取问诊类型
        String unPayType = "";
        // An unrecognised code leaves the label empty. A null code throws NullPointerException,
        // because a switch on a String calls hashCode.
        switch (item.getVisitType()) {
            case "IMG_INQUIRY":
                unPayType = "图文问诊";
                break;
            case "VIDEO_INQUIRY":
                unPayType = "视频问诊";
                break;
            case "VOICE_INQUIRY":
                unPayType = "语音问诊";
                break;
            case "IMG_RETURN":
                unPayType = "图文复诊";
                break;
            case "VIDEO_RETURN":
                unPayType = "视频复诊";
                break;
            case "VOICE_RETURN":
                unPayType = "语音复诊";
                break;
            case "ELECTRONIC_PRESCRIPTION":
                unPayType = "电子处方";
                break;
        }
        txt_leixing.setText(unPayType);
        // The contact-doctor button is shown only for status "3". setGone hides it for every other
        // status, which also stops recycled rows from showing it.
        helper.setGone(R.id.call_doctor,!item.getOrderStatus().equals("3"));
        // Reset first because only the awaiting-payment branch shows the separate cancel button.
        pay_cancle.setVisibility(View.GONE);
        if (item.getOrderStatus().equals("0")) {
            txt_orderType.setText(R.string.canceled);
            ll_action.setVisibility(View.GONE);
        } else if (item.getOrderStatus().equals("1")) {
            ll_action.setVisibility(View.VISIBLE);
            pay_cancle.setVisibility(View.VISIBLE);
            pay_cancle.setText(R.string.to_be_paycancle);
            pay_cancle.setBackgroundResource(R.drawable.border_color507cea_radius23);
            pay_cancle.setTextColor(getContext().getResources().getColor(R.color.color_507CEA));
            txt_orderType.setText(R.string.daizhifu);
            pay_statu.setText(R.string.to_pay);
            pay_statu.setTag(1);
            // Parsed as an int, so non-numeric text throws NumberFormatException. The value is
            // treated as seconds.
            int surplusTime = Integer.valueOf(item.getOrderTimeout());
            if (surplusTime <= 0) {
                txt_surplus.setVisibility(View.GONE);
            } else {
                txt_surplus.setVisibility(View.VISIBLE);
                // Rounds down, with a floor of 1 while time remains. For example, 150 gives 2
                // minutes, 45 shows 1, and 0 or less hides the line.
                int  min = surplusTime / 60;
                if(min<1){
                    txt_surplus.setText("剩余时间："+1+"分钟");

                }else{
                    txt_surplus.setText("剩余时间：" + min + "分钟");
                }
            }
            pay_statu.setOnClickListener(v -> {
                // Passes the visit id as a string, the order's own visit type and false. The
                // registration list instead passes a plan id, a fixed type and the order.
                PayActivity_fuzhenkaiyaoguahao.forward(activity,item.getVisitId()+"",item.getVisitType(),false);
            });
            // Cancels at once with an empty reason; this adapter has no reason dialog.
            pay_cancle.setOnClickListener(v -> {
                OrderP orderP = new OrderP(null, activity);
                orderP.setOrderCancelListener(orderCancelListener);
                orderP.orderCancel("" + item.getId(), "");
            });
        } else if (item.getOrderStatus().equals("2")) {
            ll_action.setVisibility(View.GONE);
        } else if (item.getOrderStatus().equals("3")) {
            ll_action.setVisibility(View.VISIBLE);
            txt_surplus.setVisibility(View.GONE);
            // Appends "(未接诊)" when getRecestatus() is 0 and "(已接诊)" for any other value.
            txt_orderType.setText(getContext().getResources().getString(R.string.dai_wancheng)+"("+(item.getRecestatus()==0?"未接诊":"已接诊")+")");
            pay_statu.setText(R.string.cancel_order);
            pay_statu.setBackgroundResource(R.drawable.border_color507cea_radius23);
            pay_statu.setTextColor(getContext().getResources().getColor(R.color.color_507CEA));
            pay_statu.setTag(3);
            pay_statu.setOnClickListener(v -> {
                OrderP orderP = new OrderP(null, activity);
                orderP.setOrderCancelListener(orderCancelListener);
                orderP.orderCancel("" + item.getId(), "");
            });
            helper.getView(R.id.call_doctor).setOnClickListener(v -> {
                // Conversations load asynchronously and the result is handled in the callback, so
                // the tap itself returns straight away.
                ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        boolean find = false;
                        List<ConversationInfo> dataSource = ((ConversationProvider) data).getDataSource();
                        if (dataSource != null && !dataSource.isEmpty()) {
                            // Opens the first conversation whose id equals the visit id as a
                            // string. The break ignores any later matches.
                            for (ConversationInfo conversationInfo : dataSource) {
                                if (!TextUtils.equals(conversationInfo.getId(),item.getVisitId()+"")) {
                                    continue;
                                }
                                find = true;
                                ChatInfo chatInfo = new ChatInfo();
                                // 2 = group chat, 1 = single chat
                                chatInfo.setType(conversationInfo.isGroup() ? 2 : 1);
                                chatInfo.setId(conversationInfo.getId());
                                chatInfo.setChatName(conversationInfo.getTitle());
                                Intent intent = new Intent(getContext(), ChatActivity.class);
                                intent.putExtra("CHAT_INFO", chatInfo);
                                // This flag lets the chat screen start even when getContext() is
                                // not an Activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                                break;
                            }
                            // No match, an empty or null list and a load error all end in the same
                            // toast asking the patient to wait for the doctor.
                            if (!find) {
                                UIUtils.toastLongMessage("请等待医生联系您");
                            }
                        }else {
                            UIUtils.toastLongMessage("请等待医生联系您");
                        }
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        UIUtils.toastLongMessage("请等待医生联系您");
                    }
                });
            });
        } else if (item.getOrderStatus().equals("4")) {
            txt_orderType.setText(R.string.yi_wancheng);
            ll_action.setVisibility(View.GONE);
            // "N" offers rating through EvaluationScoreActivity. Any other value shows a "查看评价"
            // button that opens EvaluationSeeActivity, so a completed order always keeps an
            // action.
            if(item.getIsEvaluation().equals("N")){
                ll_action.setVisibility(View.VISIBLE);
                txt_surplus.setVisibility(View.GONE);
                pay_statu.setText(R.string.comment);
                pay_statu.setBackgroundResource(R.drawable.border_color507cea_radius23);
                pay_statu.setTextColor(getContext().getResources().getColor(R.color.color_507CEA));
                pay_statu.setTag(4);
                pay_statu.setOnClickListener(v -> {
                    EvaluationScoreActivity.forward(activity,item);
                });
            }else{
                ll_action.setVisibility(View.VISIBLE);
                txt_surplus.setVisibility(View.GONE);
                pay_statu.setText("查看评价");
                pay_statu.setBackgroundResource(R.drawable.border_color507cea_radius23);
                pay_statu.setTextColor(getContext().getResources().getColor(R.color.color_507CEA));
                pay_statu.setOnClickListener(v -> {
                    EvaluationSeeActivity.forward(activity,item);
                });
            }
        } else if (item.getOrderStatus().equals("5")) {
            ll_action.setVisibility(View.GONE);
        } else if (item.getOrderStatus().equals("6")) {
            txt_orderType.setText(R.string.yi_tuikuan);
            ll_action.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        OrderBean orderBean = getData().get(position);
        WenzhenDetailActivity.forward(activity, orderBean.getId() + "", orderBean.getVisitId() + "",orderBean.getVisitType());
    }
}
