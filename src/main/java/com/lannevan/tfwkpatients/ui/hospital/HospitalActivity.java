/*
 * Shows the hospital's details once the server replies. initView creates a HomeP presenter,
 * registers this activity as its hospital listener and starts the request. onGetHospital later
 * fills the bound views and keeps the reply in hospitalBean, and the floor-guide click reads that
 * field. Until the reply arrives, the screen shows only what the layout itself holds, and the
 * floor entry answers with a toast.
 */
package com.lannevan.tfwkpatients.ui.hospital;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.HospitalBean;
import com.lannevan.tfwkpatients.presenter.home.HomeP;
import com.lannevan.tfwkpatients.presenter.home.OnHospitalListener;
import com.lannevan.tfwkpatients.ui.HospitalShowImageUI;
import com.lannevan.tfwkpatients.ui.wujia.WuJiaActivity;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.IntentUtils;

/**
 * 院内主页: the hospital's picture, name, address, phone and introduction from
 * /api/index/hospital, with entries to the floor guide (shown by HospitalShowImageUI) and to the
 * price lookup (WuJiaActivity). Opened from the home page without login.
 */
public class HospitalActivity extends BaseActivity implements OnHospitalListener {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;

    /**
     * Kept as a field so the presenter stays referenced while its request is in flight.
     */
    HomeP mHomeP;
    /**
     * Null until onGetHospital runs. It is also set to null when the reply itself is null, and the
     * floor-guide click checks for both cases.
     */
    HospitalBean hospitalBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hospital;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("院内主页");
        // The listener is set before getHospital is called, so the reply has a receiver when it
        // comes back. With the two calls swapped, the result could be delivered before this
        // activity is listening.
        mHomeP = new HomeP(this);
        mHomeP.setOnHospitalListener(this);
        mHomeP.getHospital();
    }

    @Override
    public void onGetHospital(HospitalBean result) {
        // Assigned before the null check, so a null reply also replaces any earlier data with
        // null.
        hospitalBean = result;
        if (result == null) {
            return;
        }
        // The image is requested only for a non-empty URL; otherwise ivImg keeps whatever the
        // layout gives it.
        if (!TextUtils.isEmpty(result.getImgUrl())) {
            Glide.with(this).load(Constants.getImageUrl(result.getImgUrl())).into(ivImg);
        }
        tvName.setText(result.getHospitalName());
        // The ternary turns a null or empty address into "", so the label reads "地址：" alone and
        // not "地址：null" as plain concatenation of null would give.
        tvAddress.setText("地址：" + (TextUtils.isEmpty(result.getAddress()) ? "" : result.getAddress()));
        tvPhone.setText("电话：" + (TextUtils.isEmpty(result.getPhone()) ? "" : result.getPhone()));
        // The introduction is HTML text, like the other content the server sends.
        String introduce = TextUtils.isEmpty(result.getIntroduce()) ? "" : result.getIntroduce();
        // Html.fromHtml(String) is deprecated from API 24 (N) on in favour of the two-argument
        // form with a mode flag. Older devices only have the one-argument form, so both branches
        // are needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvIntroduce.setText(Html.fromHtml(introduce, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvIntroduce.setText(Html.fromHtml(introduce));
        }
    }

    @OnClick({R.id.view_floor, R.id.view_wujia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_floor:
                // The floor guide is an image from the hospital data; until it has arrived there is
                // nothing to show.
                if (hospitalBean == null || TextUtils.isEmpty(hospitalBean.getFloorUrl())) {
                    Toast.makeText(mContext, "暂无楼层导航", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(this, HospitalShowImageUI.class);
                intent.putExtra(HospitalShowImageUI.page_title, "楼层导航");
                // The floor URL goes through Constants.getImageUrl, like the other image paths
                // from the server, before it is handed to the viewer.
                intent.putExtra(HospitalShowImageUI.page_image_url, Constants.getImageUrl(hospitalBean.getFloorUrl()));
                startActivity(intent);
                break;
            case R.id.view_wujia:
                // The price lookup does not depend on hospitalBean, so it opens even before the
                // hospital data has arrived.
                IntentUtils.startActivity(this, WuJiaActivity.class);
                break;
        }
    }
}
