/*
 * Shows one follow-up form passed in as JSON, prefilled with patient and visit details, and lets
 * the patient answer two yes/no questions, describe current symptoms and attach up to three photos
 * before sending it. initView parses the form, asks PatientDetailsP for the patient's details and,
 * through getDetailData, switches to a read-only view when the form already holds answers.
 * Submitting runs the time check in onViewClicked, then the field checks in submit, then
 * commitImg. commitImg either uploads the photos through UploadP and continues in
 * putUploadSuccess, or goes straight to sendSubmit. Photo results arrive in onActivityResult and
 * are added to selectImg, the list the add-image adapter shows.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.noober.background.view.BLEditText;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.lannevan.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.AttsBean;
import com.lannevan.tfwkpatients.enumer.FileTypeEnum;
import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.pop.CameraPopUtil;
import com.lannevan.tfwkpatients.presenter.UploadP;
import com.lannevan.tfwkpatients.presenter.me.PatientDetailsP;
import com.lannevan.tfwkpatients.ui.ImagePagerUI;
import com.lannevan.tfwkpatients.ui.me.adapter.ReturnImageAdapter;
import com.lannevan.tfwkpatients.ui.me.bean.MyReturnListBean;
import com.lannevan.tfwkpatients.ui.me.bean.PatientDetailBean;
import com.lannevan.tfwkpatients.ui.zixun.AddImgAdapter;
import com.lannevan.tfwkpatients.utils.FileUtil;
import com.lannevan.tfwkpatients.utils.UIUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubmitReturnActivity extends BaseActivity implements PatientDetailsP.PatientDetailsListener, UploadP.Face {

    @BindView(R.id.et_zhengzhuang)
    BLEditText etZhengzhuang;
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
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    private AddImgAdapter imgAdapter;
    /**
     * Paths of picked images followed by an empty entry that the adapter shows as the add slot;
     * addImg keeps at most three entries, and once the third image lands the empty entry is gone.
     */
    private ArrayList<String> selectImg = new ArrayList<>();

    private PatientDetailsP patientDetailsP;
    private MyReturnListBean returnListBean;
    /**
     * Empty when the form has no scheduled time, in which case the commit button skips the time
     * check.
     */
    private String returnScheduledTime = "";//预计回访时间
    /**
     * Temporary folder for captured photos; getSaveFile creates it and onDestroy deletes it with
     * its contents.
     */
    private final String folder = FileUtil.getSdcardPath() + "tfwk/temp/";
    /**
     * Name of the file the pending capture writes to, set before the popup opens so request 100 in
     * onActivityResult can find the same file.
     */
    private String photoName;
    private UploadP uploadP;
    @BindView(R.id.tv_haozhuan)
    TextView tvHaozhuan;
    @BindView(R.id.tv_yongyao)
    TextView tvYongyao;
    @BindView(R.id.view_haozhuan)
    RelativeLayout view_haozhuan;
    @BindView(R.id.view_yongyao)
    RelativeLayout view_yongyao;
    /**
     * Answers to the two questions: empty until chosen, then "Y" or "N" as sent to the server;
     * submit refuses to continue while either is empty.
     */
    String haozhuan = "", yongyao = "";
    /**
     * Trimmed symptom text captured in submit and read later by sendSubmit, possibly after an
     * upload round trip.
     */
    String symptomNow = "";

    @OnClick({R.id.view_haozhuan, R.id.view_yongyao, R.id.txt_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_haozhuan:
                showSelect(0);
                break;
            case R.id.view_yongyao:
                showSelect(1);
                break;
            case R.id.txt_commit:
                // Submission is allowed only once the current time is strictly past the scheduled
                // time; a scheduled string that getTime can't parse gives 0, so any current time
                // passes the check.
                if (!TextUtils.isEmpty(returnScheduledTime)) {
                    // The current time is formatted and parsed back with the same pattern, which
                    // drops milliseconds, so both values compare at second precision.
                    String s1 = getNowTimeStr();
                    long t1 = getTime(returnScheduledTime);
                    long t2 = getTime(s1);
                    if (t2 > t1) {
                        submit();
                    } else {
                        ToastUtil.toastShortMessage("您未到填写回访时间，请在规定时间前来填写！");
                    }
                } else {
                    submit();
                }
                break;
        }
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string to epoch milliseconds, returning 0 on any parse
     * failure instead of throwing.
     */
    private long getTime(String s) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time = 0;
        try {
            Date date = formatter.parse(s);
            time = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    private String getNowTimeStr() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        return str;
    }

    /**
     * Checks the improvement answer, the medication answer and the symptom text in that order,
     * stopping at the first gap with a toast; only when all three are present does it move on to
     * the photo step.
     */
    private void submit() {
        if (TextUtils.isEmpty(haozhuan)) {
            Toast.makeText(mContext, "请选择是否好转", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(yongyao)) {
            Toast.makeText(mContext, "请选择是否按要求用药", Toast.LENGTH_SHORT).show();
            return;
        }
        symptomNow = etZhengzhuang.getText().toString().trim();
        if (TextUtils.isEmpty(symptomNow)) {
            Toast.makeText(mContext, "请填写现在症状", Toast.LENGTH_SHORT).show();
            return;
        }

        //上传图片
        commitImg();
    }

    /**
     * Asks one yes/no question, 0 for improvement and any other value for medication, and stores
     * "Y" or "N" with the matching label; closing the dialog without choosing leaves the earlier
     * answer as it was.
     */
    private void showSelect(final int i) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择");
        if (i == 0) {
            builder.setMessage("是否好转 ？");
        } else {
            builder.setMessage("是否按要求吃药 ？");
        }
        builder.setPositiveButton("是", (dialog, which) -> {
            if (i == 0) {
                haozhuan = "Y";
                tvHaozhuan.setText("是");
            } else {
                yongyao = "Y";
                tvYongyao.setText("是");
            }
        });
        builder.setNegativeButton("否", (dialog, which) -> {
            if (i == 0) {
                haozhuan = "N";
                tvHaozhuan.setText("否");
            } else {
                yongyao = "N";
                tvYongyao.setText("否");
            }
        });
        builder.create().show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_return;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Created before parsing so the patient lookup below can be made; its results land in
        // patientDetailsOnSuccess.
        patientDetailsP = new PatientDetailsP(this, this);

        // A missing or malformed extra leaves returnListBean null, and the activity closes itself
        // before touching any view.
        try {
            String retrun = getIntent().getStringExtra("myreturn");
            returnListBean = new Gson().fromJson(retrun, MyReturnListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (returnListBean == null) {
            finish();
            return;
        }
        returnScheduledTime = returnListBean.getReturnScheduledTime();

        setTitle("回访单");
        // Patient lookup, prefill, the read-only switch and the photo grid setup all run only when
        // the form carries a visit.
        if (returnListBean.getVisit() != null) {
            patientDetailsP.patientDetails("", returnListBean.getVisit().getPatientId());
            getDetailData();

            txtQ.setText("咨询问题：" + returnListBean.getVisit().getBuyMedicine());
            txtD.setText("病情描述：" + returnListBean.getVisit().getIllnessDesc());
            String type = "";
            // Maps the visit type code to a label; an unlisted code leaves the label empty.
            switch (returnListBean.getVisit().getVisitType()) {
                case "IMG_INQUIRY":
                    type = "图文问诊";
                    break;
                case "VOICE_INQUIRY":
                    type = "语音问诊";
                    break;
                case "VIDEO_INQUIRY":
                    type = "视频问诊";
                    break;
                case "ELECTRONIC_PRESCRIPTION":
                    type = "电子处方";
                    break;
                case "IMG_RETURN":
                    type = "图文复诊";
                    break;
                case "VOICE_RETURN":
                    type = "语音复诊";
                    break;
                case "VIDEO_RETURN":
                    type = "视频复诊";
                    break;
            }
            txtType.setText(type);
        }

        txtR.setText("问诊诊断：" + returnListBean.getInquiryDiagnosis());

        // The empty entry is the add slot; tapping it, and only an empty entry, opens the picker
        // popup.
        selectImg.add("");
        imgAdapter = new AddImgAdapter(selectImg);

        rvImg.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        imgAdapter.bindToRecyclerView(rvImg);
        imgAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (TextUtils.isEmpty(selectImg.get(position))) {
                // A fresh timestamped file name per attempt; getSaveFile removes any stale file
                // with that name. Request codes 100 and 200 are the ones onActivityResult handles.
                photoName = System.currentTimeMillis() + ".jpg";
                CameraPopUtil cameraPopUtil = new CameraPopUtil(rvImg, this, this, getSaveFile(photoName), 100, 200);
                cameraPopUtil.showAtLocation();
            }
        });
        uploadP = new UploadP(this, this);

    }

    @BindView(R.id.mrv_photos)
    RecyclerView mrv_photos;
    private ReturnImageAdapter photoAdapter;
    @BindView(R.id.txt_commit)
    TextView txt_commit;

    /**
     * Copies stored answers into the form; only "Y" and "N" are recognised, so any other stored
     * value leaves that answer empty and submit will ask for it.
     */
    private void getDetailData() {
        if (returnListBean != null) {
            etZhengzhuang.setText(returnListBean.getSymptomNow());
            if ("Y".equals(returnListBean.getIsMedicine())) {
                yongyao = "Y";
                tvYongyao.setText("是");
            } else if ("N".equals(returnListBean.getIsMedicine())) {
                yongyao = "N";
                tvYongyao.setText("否");
            }
            if ("Y".equals(returnListBean.getIsImprove())) {
                haozhuan = "Y";
                tvHaozhuan.setText("是");
            } else if ("N".equals(returnListBean.getIsImprove())) {
                haozhuan = "N";
                tvHaozhuan.setText("否");
            }

            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            mrv_photos.setLayoutManager(gridLayoutManager);
            photoAdapter = new ReturnImageAdapter<>();
            photoAdapter.setActivity((Activity) mContext);
            mrv_photos.setAdapter(photoAdapter);
            //图片点击放大
            photoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // Builds the URL array from the adapter's current list so the pager opens on
                    // the tapped image, e.g. tapping the second of three opens index 1.
                    List<AttsBean> list = photoAdapter.getList();
                    String[] imagePath = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        imagePath[i] = (list.get(i).getAttUrl());
                    }
                    Intent intent = new Intent(mContext, ImagePagerUI.class);
                    intent.putExtra("image_urls", imagePath);
                    intent.putExtra("image_index", position);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
            });
            // 已填写过的回访单只读展示
            boolean b = !TextUtils.isEmpty(returnListBean.getSymptomNow()) || !TextUtils.isEmpty(returnListBean.getIsImprove());
            // A stored symptom or improvement answer marks the form as filled: the commit button
            // hides, inputs are disabled, and the stored attachments replace the picker strip.
            txt_commit.setVisibility(b ? View.GONE : View.VISIBLE);
            etZhengzhuang.setEnabled(!b);
            etZhengzhuang.setFocusable(!b);
            view_yongyao.setEnabled(!b);
            view_haozhuan.setEnabled(!b);
            mrv_photos.setVisibility(b ? View.VISIBLE : View.GONE);
            rvImg.setVisibility(b ? View.GONE : View.VISIBLE);
            if (b && returnListBean.getAtts() != null)
                photoAdapter.setList(returnListBean.getAtts());
        }
    }

    /**
     * Makes sure the folder exists and deletes any existing file with this name, returning a File
     * that the capture step writes into; the file itself isn't created here.
     */
    private File getSaveFile(String filename) {
        File file = new File(folder);
        if (!file.exists()) {
            file.mkdirs();
        }
        File file1 = new File(folder, filename);
        if (file1.exists()) {
            file1.delete();
        }
        return file1;
    }

    @Override
    public void patientDetailsOnSuccess(PatientDetailBean result) {
        if (result != null) {
            txtName.setText("姓名：" + result.getName());
            txtAge.setText("年龄：" + result.getAge());
            // Sex code "1", in any letter case, shows the male label; every other value, including
            // null, shows the female label.
            txtSex.setText("性别：" + ("1".equalsIgnoreCase(result.getSex()) ? "男" : "女"));
            txtCode.setText("病案号：" + result.getPatientId());
        }
    }

    /**
     * Inserts before the trailing empty entry while fewer than three entries exist, else
     * overwrites index 2: [""] becomes [a, ""], then [a, b, ""], then [a, b, c] with no add slot
     * left, and any later image replaces c.
     */
    private void addImg(String url) {
        if (selectImg.size() < 3) {
            selectImg.add(selectImg.size() - 1, url);
        } else {
            selectImg.set(2, url);
        }
        imgAdapter.notifyDataSetChanged();
    }

    @Override
    public void patientDetailsOnFaile(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FileUtil.deleteDirWithFile(new File(folder));
    }

    private void commitImg() {
        //上传图片
        if (selectImg.size() > 1) {
            Map<String, File> fls = new HashMap<>();
            for (int i = 0; i < selectImg.size(); i++) {
                String path = selectImg.get(i);
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    if (file.exists() && file.isFile()) {
                        // Files are keyed by name, so two picked files sharing a name collapse
                        // into one upload; paths that no longer point at a file are skipped.
                        fls.put(file.getName(), file);
                    }
                }

            }
            uploadP.putUploadFile(FileTypeEnum.图片, fls);
        } else {
            sendSubmit("");
        }
    }

    @Override
    public void putUploadSuccess(ArrayList<String> pathName, FileTypeEnum fileType) {
        String url = "";
        for (int i = 0; i < pathName.size(); i++) {
            url += pathName.get(i);
            if (i < pathName.size() - 1) {
                url += ",";
            }
        }

        sendSubmit(url);
    }

    @Override
    public void putUploadFail(String msg) {
        // The form is not sent on upload failure; the user stays on the screen and can press
        // commit again.
        UIUtils.toastShortMessage("图片上传失败");
    }

    /**
     * Sends the form with the answers, symptom text and comma-joined image string. Every success
     * variant shows a confirmation and closes the screen, while a failure shows the server message
     * and leaves the form open for another try.
     */
    void sendSubmit(String url) {
        NetworkUtils.getNetworkUtils().getMeNetworkUtils().insertReturnForm(returnListBean.getReturnId() + "", yongyao, haozhuan, symptomNow, url, new HttpBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                Toast.makeText(mContext, "已提交", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onSuccess(String result) {
                Toast.makeText(mContext, "已提交", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onSuccess(ArrayList<BaseBean> result) {
                Toast.makeText(mContext, "已提交", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                Toast.makeText(mContext, error_msg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 reads back the file the pending capture wrote; request 200 resolves a path
        // from the returned intent.
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    File file = new File(folder, photoName);
                    // isFile is false when the capture produced nothing, so a cancelled or failed
                    // capture adds no entry.
                    if (file.isFile()) {
                        addImg(file.getAbsolutePath());
                    }
                }
                break;
            case 200:
                if (data == null) return;
                String path = FileUtil.getPathFromSelectImageIntent(this, data);
                addImg(path);
                break;
            default:
                break;
        }
    }
}
