/*
 * Binds follow-up prescription orders to list rows. The order status code decides the status text
 * and which action buttons show: pay, comment or cancel. Tapping a row opens the order detail
 * screen through the adapter's own item-click handler. Cancelling goes through showCancleDialog,
 * which builds a new dialog on each call, requires a non-empty reason and sends it through a new
 * OrderP. That OrderP reports to whatever listener setOrderCancelListener holds when OK is
 * pressed.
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
import com.lannevan.tfwkpatients.bean.PeiSongTypeBean;
import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.presenter.me.OrderP;
import com.lannevan.tfwkpatients.ui.me.activity.EvaluationScoreActivity;
import com.lannevan.tfwkpatients.ui.me.activity.LookDetailActivity;
import com.lannevan.tfwkpatients.ui.me.bean.OrderBean;
import com.lannevan.tfwkpatients.ui.pay.PayActivity_returnVisit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 复诊开药订单适配器
 */
public class OrderFuzhenkaiyaoAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> implements
        OnItemClickListener{

    /**
     * Used to start the payment, evaluation and detail screens, for toasts and to build the cancel
     * presenter.
     */
    private Activity activity;
    private OrderP.OrderCancelListener orderCancelListener;
    /**
     * Hold the most recently shown cancel dialog and its reason field. Each showCancleDialog call
     * replaces both.
     */
    AlertDialog cancleDialog;
    EditText etRemark;
    /**
     * Pay-method id to name, rebuilt by getPayType. getPayMethodName shows the take type directly
     * and doesn't read this map.
     */
    HashMap<String,String> payTypeMap = new HashMap<>();

    public OrderFuzhenkaiyaoAdapter(List<OrderBean> data, Activity activity) {
        super(R.layout.item_all_order_fuzhenkaiyao, data);
        this.activity = activity;
        // Registering itself means every row tap reaches onItemClick below.
        setOnItemClickListener(this);
    }

    public void setOrderCancelListener(OrderP.OrderCancelListener orderCancelListener) {
        this.orderCancelListener = orderCancelListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        TextView txtOrderNo = helper.getView(R.id.txt_orderNo);
        TextView txtOrderType = helper.getView(R.id.txt_orderType);
        TextView txtBranchName = helper.getView(R.id.txt_branchName);
        TextView txtRegistDate = helper.getView(R.id.txt_registDate);
        TextView txtCost = helper.getView(R.id.txt_cost);
        TextView txtRemark = helper.getView(R.id.txt_remark);
        TextView txtSurplus = helper.getView(R.id.txt_surplus);
        TextView payStatus = helper.getView(R.id.pay_statu);
        TextView btCancel = helper.getView(R.id.bt_cancel);
        LinearLayout linearLayout
                = helper.getView(R.id.llayout_action);

        txtOrderNo.setText("No："+item.getOrderNo());
        txtBranchName.setText("科室：" + (TextUtils.isEmpty(item.getBranchName()) ? "" :
                item.getBranchName()));
        txtRegistDate.setText(item.getRegistDate()+"");
        txtCost.setText("¥" + item.getCost());
        btCancel.setVisibility(View.GONE);
        payStatus.setVisibility(View.VISIBLE);
        txtRemark.setText("");

        // Cancelled orders hide the whole action row and show only the pay method.
        if (item.getOrderStatus().equals("0")){
            txtOrderType.setText(R.string.canceled);
            linearLayout.setVisibility(View.GONE);
            txtRemark.setText(getPayMethodName(item));
        } else if (item.getOrderStatus().equals("1")){
            linearLayout.setVisibility(View.VISIBLE);
            txtOrderType.setText(R.string.daizhifu);

            // The timeout is parsed as an integer of seconds and must be numeric or valueOf
            // throws. For example, 150 gives 2 minutes, 45 gives 0 and is shown as 1 minute, and 0
            // or less hides the countdown.
            int orderTimeout=Integer.valueOf(item.getOrderTimeout());

            if(orderTimeout<=0){
                txtSurplus.setVisibility(View.GONE);
            }else {
                txtSurplus.setVisibility(View.VISIBLE);
                orderTimeout=orderTimeout/60;
                if(orderTimeout<1){
                    txtSurplus.setText("剩余时间："+1+"分钟");//不够1分钟的按1分钟算
                }else {
                    txtSurplus.setText("剩余时间："+orderTimeout+"分钟");
                }
            }
            payStatus.setText(R.string.to_jiaofei);
            // The tag records which action the shared button now carries: 1 for pay, 3 for cancel
            // and 4 for comment.
            payStatus.setTag(1);
            payStatus.setOnClickListener(v -> {
                PayActivity_returnVisit.forward(activity, item);
            });
        } else if (item.getOrderStatus().equals("2")){
            // Paid orders hide the pay button and offer cancel through the separate cancel button
            // instead.
            txtOrderType.setText(R.string.yizhifu);
            txtRemark.setText(getPayMethodName(item));
            payStatus.setVisibility(View.GONE);
            txtSurplus.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
            btCancel.setVisibility(View.VISIBLE);
            btCancel.setOnClickListener(v -> {
                showCancleDialog(item);
            });
        } else if (item.getOrderStatus().equals("3")){
            // Status 3 reuses the pay button as a cancel button, restyled with the blue border and
            // text colour.
            linearLayout.setVisibility(View.VISIBLE);
            txtSurplus.setVisibility(View.GONE);
            txtOrderType.setText(R.string.dai_wancheng);
            payStatus.setText(R.string.cancel_order);
            payStatus.setBackgroundResource(R.drawable.border_color507cea_radius23);
            payStatus.setTextColor(getContext().getResources().getColor(R.color.color_507CEA));
            payStatus.setTag(3);
            payStatus.setOnClickListener(v -> {
                showCancleDialog(item);
            });
            txtRemark.setText(getPayMethodName(item));
        }

        else if (item.getOrderStatus().equals("4")){
            txtOrderType.setText(R.string.yi_wancheng);
            linearLayout.setVisibility(View.VISIBLE);
            // Only "N" offers the comment button. An evaluated order hides the action row.
            if (item.getIsEvaluation().equals("N")){
                linearLayout.setVisibility(View.VISIBLE);
                txtSurplus.setVisibility(View.GONE);
                payStatus.setText(R.string.comment);
                payStatus.setBackgroundResource(R.drawable.border_color507cea_radius23);
                payStatus.setTextColor(getContext().getResources().getColor(R.color.color_507CEA));
                payStatus.setTag(4);
                payStatus.setOnClickListener(v -> {
                    EvaluationScoreActivity.forward(activity,item);
                });
            }else {
                linearLayout.setVisibility(View.GONE);
            }
            btCancel.setVisibility(View.VISIBLE);
            btCancel.setOnClickListener(v -> {
                showCancleDialog(item);
            });
            txtRemark.setText(getPayMethodName(item));
        }

        else if (item.getOrderStatus().equals("5")){
            // Delivering and refunded orders hide the action row and offer no action.
            txtOrderType.setText(R.string.pei_songzhong);
            linearLayout.setVisibility(View.GONE);
            txtRemark.setText(getPayMethodName(item));
        }

        else if (item.getOrderStatus().equals("6")){
            txtOrderType.setText(R.string.yi_tuikuan);
            linearLayout.setVisibility(View.GONE);
            txtRemark.setText(getPayMethodName(item));
        }
    }

    /**
     * Returns the take type as-is, or an empty string when it is null or empty, so the remark
     * never shows "null".
     */
    private String getPayMethodName(OrderBean item){
        if(TextUtils.isEmpty(item.getTakeType())){
            return "";
        }else {
            return item.getTakeType();
        }
    }

    /**
     * A fresh dialog view is inflated on each call. Cancel only dismisses it. OK needs a trimmed,
     * non-empty reason, then dismisses the dialog and asks the server to cancel the order by its
     * id as a string.
     */
    private void showCancleDialog(OrderBean item) {
        View dialogView = View.inflate(getContext(), R.layout.dialog_cancle_order, null);
        etRemark = dialogView.findViewById(R.id.et_remark);
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (cancleDialog!=null) cancleDialog.dismiss();
        });
        dialogView.findViewById(R.id.bt_ok).setOnClickListener(v -> {
            String remark = etRemark.getText().toString().trim();
            // A blank or whitespace-only reason shows a toast and returns with the dialog still
            // open.
            if (TextUtils.isEmpty(remark)){
                Toast.makeText(activity,"原因不能为空",Toast.LENGTH_SHORT).show();
                return;
            }else {
                if (cancleDialog != null) cancleDialog.dismiss();
                // A new presenter is made on each confirmation, taking the cancel listener held at
                // that moment, which may be null.
                OrderP orderP = new OrderP(null, activity);
                orderP.setOrderCancelListener(orderCancelListener);
                orderP.orderCancel(item.getId()+"",remark);
            }
        });
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(getContext());
        normalDialog.setView(dialogView);
        // 显示
        cancleDialog = normalDialog.create();
        cancleDialog.show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        OrderBean item = getData().get(position);
        LookDetailActivity.forward(activity,item.getId()+"",item.getVisitId()+"");
    }



    /**
     * Fetches the take methods and, on success, rebuilds the id-to-name map and refreshes every
     * row. An exception during that rebuild, such as a null result or a null data list, is caught
     * and printed, and the map may then be partly filled. Failure and the other success overloads
     * do nothing.
     */
    private void getPayType() {
        NetworkUtils.getNetworkUtils();
        NetworkUtils.getMeNetworkUtils().getTakeMethod(new HttpBack<PeiSongTypeBean>() {
            @Override
            public void onSuccess(PeiSongTypeBean result) {
                try{
                    payTypeMap.clear();
                    for (PeiSongTypeBean.DataBean dataBean:result.getData()
                         ) {
                        payTypeMap.put(dataBean.getId(),dataBean.getName());
                    }
                    notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
            }

            @Override
            public void onSuccess(ArrayList<PeiSongTypeBean> result) {

            }

            @Override
            public void onSuccess(String data) {

            }
        });
    }
}
