/*
 * Renders registration orders as list rows, one per OrderBean, and picks each row's status label
 * and single action button from the order's status string. convert fills the row and wires the
 * button. Payment opens the pay screen, cancellation goes through a fresh OrderP that reports to
 * the listener set by setOrderCancelListener, and completed unrated orders open the rating screen.
 * Cancelling a paid order goes through showCancleDialog, which keeps its dialog and input in two
 * shared fields. Tapping elsewhere in a row opens the order detail screen through onItemClick.
 */
package com.lannevan.tfwkpatients.ui.me.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.presenter.me.OrderP;
import com.lannevan.tfwkpatients.ui.me.activity.EvaluationScoreActivity;
import com.lannevan.tfwkpatients.ui.me.activity.OrderDetailActivity;
import com.lannevan.tfwkpatients.ui.me.bean.OrderBean;
import com.lannevan.tfwkpatients.ui.pay.PayActivity_fuzhenkaiyaoguahao;

import java.util.List;

/**
 * 挂号
 */
public class OrderGuahaoAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> implements OnItemClickListener {
    /**
     * Host activity used to start the pay, rating and detail screens, and passed to each OrderP.
     */
    private Activity activity;
    /**
     * Fixed at construction. Only the value 3 changes anything: it lets paid orders (status "2")
     * show a cancel button.
     */
    private int orderType;
    /**
     * Read when a cancel button is tapped, not when the row is bound, so a listener set after
     * binding still reaches every OrderP created later. It stays null until setOrderCancelListener
     * is called.
     */
    private OrderP.OrderCancelListener orderCancelListener;


