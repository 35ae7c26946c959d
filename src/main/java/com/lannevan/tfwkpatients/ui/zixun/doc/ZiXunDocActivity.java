/*
 * Collects a consultation request for one doctor and submits it for payment. The patient comes
 * from Constants.patient or from a patient picked through MyPatientActivity. The user types a
 * question and a condition description, adds illness tags through an input dialog, and picks
 * images into selectImg, whose last entry is an empty placeholder that acts as the add cell.
 * doNext validates the input, builds a CommitReturnVisitBean and, if any images exist, uploads
 * them through UploadP. putUploadSuccess then passes the bean to VisitP.add, and onCommitSuccess
 * opens the payment screen with the returned visit id.
 */
package com.lannevan.tfwkpatients.ui.zixun.doc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.noober.background.view.BLEditText;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.CommitReturnVisitBean;
import com.lannevan.tfwkpatients.bean.DoctorBean;
import com.lannevan.tfwkpatients.bean.VisitOrderBean;
import com.lannevan.tfwkpatients.dialog.DialogInputCustom;
import com.lannevan.tfwkpatients.enumer.FileTypeEnum;
import com.lannevan.tfwkpatients.presenter.UploadP;
import com.lannevan.tfwkpatients.presenter.visit.VisitP;
import com.lannevan.tfwkpatients.ui.me.activity.MyPatientActivity;
import com.lannevan.tfwkpatients.ui.me.bean.MyPatientBean;
import com.lannevan.tfwkpatients.ui.pay.PayActivity_fuzhenkaiyaoguahao;
import com.lannevan.tfwkpatients.ui.zixun.AddImgAdapter;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.DialogUtils;
import com.lannevan.tfwkpatients.utils.FileUtil;
import com.lannevan.tfwkpatients.utils.GlideEngine;
import com.lannevan.tfwkpatients.utils.UIUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives image upload results through UploadP.Face and submission results through VisitP.Face;
 * both presenters are built in initView with this activity as context and as callback.
 */
public class ZiXunDocActivity extends BaseActivity implements UploadP.Face, VisitP.Face {

