/*
 * Shows agreement content in a single TextView: initView asks HomeP for agreement "1", and this
 * activity, registered as HomeP's listener, renders the returned HTML in OnGetAgreement.
 */
package com.lannevan.tfwkpatients.ui.doctordetail;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.AgreementBean;
import com.lannevan.tfwkpatients.presenter.home.HomeP;
import com.lannevan.tfwkpatients.presenter.home.OnGetAgreementListener;

/**
 * 服务协议
 */
public class HospitalProtocolActivity extends BaseActivity implements OnGetAgreementListener {

    @BindView(R.id.tv_content)
    TextView tvContent;
    HomeP mHomeP;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("服务协议");

        mHomeP = new HomeP(this);
        // The listener is registered before the request, so the result has a receiver when it is
        // delivered.
        mHomeP.setOnGetAgreementListener(this);

        mHomeP.agreement("1");
    }

    @Override
    public void OnGetAgreement(AgreementBean bean) {
        // Null or empty content becomes an empty string, so fromHtml gets a non-null input and the
        // view ends up blank.
        String content = TextUtils.isEmpty(bean.getContent()) ? "" : bean.getContent();
        Spanned spanned = Html.fromHtml(content);
        tvContent.setText(spanned);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hospital_protocol;
    }
}
