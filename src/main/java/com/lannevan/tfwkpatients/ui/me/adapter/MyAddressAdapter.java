/*
 * Binds each saved address to a row showing name, phone, district plus street address, and a
 * default badge. It registers child click ids for set-default, edit, delete and the row root, so a
 * click listener on the adapter can tell which control was tapped.
 */
package com.lannevan.tfwkpatients.ui.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseQuickAdapter;
import com.lannevan.tfwkpatients.custom.mylistview.baseAdapter.BaseViewHolder;
import com.lannevan.tfwkpatients.ui.me.bean.MyAddressBean;

import java.util.List;

/**
 * 我的地址
 */
public class MyAddressAdapter extends BaseQuickAdapter<MyAddressBean,BaseViewHolder> {


    public MyAddressAdapter(List<MyAddressBean> data) {
        super(R.layout.item_address,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAddressBean item) {
        TextView txt_name=helper.getView(R.id.txt_name);
        TextView txt_phone=helper.getView(R.id.txt_phone);
        TextView txt_address=helper.getView(R.id.txt_address);
        ImageView img_edit=helper.getView(R.id.img_edit);
        TextView txt_isdefault=helper.getView(R.id.txt_isdefault);
        TextView txt_set_default=helper.getView(R.id.txt_set_default);
        TextView txt_delete=helper.getView(R.id.txt_delete);


        txt_name.setText(item.getName());
        txt_phone.setText(item.getPhone());
        // The district and address are joined with no separator. For example, "District A" and "12
        // Road" become "District A12 Road".
        txt_address.setText(item.getDistrict().concat(item.getAddress()));

        // Only the exact value "Y" shows the badge. The explicit GONE branch clears a badge left
        // on a recycled row by an earlier default address.
        if(item.getIsDefault().equals("Y")){
            txt_isdefault.setVisibility(View.VISIBLE);
        }else {
            txt_isdefault.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.txt_set_default);
        helper.addOnClickListener(R.id.img_edit);
        helper.addOnClickListener(R.id.txt_delete);
        helper.addOnClickListener(R.id.rootView);
    }
}
