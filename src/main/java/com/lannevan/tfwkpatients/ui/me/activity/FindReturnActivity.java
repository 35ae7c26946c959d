/*
 * Shows one return-visit record that arrives as JSON in the "returnData" extra. initView parses it
 * into a MyReturnListBean and closes the screen when nothing can be parsed. It then fills the
 * visit fields straight from the bean and asks PatientDetailsP for the patient's header data,
 * which comes back through patientDetailsOnSuccess. Attachments are shown in a three-column image
 * grid, and tapping one opens ImagePagerUI at that image.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lannevan.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.AttsBean;
import com.lannevan.tfwkpatients.presenter.me.PatientDetailsP;
import com.lannevan.tfwkpatients.ui.ImagePagerUI;
import com.lannevan.tfwkpatients.ui.me.adapter.ReturnImageAdapter;
import com.lannevan.tfwkpatients.ui.me.bean.MyReturnListBean;
import com.lannevan.tfwkpatients.ui.me.bean.PatientDetailBean;

import java.util.List;

public class FindReturnActivity extends BaseActivity implements PatientDetailsP.PatientDetailsListener {
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_age)
    TextView txtAge;
    @BindView(R.id.txt_sex)
    TextView txtSex;
    @BindView(R.id.txt_code)
    TextView txtCode;
    @BindView(R.id.txt_type)
    TextView txtType;
    @BindView(R.id.txt_q)
    TextView txtQ;
    @BindView(R.id.txt_d)
    TextView txtD;
    @BindView(R.id.txt_r)
    TextView txtR;
    @BindView(R.id.tv_haozhuan)
    TextView tvHaozhuan;
    @BindView(R.id.tv_yongyao)
    TextView tvYongyao;
    @BindView(R.id.tv_zhengzhuang)
    TextView tvZhengzhuang;
    @BindView(R.id.mrv_img)
    RecyclerView mrv_img;
    private PatientDetailsP patientDetailsP;
    private MyReturnListBean returnListBean;
    private ReturnImageAdapter mAdapter;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Parsing sits inside the try, so a malformed JSON string that makes Gson throw leaves
        // returnListBean null instead of crashing the screen. A missing extra gives a null string,
        // and Gson returns null for that.
        try {
            if (getIntent().getExtras() != null) {
                String bean = getIntent().getStringExtra("returnData");
                Gson gson = new Gson();
                returnListBean = gson.fromJson(bean, MyReturnListBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a record there is nothing to show, so the activity finishes. The return stops
        // every later line from dereferencing the null bean.
        if (returnListBean == null) {
            finish();
            return;
        }
        setTitle("查看回访");
        patientDetailsP = new PatientDetailsP(this, this);
        // Everything tied to the visit, including the patient lookup, is skipped when the record
        // has no visit. In that case the name, age, sex and code fields keep their layout text.
        if (returnListBean.getVisit() != null) {
            patientDetailsP.patientDetails("", returnListBean.getVisit().getPatientId());
            //关于复诊细节
            getDetailData();
            txtQ.setText("咨询问题：" + returnListBean.getVisit().getBuyMedicine());
            txtD.setText("病情描述：" + returnListBean.getVisit().getIllnessDesc());
            String visitType = returnListBean.getVisit().getVisitType();
            // A null visit type is switched as "", which avoids the NullPointerException a switch
            // on a null String throws. Null and unknown codes both fall to default and leave the
            // type label blank.
            switch (visitType == null ? "" : visitType) {
                case "ELECTRONIC_PRESCRIPTION":
                    txtType.setText("电子处方");
                    break;
                case "IMG_INQUIRY":
                    txtType.setText("图文问诊");
                    break;
                case "VOICE_INQUIRY":
                    txtType.setText("语音问诊");
                    break;
                case "VIDEO_INQUIRY":
                    txtType.setText("视频问诊");
                    break;
                case "IMG_RETURN":
                    txtType.setText("图文复诊");
                    break;
                case "VIDEO_RETURN":
                    txtType.setText("视频复诊");
                    break;
                case "VOICE_RETURN":
                    txtType.setText("语音复诊");
                    break;
                default:
                    txtType.setText("");
                    break;
            }

        }
        // This runs whether or not a visit exists. String concatenation prints "null" after the
        // label when the diagnosis is missing.
        txtR.setText("问诊诊断：" + returnListBean.getInquiryDiagnosis());


        // Three columns per row, laid out top to bottom.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mrv_img.setLayoutManager(gridLayoutManager);
        mAdapter = new ReturnImageAdapter<>();
        mAdapter.setActivity((Activity) mContext);
        mrv_img.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                //预览影像
                List<AttsBean> attsBeans = mAdapter.getList();
                String[] urls = new String[attsBeans.size()];
                for (int i = 0; i < attsBeans.size(); i++) {
                    urls[i] = attsBeans.get(i).getAttUrl();
                }
                Intent intent = new Intent(mContext, ImagePagerUI.class);
                intent.putExtra("image_urls", urls);
                intent.putExtra("image_index", position);
                startActivity(intent);
                // Zero for both animation resources turns off the transition when the pager opens.
                overridePendingTransition(0, 0);
            }
        });


        // With no attachments the adapter keeps its initial empty list and the grid shows nothing.
        if (returnListBean.getAtts() != null) {
            mAdapter.setList(returnListBean.getAtts());
        }

    }

    /**
     * 关于复诊部分数据展示
     */
    private void getDetailData() {
            // Only "Y" and "N" map to 是 and 否. Any other value, including null, leaves the
            // medicine and improvement fields as they were in the layout.
            if (returnListBean != null) {
                tvZhengzhuang.setText(returnListBean.getSymptomNow());
                if ("Y".equals(returnListBean.getIsMedicine())) {
                    tvYongyao.setText("是");
                } else if ("N".equals(returnListBean.getIsMedicine())) {
                    tvYongyao.setText("否");
                }
                if ("Y".equals(returnListBean.getIsImprove())) {
                    tvHaozhuan.setText("是");
                } else if ("N".equals(returnListBean.getIsImprove())) {
                    tvHaozhuan.setText("否");
                }
            }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_return;
    }
    @Override
    public void patientDetailsOnSuccess(PatientDetailBean bean) {
        if (bean != null) {
            txtName.setText("姓名：" + bean.getName());
            txtAge.setText("年龄：" + bean.getAge());
            // The literal is compared with equalsIgnoreCase, so "1" gives 男. Any other value,
            // including null, gives 女.
            txtSex.setText("性别：" + ("1".equalsIgnoreCase(bean.getSex()) ? "男" : "女"));
            txtCode.setText("病案号：" + bean.getPatientId());
        }
    }

    /**
     * Failures are ignored, so the patient header keeps its layout text.
     */
    @Override
    public void patientDetailsOnFaile(String msg) {

    }
}
