/*
 * Collects a follow-up visit request for the patient passed in the launch bundle, then passes it
 * to BranchSelectActivity. The form holds a description, a second text field, an optional time, a
 * fund type chosen from a list that HisdictP loads asynchronously, a hospital-flag switch, a grid
 * of pictures, and single photos for the card and the prescription. Picture requests go out
 * through PictureSelector or DialogUtils and come back in onActivityResult, keyed by request code,
 * which fills list1 or the photo fields. doNext validates the fields and packs them into a
 * CommitReturnVisitBean. Patients with filing type "4" skip the card and fund-type parts.
 */
package com.lannevan.tfwkpatients.ui.fzxz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.noober.background.view.BLEditText;
import com.shehuan.niv.NiceImageView;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.CommitReturnVisitBean;
import com.lannevan.tfwkpatients.custom.MySwitchButton;
import com.lannevan.tfwkpatients.enumer.VisitReturnTypeEnum;
import com.lannevan.tfwkpatients.presenter.HisdictP;
import com.lannevan.tfwkpatients.ui.branch.BranchSelectActivity;
import com.lannevan.tfwkpatients.ui.me.bean.HisdictBean;
import com.lannevan.tfwkpatients.ui.me.bean.MyPatientBean;
import com.lannevan.tfwkpatients.utils.DialogUtils;
import com.lannevan.tfwkpatients.utils.FileUtil;
import com.lannevan.tfwkpatients.utils.GlideEngine;
import com.lannevan.tfwkpatients.utils.MyLog;
import com.lannevan.tfwkpatients.utils.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommitFuZhenActivity extends BaseActivity implements HisdictP.HisdictDataListener {

    @BindView(R.id.et_miaoshu)
    BLEditText etMiaoshu;
    @BindView(R.id.et_gouyao)
    BLEditText etGouyao;
    @BindView(R.id.tv_fundType)
    TextView tvFundType;
    @BindView(R.id.tv_fuzhenfangshi)
    TextView tvFuzhenfangshi;
    @BindView(R.id.et_shijian)
    BLEditText et_shijian;
    @BindView(R.id.iv_img_bingli)
    ImageView ivImgBingli;
    @BindView(R.id.iv_img_yibaoka)
    ImageView ivImgYibaoka;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.mySwitchButton)
    MySwitchButton mySwitchButton;
    @BindView(R.id.view_yibaoka)
    View view_yibaoka;
    @BindView(R.id.view_fundType)
    View view_fundType;
    @BindView(R.id.view_hospflag)
    View view_hospFlag;
    @BindView(R.id.iv_img_chufang)
    ImageView iv_img_chufang;
    /**
     * Absolute paths of the single photos. photoYibaoName is the file name the camera writes into
     * folder for request 103.
     */
    private String photoYibao,photoYibaoName;
    private String photoBingli;
    private String photoChufang;
    /**
     * Set from the visit-type picker by enum position.
     */
    VisitReturnTypeEnum selectVisitType;
    private HisdictP hisdictP;
    /**
     * Filled by HisdictDataSuccess; the fund-type picker lists whatever has arrived by the time it
     * opens.
     */
    private List<HisdictBean> FundTypeList = new ArrayList<>();
    private HisdictBean selectFundType;
    private static String TAG = "CommitFuZhenActivity";
    MyPatientBean myPatientBean;
    /**
     * Grid image paths. A trailing empty string is the add-image slot, so a grid with two photos
     * holds three entries.
     */
    ArrayList<String> list1;
    private BaseQuickAdapter<String, BaseViewHolder> allAdapter;
    Bundle bundle;

    /**
     * The bundle must carry a Serializable MyPatientBean under "patient"; otherwise initView shows
     * a toast and closes the screen.
     */
    public static void forward(Activity from, Bundle bundle) {
        Intent intent = new Intent(from, CommitFuZhenActivity.class);
        intent.putExtras(bundle);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commit_fu_zhen;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // A missing bundle and a missing patient both end the activity early, because later steps
        // read myPatientBean without null checks.
        bundle = getIntent().getExtras();
        if (bundle == null) {
            ToastUtils.s(this, "请先选择就诊人");
            finish();
            return;
        }


        myPatientBean = (MyPatientBean) bundle.getSerializable("patient");
        if (myPatientBean == null) {
            ToastUtils.s(this, "请先选择就诊人");
            finish();
            return;
        }
        setTitle("提交复诊资料");
        // Filing type "4" hides the card, fund-type and hospital-flag views, and doNext skips the
        // matching checks.
        if ("4".equals(myPatientBean.getFilingType())) {
            view_yibaoka.setVisibility(View.GONE);
            view_fundType.setVisibility(View.GONE);
            view_hospFlag.setVisibility(View.GONE);

            ivImgYibaoka.setVisibility(View.GONE);
        }
        hisdictP = new HisdictP(this, this);
        // Asynchronous; the answer comes back in HisdictDataSuccess under the "fundType" key.
        hisdictP.hisdict("fundType");

        list1 = new ArrayList<>();
        //列表中的空字符串项为占位项，显示为添加图片图标
        list1.add("");
        // Each cell loads its path, or the add icon for the placeholder. The delete handler
        // captures this item and reads the holder's current position only when tapped.
        allAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_service_img, list1) {
            @Override
            protected void convert(final BaseViewHolder helper, final String item) {
                NiceImageView iv_img = helper.getView(R.id.iv_img);
                Glide.with(getContext()).load(TextUtils.isEmpty(item) ? R.mipmap.add_img_1 : item).into(iv_img);
                final ImageView iv_delete = helper.getView(R.id.iv_delete);
                iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The placeholder has no delete action. For a real image, its entry is
                        // removed and an empty slot is added back if the new last item is a path.
                        // For example, eight photos with no slot, delete one, gives seven photos
                        // plus the slot.
                        if (!TextUtils.isEmpty(item)) {
                            list1.remove(helper.getLayoutPosition());
                            if (!TextUtils.isEmpty(list1.get(list1.size() - 1))) {
                                list1.add("");
                            }
                            allAdapter.notifyDataSetChanged();
                        }
                    }
                });

                if (!TextUtils.isEmpty(item)) {//占位项不显示删除图标
                    iv_delete.setVisibility(View.VISIBLE);
                } else {
                    iv_delete.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

            }
        };
        allAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the placeholder opens the picker; tapping a photo does nothing.
                if (TextUtils.isEmpty(list1.get(position))) {//点击占位项时选择图片
                    showPhotoDialog(101);

                }
            }
        });
        // Lays the grid out four cells per row.
        rv1.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        rv1.setAdapter(allAdapter);

    }

    @OnClick({R.id.bt_next, R.id.iv_img_bingli, R.id.iv_img_yibaoka, R.id.tv_fundType,R.id.tv_fuzhenfangshi,R.id.iv_img_chufang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_next:
                doNext();

                break;
            case R.id.iv_img_bingli:
                // The case-record picture also uses code 101, so images picked here go into the
                // grid list, not into photoBingli.
                showPhotoDialog(101);
                break;
            case R.id.iv_img_chufang:
                showPhotoDialog(102);
                break;
            case R.id.iv_img_yibaoka:
                // A fresh timestamped name is stored before the dialog opens, because the 103
                // result rebuilds the file path from folder and this name.
                photoYibaoName=System.currentTimeMillis() + ".jpg";
                // Results come back under 103, read from the saved file, or under 203, read from
                // the returned intent through FileUtil.
                DialogUtils.showPhotoDialog(CommitFuZhenActivity.this, getSaveFile(photoYibaoName), 103, 203);
                break;
            case R.id.tv_fundType:
                selectFundType();
                break;
            case R.id.tv_fuzhenfangshi:
                selectVisitType();
                break;
        }
    }

    private void selectVisitType() {
        // Picker rows are the enum names in declaration order, so the chosen row index maps
        // straight into values(); row 0 is the first constant.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                selectVisitType = VisitReturnTypeEnum.values()[options1];
                tvFuzhenfangshi.setText(selectVisitType.name());

            }
        })
                .setTitleText("选择复诊方式")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        List<String> list = new ArrayList<>();
        for (VisitReturnTypeEnum visitReturnTypeEnum :
                VisitReturnTypeEnum.values()) {
            list.add(visitReturnTypeEnum.name());
            MyLog.e("postRequest", "接口url===" + visitReturnTypeEnum.getEnName());

        }
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    private void selectFundType() {

        // Builds the picker from FundTypeList at tap time. If the dictionary has not loaded yet
        // the picker is empty, and the bounds check drops any index outside the list.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 < 0 || options1 >= FundTypeList.size()) {
                    return;
                }
                selectFundType = FundTypeList.get(options1);
                tvFundType.setText(selectFundType.getName());

            }
        })
                .setTitleText("选择险种类型")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        List<String> list = new ArrayList<>();
        for (HisdictBean hisdict :
                FundTypeList) {
            list.add(hisdict.getName());
            MyLog.e("postRequest", "接口url===" + hisdict.getName());

        }
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: description, second
     * text field, fund type, grid images, card photo. The expected time may be blank.
     */
    private void doNext() {
        String jibingmiaoshu = etMiaoshu.getText().toString().trim();
        String gouyaoxuqiu = etGouyao.getText().toString().trim();
        String qiwangshijian = et_shijian.getText().toString().trim();
        if (TextUtils.isEmpty(jibingmiaoshu)) {
            ToastUtils.s(this, "疾病描述不能为空");
            return;
        }

        if (TextUtils.isEmpty(gouyaoxuqiu)) {
            ToastUtils.s(this, "过敏史不能为空");
            return;
        }
        String FundType = "";
        String HospFlag = "";
        // For filing type "4", fund type and hospital flag stay empty strings. Otherwise the flag
        // is "1" when the switch is on and "0" when it is off.
        if (!"4".equals(myPatientBean.getFilingType())) {
            FundType=selectFundType != null ? selectFundType.getCode() : "";
            HospFlag=mySwitchButton.isChecked()?"1":"0";
            if (TextUtils.isEmpty(FundType)) {
                ToastUtils.s(this, "险种类型不能为空");
                return;
            }
        }



        // Drops the placeholder so only real paths are sent. A grid showing only the add slot
        // yields an empty list and stops here.
        List<String> imgList = new ArrayList<>();
        for (int i = 0; i < list1.size(); i++) {
            if (!TextUtils.isEmpty(list1.get(i))) {
                imgList.add(list1.get(i));
                Log.e("TAG1111111111111111111", "===" + list1.get(i));
            }
        }
        if(imgList.size()==0){
            ToastUtils.s(this, "照片不能为空");
            return;
        }
        // The card photo is required only when the card section is shown.
        if (!"4".equals(myPatientBean.getFilingType()) && TextUtils.isEmpty(photoYibao)) {
            ToastUtils.s(this, "医保卡照片不能为空");
            return;
        }



        // doNext makes no request itself; the bean and the value 2 go to BranchSelectActivity.
        CommitReturnVisitBean commitReturnVisitBean=new CommitReturnVisitBean();
        commitReturnVisitBean.setMyPatientBean(myPatientBean);
        commitReturnVisitBean.setJibingmiaoshu(jibingmiaoshu);
        commitReturnVisitBean.setGouyaoxuqiu(gouyaoxuqiu);
        commitReturnVisitBean.setFundType(FundType);
        commitReturnVisitBean.setHospFlag(HospFlag);
        commitReturnVisitBean.setQiwangshijian(qiwangshijian);
        commitReturnVisitBean.setImgsList(imgList);
        commitReturnVisitBean.setPhotoyibaoka(photoYibao);
        // The visit mode sent is the fixed string "VIDEO_RETURN".
        commitReturnVisitBean.setFuzhenfangshi("VIDEO_RETURN");
        BranchSelectActivity.forward(this,2,commitReturnVisitBean);
    }

    /**
     * Shows a bottom popup with three actions. Both picker actions close it first and return their
     * results to onActivityResult under the given code.
     */
    public void showPhotoDialog(final int code) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_photo, null);
        final PopupWindow pw = DialogUtils.showPopWindow(contentView);
        pw.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        contentView.findViewById(R.id.tv_picture).setOnClickListener(v -> {
            pw.dismiss();
            // tv_picture opens the camera. maxSelectNum counts the placeholder, so with [a, b, ""]
            // the limit is 9 - 3 = 6.
            PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                    .freeStyleCropEnabled(true)
                    .isDragFrame(true)
                    .scaleEnabled(true)
                    .maxSelectNum(9 - list1.size())                    // 最大图片选择数量
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .enableCrop(false)// 是否裁剪
                    .withAspectRatio(1, 1)
                    .sizeMultiplier(0.5f)                               // glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .compress(true)                                     //是否压缩
                    .minimumCompressSize(100)                           // 小于100kb的图片不压缩
                    .forResult(code);//图片选择回调

        });
        contentView.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
                // tv_photo opens the gallery picker with the same remaining-count limit.
                PictureSelector.create(CommitFuZhenActivity.this)
                        .themeStyle(R.style.picture_WeChat_style)
                        .isWeChatStyle(true)                // 是否开启微信图片选择风格
                        .isNotPreviewDownload(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(9 - list1.size()) // 最大图片选择数量
                        .enableCrop(false)// 是否裁剪
                        .compress(true) // 是否压缩
                        .circleDimmedLayer(false)        // 是否圆形裁剪
                        .setCircleDimmedColor(ContextCompat.getColor(CommitFuZhenActivity.this, R.color.transparency_1))           // 圈层背景色
                        .forResult(code);
            }
        });
        contentView.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
            }
        });
    }

    /**
     * Temp folder for the card photo, built once per activity instance.
     */
    private final String folder = FileUtil.getSdcardPath() + "tfwk/temp/";

    /**
     * Creates the folder when missing and deletes any file with the same name, so the returned
     * File is a target to write to, not existing content.
     */
    private File getSaveFile(String fileName) {
        File dir = new File(folder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        if (file.exists()) {
            file.delete();
        }
        return file;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 101 to 103 come from the pickers above, and 201 to 203 from image intents. The
        // ranges do not overlap, so at most one branch acts, and a return inside the first switch
        // leaves the method.
        switch (requestCode) {
            case 101:
                // Grid pictures: for example, [a, ""] plus three picks gives [a, x, y, z], and
                // then a new slot is added because the size is under 8.
                List<LocalMedia> images1 = PictureSelector.obtainMultipleResult(data);
                if (images1.size() <= 0) {
                    return;
                }
                // A trailing placeholder, if present, is removed first so new paths are appended
                // after the existing ones.
                if (!list1.isEmpty() && TextUtils.isEmpty(list1.get(list1.size() - 1))) {
                    list1.remove(list1.size() - 1);
                }
                for (int i = 0; i < images1.size(); i++) {
                    String path = images1.get(i).getCompressPath();
                    list1.add(path);
                }
                // With eight or more entries no slot is added, so the add tile is gone until a
                // photo is deleted.
                if (list1.size() < 8){
                    list1.add("");
                }
                allAdapter.notifyDataSetChanged();
                break;
            case 102:
                List<LocalMedia> images2 = PictureSelector.obtainMultipleResult(data);
                if (images2.size() <= 0) {
                    return;
                }
                // Only the first returned image is kept for the prescription.
                photoChufang=images2.get(0).getCompressPath();
                Glide.with(this).load(photoChufang).apply(new RequestOptions().error(R.mipmap.add_img_1)).into(iv_img_chufang);

                break;
            case 103:
                // The card photo comes from the system camera (DialogUtils), written to
                // folder/photoYibaoName; the result intent carries no PictureSelector list.
                if (resultCode != RESULT_OK) {
                    return;
                }
                // Reads the photo from the file named before the dialog opened; a cancelled
                // capture leaves photoYibao unchanged.
                photoYibao=new File(folder,photoYibaoName).getAbsolutePath();
                Glide.with(this).load(photoYibao).apply(new RequestOptions().error(R.mipmap.add_img_1)).into(ivImgYibaoka);

                break;
        }
        switch (requestCode) {
            case 201:
            case 202:
            case 203:
                // A null intent means nothing was picked.
                if (data == null) {
                    return;
                }
                String path = FileUtil.getPathFromSelectImageIntent(this, data);
                // One path cannot fill two of the single-photo slots; TextUtils.equals also treats
                // two nulls as equal.
                if(TextUtils.equals(path,photoBingli)){
                    UIUtils.toastShortMessage("图片已被使用，请重新选择");
                    return;
                }
                if(TextUtils.equals(path,photoChufang)){
                    UIUtils.toastShortMessage("图片已被使用，请重新选择");
                    return;
                }
                if(TextUtils.equals(path,photoYibao)){
                    UIUtils.toastShortMessage("图片已被使用，请重新选择");
                    return;
                }
                // Each code fills one slot and its preview; a load failure shows the add icon.
                switch (requestCode) {
                    case 201:
                        photoBingli=path;
                        Glide.with(this).load(new File(path)).apply(new RequestOptions().error(R.mipmap.add_img_1)).into(ivImgBingli);
                        break;
                    case 202:
                        photoChufang=path;
                        Glide.with(this).load(new File(path)).apply(new RequestOptions().error(R.mipmap.add_img_1)).into(iv_img_chufang);
                        break;
                    case 203:
                        photoYibao=path;
                        Glide.with(this).load(new File(path)).apply(new RequestOptions().error(R.mipmap.add_img_1)).into(ivImgYibaoka);
                        break;
                }
                break;
        }
    }

    /**
     * Appends, so each "fundType" callback adds to the existing entries; other dictionary types
     * are ignored.
     */
    @Override
    public void HisdictDataSuccess(String DICT_TYPE, ArrayList<HisdictBean> list) {
        if (DICT_TYPE.equals("fundType")) {
            FundTypeList.addAll(list);
            MyLog.d(TAG, "险种类型=======" + new Gson().toJson(list));
        }
    }
}