    DoctorBean doctorBean;
    MyPatientBean myPatientBean;

    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.et_wenti)
    BLEditText etWenti;
    @BindView(R.id.et_bingqing)
    BLEditText etBingqing;

    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    AddImgAdapter imgAdapter;

    @BindView(R.id.view_time)
    View viewTime;
    @BindView(R.id.et_time)
    EditText etTime;

    @BindView(R.id.fl_jibing)
    TagFlowLayout mIdFlowlayout;

    UploadP uploadP;
    VisitP visitP;
    CommitReturnVisitBean commitReturnVisitBean;
    /**
     * Consultation mode passed in by forward; it picks the title in initView and the doctor cost
     * in doNext, and is handed on to the payment screen.
     */
    String type;

    /**
     * Chosen image paths followed by one empty string that the adapter shows as the add cell, e.g.
     * after two picks the list is [a, b, ""].
     */
    ArrayList<String> selectImg = new ArrayList<>();

    /**
     * Extras are stored under "doctor" and "type", the same keys initView reads back.
     */
    public static void forward(Activity activity, DoctorBean doctorBean, String fuzhenfangshi) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("doctor", doctorBean);
        bundle.putString("type", fuzhenfangshi);
        Intent intent = new Intent(activity, ZiXunDocActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zi_xun_doc;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The activity finishes before touching any view if no doctor was passed.
        doctorBean = (DoctorBean) getIntent().getExtras().getSerializable("doctor");
        type = getIntent().getExtras().getString("type");
        if (doctorBean == null) {
            finish();
            return;
        }
        // Only these three mode strings set a title; any other value keeps the layout's default
        // title and time row.
        switch (type) {
            case "IMG_INQUIRY":
                setTitle("图文咨询");
                viewTime.setVisibility(View.GONE);
                break;
            case "VIDEO_INQUIRY":
                setTitle("视频咨询");
                viewTime.setVisibility(View.GONE);
                break;
            case "VOICE_INQUIRY":
                setTitle("电话咨询");
                viewTime.setVisibility(View.GONE);
                break;
        }
        // Starts from the globally held patient; a patient returned from the picker later replaces
        // it.
        myPatientBean = Constants.patient;
        setPersonView();
        tvDoctorName.setText(doctorBean.getDoctorName());

        // The placeholder is seeded first so the add cell shows even with no images.
        selectImg.add("");
        imgAdapter = new AddImgAdapter(selectImg);
        rvImg.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        imgAdapter.bindToRecyclerView(rvImg);
        imgAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the placeholder opens the picker, and the album limit is 9 minus the list size,
            // e.g. [a, b, ""] has size 3 and allows 6 more.
            if (TextUtils.isEmpty(selectImg.get(position))) {
                showPhotoDialog(9 - selectImg.size());
            }
        });


        uploadP = new UploadP(this, this);
        visitP = new VisitP(this, this);


        // Each saved text is appended to names, the same list the tag adapter wraps, so a
        // duplicate entry shows as a second tag.
        mAddDialog = new DialogInputCustom(this, "添加疾病", "请输入想要咨询的疾病", "添加");
        mAddDialog.setSaveListener(new DialogInputCustom.SaveListener() {
            @Override
            public void save(String content) {
                if (mTagAdapter != null) {
                    names.add(content);
                    mTagAdapter.notifyDataChanged();
                }
            }
        });

        // The list is emptied before the adapter wraps it, so the layout starts with no tags.
        names.clear();
        LayoutInflater mInflater = LayoutInflater.from(getApplicationContext());
        /**
         * 添加适配器
         */
        mTagAdapter = new TagAdapter<String>(names) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Tags are inflated with the flow layout as parent for layout params, but not
                // attached, because TagFlowLayout adds the returned view itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv_good_at, mIdFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        };

        mIdFlowlayout.setAdapter(mTagAdapter);

    }

    /**
     * Fills the header from myPatientBean; a sex of "1" shows one label and any other value,
     * including null, shows the other.
     */
    private void setPersonView() {
        tvPersonName.setText(myPatientBean.getName());
        tvName.setText(myPatientBean.getName());
        tvAge.setText(myPatientBean.getAge() + "");
        tvGender.setText("1".equals(myPatientBean.getSex()) ? "男" : "女");
    }

    /**
     * Shows a bottom popup with camera, album and cancel; both pickers return under
     * PictureConfig.CHOOSE_REQUEST, handled in onActivityResult, and max limits only the album
     * selection.
     */
    public void showPhotoDialog(int max) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_photo, null);
        PopupWindow popWindow = DialogUtils.showPopWindow(contentView);
        popWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        contentView.findViewById(R.id.tv_picture).setOnClickListener(v -> {
            popWindow.dismiss();
            // The popup is dismissed before the camera opens; the compressed path of the shot is
            // read back in onActivityResult.
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .freeStyleCropEnabled(true)
                    .isDragFrame(true)
                    .scaleEnabled(true)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .enableCrop(false)// 是否裁剪
                    .withAspectRatio(1, 1)
                    .sizeMultiplier(0.5f)
                    .compress(true)// 是否压缩
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        });
        contentView.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                PictureSelector.create(ZiXunDocActivity.this)
                        .themeStyle(R.style.picture_WeChat_style)
                        .isWeChatStyle(true)// 是否开启微信图片选择风格
                        .isNotPreviewDownload(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(max)
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .setCircleDimmedColor(ContextCompat.getColor(ZiXunDocActivity.this, R.color.transparency_1))// 设置圆形裁剪背景色值
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        contentView.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
    }

    /**
     * ButterKnife routes clicks on these three ids here through the generated binding class.
     */
    @OnClick({R.id.view_person, R.id.iv_add_jibing, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_person://就诊人
                MyPatientActivity.forward(this, 0);
                break;
            case R.id.iv_add_jibing://添加疾病
                new XPopup.Builder(this)
                        .asCustom(mAddDialog)
                        .show();
                break;
            case R.id.bt_next://下一步
                doNext();
                break;
        }
    }

    /**
     * Illness tags shared by the tag adapter, the add dialog and doNext.
     */
    List<String> names = new ArrayList<>();

    /**
     * The question and the description must both be non-empty after trimming; each missing one
     * shows a toast and stops before anything is built.
     */
    private void doNext() {
        String wenti = etWenti.getText().toString().trim();
        String bingqing = etBingqing.getText().toString().trim();
        String time = etTime.getText().toString().trim();


        if (TextUtils.isEmpty(wenti)) {
            ToastUtils.s(this, "请输入您想要咨询的问题");
            return;
        }
        if (TextUtils.isEmpty(bingqing)) {
            ToastUtils.s(this, "请简单描述病情");
            return;
        }

        // Joins tags with commas, e.g. ["a", "b"] becomes "a,b" and an empty list gives "".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < names.size(); i++) {
            if (i != 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(names.get(i));
        }

        commitReturnVisitBean = new CommitReturnVisitBean();

        commitReturnVisitBean.setZiXun(true);

        commitReturnVisitBean.setMyPatientBean(myPatientBean);
        commitReturnVisitBean.setDoctorBean(doctorBean);

        commitReturnVisitBean.setIllnessTag(stringBuilder.toString());
        commitReturnVisitBean.setWenti(wenti);
        commitReturnVisitBean.setBingqing(bingqing);

        commitReturnVisitBean.setFuzhenfangshi(type);
        // Cost is taken from the doctor field matching the mode; any other mode leaves it unset.
        switch (type) {
            case "IMG_INQUIRY":
                commitReturnVisitBean.setCost(doctorBean.getImgCost());
                break;
            case "VIDEO_INQUIRY":
                commitReturnVisitBean.setCost(doctorBean.getVideoCost());
                break;
            case "VOICE_INQUIRY":
                commitReturnVisitBean.setCost(doctorBean.getVoiceCost());
                break;
        }

        // A size above 1 means at least one real path besides the placeholder; otherwise upload is
        // skipped and submission starts at once with a null image list.
        if (selectImg.size() > 1) {
            commitImg();
        } else {
            putUploadSuccess(null, null);
        }
    }

    /**
     * Skips the placeholder and any path that is not an existing regular file; the map is keyed by
     * file name, so two files sharing a name keep only the later one. The result arrives in
     * putUploadSuccess or putUploadFail.
     */
    private void commitImg() {
        Map<String, File> files = new HashMap<>();
        for (int i = 0; i < selectImg.size(); i++) {
            String imgPath = selectImg.get(i);
            if (TextUtils.isEmpty(imgPath)) {
                continue;
            }
            File file = new File(imgPath);
            if (file.exists() && file.isFile()) {
                files.put(file.getName(), file);
            }
        }
        uploadP.putUploadFile(FileTypeEnum.图片, files);
    }

    /**
     * Temporary image folder under the sdcard path; onDestroy deletes it with its contents.
     */
    private final String folder = FileUtil.getSdcardPath() + "tfwk/temp/";// 文件保存的文件夹
    private String photoName;

    /**
     * Creates the folder if needed and deletes any file already at that name; it returns a File
     * handle without creating the file.
     */
    private File getSaveFile(String photoName) {
        File file = new File(folder);
        if (!file.exists()) {
            file.mkdirs();
        }
        File file1 = new File(file, photoName);
        if (file1.exists()) {
            file1.delete();
        }
        return file1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // On success reads the photo from folder/photoName and adds it only if that path is a
            // regular file.
            case 100:// 拍照结果回调
                if (resultCode == RESULT_OK) {
                    File file = new File(folder, photoName);
                    if (file.isFile()) {
                        addImg(file.getAbsolutePath());
                    }
                }
                break;
            case 200://相册查找结果回调
                if (data == null) {
                    return;
                }
                // FileUtil turns the returned intent into a file path, which addImg inserts.
                addImg(FileUtil.getPathFromSelectImageIntent(this, data));
                break;
            case 606:
                if (data == null) {
                    return;
                }
                // Replaces the current patient and refreshes the header only when the intent
                // carries a "patient" extra.
                MyPatientBean patientBean = (MyPatientBean) data.getSerializableExtra("patient");
                if (patientBean != null) {
                    myPatientBean = patientBean;
                    setPersonView();
                }
                break;
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() < 0) {
                    return;
                }
                // The placeholder is removed before the compressed paths are appended, then
                // re-added while the list is under 8, e.g. [a, ""] plus three picks gives [a, p1,
                // p2, p3, ""].
                selectImg.remove(selectImg.size() - 1);
                for (int i = 0; i < selectList.size(); i++) {
                    String path = selectList.get(i).getCompressPath();
                    selectImg.add(path);
                }
                if (selectImg.size() < 8) {
                    selectImg.add("");
                }
                imgAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void addImg(String imgPath) {
        // Below 6 entries the path goes in just before the last entry, e.g. [a, ""] becomes [a, x,
        // ""]; at 6 or more it overwrites index 5.
        if (selectImg.size() < 6) {
            selectImg.add(selectImg.size() - 1, imgPath);
        } else {
            selectImg.set(5, imgPath);
        }
        imgAdapter.notifyDataSetChanged();
    }

    private DialogInputCustom mAddDialog;
    private TagAdapter<String> mTagAdapter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the temporary folder and everything in it when the screen goes away.
        FileUtil.deleteDirWithFile(new File(folder));
    }


    @Override
    public void putUploadSuccess(ArrayList<String> list, FileTypeEnum fileTypeEnum) {
        commitReturnVisitBean.setImgs(list);
        if (TextUtils.isEmpty(commitReturnVisitBean.getMyPatientBean().getPatientId())) {
            ToastUtil.toastShortMessage("当前就诊人还未建档");
            return;
        }
        visitP.add(commitReturnVisitBean);
    }

    @Override
    public void putUploadFail(String code) {
        UIUtils.toastShortMessage("图片上传失败");
    }

    @Override
    public void onGetDetail(VisitOrderBean orderBean) {

    }

    @Override
    public void onCommitSuccess(VisitOrderBean visitOrderBean) {
        // The visit id is turned into a string and passed with the mode and true to the payment
        // screen.
        PayActivity_fuzhenkaiyaoguahao.forward(this, visitOrderBean.getVisitId() + "", type, true);
    }
}