    /**
     * Registers the adapter as its own item-click listener so that row taps reach onItemClick.
     */
    public OrderGuahaoAdapter(List<OrderBean> commentBean, int orderType, Activity activity) {
        super(R.layout.item_all_order_online_guahao, commentBean);
        this.activity = activity;
        this.orderType = orderType;
        setOnItemClickListener(this);
    }
    public void setOrderCancelListener(OrderP.OrderCancelListener orderCancelListener) {
        this.orderCancelListener = orderCancelListener;
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        TextView txt_orderNo = helper.getView(R.id.txt_orderNo);
        TextView txt_orderType = helper.getView(R.id.txt_orderType);
        TextView txt_patient = helper.getView(R.id.txt_patient);//就诊人
        TextView txt_branchName = helper.getView(R.id.txt_branchName);
        TextView txt_doctorName = helper.getView(R.id.txt_doctorName);
        TextView txt_registHalf = helper.getView(R.id.txt_registHalf);
        TextView txt_registDate = helper.getView(R.id.txt_registDate);
        TextView txt_cost = helper.getView(R.id.txt_cost);
        TextView txt_surplus = helper.getView(R.id.txt_surplus);
        TextView pay_statu = helper.getView(R.id.pay_statu);
        LinearLayout ll_action = helper.getView(R.id.llayout_action);

        txt_orderNo.setText("No：" + item.getOrderNo());
        // TextUtils.isEmpty treats null and "" alike, so a missing branch or doctor name leaves
        // only the label.
        txt_branchName.setText(getContext().getResources().getString(R.string.branch_name) + (TextUtils.isEmpty(item.getBranchName()) ? "" : item.getBranchName()));
        txt_doctorName.setText(getContext().getResources().getString(R.string.doctor_anme) + (TextUtils.isEmpty(item.getDoctorName()) ? "" : item.getDoctorName()));
        txt_registHalf.setText(getContext().getResources().getString(R.string.regist_half) + item.getRegistDate());
        txt_registDate.setText(getContext().getResources().getString(R.string.order_time) + item.getCreateTime());
        txt_cost.setText("¥" + item.getCost());
        txt_patient.setText("就诊人：" + item.getPatientName());

        // The status code is compared as a string and must not be null. "0" is cancelled, "1"
        // awaiting payment, "2" paid, "3" awaiting completion, "4" completed and "6" refunded.
        // Code "5" shows no status text and no action.
        if (item.getOrderStatus().equals("0")) {
            txt_orderType.setText(R.string.canceled);
            ll_action.setVisibility(View.GONE);
        } else if (item.getOrderStatus().equals("1")) {
            ll_action.setVisibility(View.VISIBLE);
            txt_orderType.setText(R.string.daizhifu);
            pay_statu.setText(R.string.to_pay);
            pay_statu.setTag(1);
            // The timeout string is parsed as an int, and non-numeric text throws
            // NumberFormatException. The result is treated as seconds.
            int surplusTime = Integer.valueOf(item.getOrderTimeout());
            if (surplusTime <= 0) {
                txt_surplus.setVisibility(View.GONE);
            } else {
                txt_surplus.setVisibility(View.VISIBLE);
                // Integer division rounds down, and anything under a minute still shows 1. For
                // example, 150 gives 2 minutes, 45 gives 0 and is shown as 1, and 0 or less hides
                // the line.
                int  min = surplusTime / 60;
                if(min<1){
                    txt_surplus.setText("剩余时间："+1+"分钟");
                }else{
                    txt_surplus.setText("剩余时间：" + min + "分钟");
                }
            }
            pay_statu.setOnClickListener(v -> {
                // Passes the plan id, the fixed "GUAHAO" type, true and the whole order to the pay
                // screen.
                PayActivity_fuzhenkaiyaoguahao.forward(activity,item.getPlanId(),"GUAHAO",true,item);
            });
        } else if (item.getOrderStatus().equals("2")) {
            ll_action.setVisibility(View.GONE);
            txt_orderType.setText(R.string.yizhifu);
            // A paid order can be cancelled only through the dialog, which demands a reason.
            if (orderType == 3) {
                ll_action.setVisibility(View.VISIBLE);
                pay_statu.setText(R.string.cancel_order);
                pay_statu.setBackgroundResource(R.drawable.border_color507cea_radius23);
                pay_statu.setTextColor(getContext().getResources().getColor(R.color.color_507CEA));
                pay_statu.setTag(2);
                pay_statu.setOnClickListener(v -> showCancleDialog(item));
            }

        } else if (item.getOrderStatus().equals("3")) {
            ll_action.setVisibility(View.VISIBLE);
            txt_surplus.setVisibility(View.GONE);
            txt_orderType.setText(R.string.dai_wancheng);
            pay_statu.setText(R.string.cancel_order);
            pay_statu.setBackgroundResource(R.drawable.border_color507cea_radius23);
            pay_statu.setTextColor(getContext().getResources().getColor(R.color.color_507CEA));
            pay_statu.setTag(3);
            // Unlike the paid case, this cancels at once with an empty reason and no confirmation.
            pay_statu.setOnClickListener(v -> {
                OrderP orderP = new OrderP(null, activity);
                orderP.setOrderCancelListener(orderCancelListener);
                orderP.orderCancel("" + item.getId(), "");
            });
        } else if (item.getOrderStatus().equals("4")) {
            txt_orderType.setText(R.string.yi_wancheng);
            ll_action.setVisibility(View.GONE);
            // Any value other than "N" counts as already rated and hides the action row.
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
                ll_action.setVisibility(View.GONE);
            }

        } else if (item.getOrderStatus().equals("5")) {
            txt_orderType.setText("");
            ll_action.setVisibility(View.GONE);
        } else if (item.getOrderStatus().equals("6")) {
            txt_orderType.setText(R.string.yi_tuikuan);
            ll_action.setVisibility(View.GONE);
        }
    }

    /**
     * These hold the most recent cancel dialog and its reason field. Each showCancleDialog call
     * replaces both, so the button handlers always act on the latest dialog.
     */
    AlertDialog cancleDialog;
    EditText et_remark;

    /**
     * 取消预约
     */
    private void showCancleDialog(final OrderBean item) {
        View dialogview = View.inflate(getContext(), R.layout.dialog_cancle_order, null);
        et_remark = dialogview.findViewById(R.id.et_remark);
        dialogview.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            if (cancleDialog != null)
                cancleDialog.dismiss();
        });
        dialogview.findViewById(R.id.bt_ok).setOnClickListener(view -> {
            String remark = et_remark.getText().toString().trim();
            // A blank or whitespace-only reason shows a toast and leaves the dialog open.
            // Otherwise the dialog is dismissed before the cancel request is sent with the trimmed
            // reason.
            if (TextUtils.isEmpty(remark)) {
                Toast.makeText(activity, "原因不能为空", Toast.LENGTH_SHORT).show();
            } else {
                if (cancleDialog != null) {
                    cancleDialog.dismiss();
                }
                OrderP orderP = new OrderP(null, activity);
                orderP.setOrderCancelListener(orderCancelListener);
                orderP.orderCancel("" + item.getId(), remark);
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(dialogview);
        cancleDialog = builder.create();
        cancleDialog.show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        OrderBean orderBean = getData().get(position);
        OrderDetailActivity.forward(activity, orderBean.getId() + "", orderBean.getVisitId()+"");
    }
}
