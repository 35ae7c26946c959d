/*
 * Collects a service booking: the screen pre-fills the default address, lets the user fill two
 * photo grids, and gathers a time, two text fields and a payment choice before moving to
 * ServicePayConfirmActivity. The rv1 grid is backed by listData and the rv2 grid by imgList. Both
 * grids share one picker popup, and the type field records which grid asked for photos. On commit
 * the inputs are checked in turn, and all photos go up in one batch through UploadP. The returned
 * URLs are then split back into the two groups by the counts num1 and num2. EventBus events and
 * presenter callbacks update the shared serviceRequestBean, which must arrive in the "info" extra
 * because both setAddressView and commit write into it.
 */
package com.lannevan.tfwkpatients.ui.hs;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.noober.background.view.BLEditText;
import com.shehuan.niv.NiceImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.base.BaseApplication;
import com.lannevan.tfwkpatients.bean.ServiceHSBean;
import com.lannevan.tfwkpatients.bean.ServiceInfoHSBean;
import com.lannevan.tfwkpatients.bean.ServiceRequestBean;
import com.lannevan.tfwkpatients.bean.ServiceTypeInfo;
import com.lannevan.tfwkpatients.bean.WechatPayBean;
import com.lannevan.tfwkpatients.enumer.FileTypeEnum;
import com.lannevan.tfwkpatients.event.ServiceEvent;
import com.lannevan.tfwkpatients.presenter.UploadP;
import com.lannevan.tfwkpatients.presenter.hs.OrderHSP;
import com.lannevan.tfwkpatients.presenter.me.MyAddressP;
import com.lannevan.tfwkpatients.ui.me.activity.MyAddressActivity;
import com.lannevan.tfwkpatients.ui.me.bean.MyAddressBean;
import com.lannevan.tfwkpatients.ui.me.bean.OrderBean;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.DialogUtils;
import com.lannevan.tfwkpatients.utils.GlideEngine;
import com.lannevan.tfwkpatients.utils.IntentUtils;
import com.lannevan.tfwkpatients.utils.payutils.PayUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 我要预约页面
 */

public class ServiceYYActivity extends BaseActivity implements MyAddressP.MyAddressDataListener, UploadP.Face, OrderHSP.OnCodeLoginListener {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.et1)
    BLEditText et1;
    @BindView(R.id.et2)
    BLEditText et2;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;


    @BindView(R.id.cb_pay_wx)
    CheckBox cbPayWx;

    @BindView(R.id.cb_pay_zfb)
    CheckBox cbPayZfb;
    /**
     * Service id taken from the "id" extra; init passes it to selectConsumableListByServiceId as
     * its final step.
     */
    private String id;

    /**
     * Items shown in rv1. An entry with an empty photo URL is drawn as the add tile, and the code
     * keeps at most one such tile, at the end.
     */
    private List<ServiceTypeInfo> listData;
    private BaseQuickAdapter<ServiceTypeInfo, BaseViewHolder> allAdapter;
    private OrderHSP myAddressP;
    /**
     * Items shown in rv2, with the same trailing add-tile rule as listData.
     */
    private List<ServiceTypeInfo> imgList;
    private BaseQuickAdapter<ServiceTypeInfo, BaseViewHolder> mImgAdapter;
    private int chooseIndex = 0;
    private ServiceTypeInfo timeInfo;
    /**
     * -1 means no payment choice. Commit sets it to 7 when cbPayWx is checked or 8 when cbPayZfb
     * is checked, and onServiceInfoSuccess reads it to pick the payment path.
     */
    int payType = -1;
    /**
     * Copied from addressBean each time setAddressView runs.
     */
    private int addressId;

    MyAddressBean addressBean;
    @BindView(R.id.tv_address_name)
    TextView addressNameTv;
    @BindView(R.id.tv_address_phone)
    TextView addressPhoneTv;
    @BindView(R.id.txt_address)
    TextView addressDetailTv;
    @BindView(R.id.txt_isdefault)
    TextView addressDefault;
    /**
     * Extras of the launching intent. The commit path adds list1, list2 and the request bean to it
     * and hands it to the confirm screen.
     */
    private Bundle bundle;
    /**
     * Request being built. It is filled in by setAddressView, by commit and by putUploadSuccess.
     */
    ServiceRequestBean serviceRequestBean;
    /**
     * 0 when the rv1 grid opened the picker, 1 when rv2 did. onActivityResult reads it because
     * both pickers report under the same request code.
     */
    private int type;

    /**
     * Delivered on the main thread because each branch touches views. Type 1 sets the time text
     * and timeInfo, type 2 replaces the address, and type 3 closes the screen. Any other type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeletePatient(ServiceEvent event) {
        if (event.type == 1) {
            timeInfo = event.serviceTypeInfo;
            timeTv.setText(event.name);
        } else if (event.type == 2) {
            addressBean = event.data;
            setAddressView();
        } else if (event.type == 3) {
            finish();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        this.id = getIntent().getStringExtra("id");
        bundle = getIntent().getExtras();
        // Must not be null: setAddressView and the commit path call methods on it without a check.
        serviceRequestBean = (ServiceRequestBean) getIntent().getSerializableExtra("info");
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Numbers of photos taken from listData and imgList at commit. putUploadSuccess uses them to
     * split the uploaded URL list.
     */
    private int num1, num2;
    private void init() {
        txtTitle.setText("我要预约");

        // The two listeners make the boxes mutually exclusive when one is checked. Unchecking a
        // box leaves both clear, which is why commit still checks for no choice.
        cbPayWx.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                cbPayZfb.setChecked(false);
            }
        });
        cbPayZfb.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                cbPayWx.setChecked(false);
            }
        });


        // Requests the address list. addressListDataOnSuccess then picks the entry marked as
        // default.
        myAddressP2 = new MyAddressP(this, this);
        myAddressP2.myAddress(1, 5, Constants.token);
        uploadP = new UploadP(this, this);

        // The field is an OrderHSP despite its name, and its results come back through the
        // OnCodeLoginListener methods of this activity.
        myAddressP = new OrderHSP(this, this);
        listData = new ArrayList<>();
        // Seeds the grid with one empty entry so it opens showing only the add tile.
        listData.add(new ServiceTypeInfo());
        allAdapter = new BaseQuickAdapter<ServiceTypeInfo, BaseViewHolder>(R.layout.item_service_img, listData) {
            @Override
            protected void convert(final BaseViewHolder helper, final ServiceTypeInfo item) {
                if (item == null) {
                    return;
                }
                NiceImageView view = helper.getView(R.id.iv_img);
                // An empty URL shows the add_img_1 placeholder. Content URIs are parsed into a Uri
                // before loading, and any other string is loaded as a path.
                if (TextUtils.isEmpty(item.getPhotoUrl())) {
                    Glide.with(mContext).load(R.mipmap.add_img_1).into(view);
                } else {
                    Glide.with(mContext).load(PictureMimeType.isContent(item.getPhotoUrl()) ?
                            Uri.parse(item.getPhotoUrl()) : item.getPhotoUrl()).into(view);
                }
                // The delete icon is hidden on the add tile, so only real photos can be removed.
                if (TextUtils.isEmpty(item.getPhotoUrl())) {
                    helper.setGone(R.id.iv_delete, true);
                } else {
                    helper.setGone(R.id.iv_delete, false);
                }
                // Removes the tapped entry. It then appends a fresh add tile when the list is
                // empty or its last item is a photo. Example: a full grid of 8 photos with no tile
                // becomes 7 photos, and since the last one is a photo, a tile is added back.
                helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listData.remove(helper.getAdapterPosition());
                        allAdapter.notifyItemRemoved(helper.getAdapterPosition());
                        if (listData.isEmpty() || !TextUtils.isEmpty(listData.get(listData.size() - 1).getPhotoUrl())) {
                            listData.add(new ServiceTypeInfo());
                            allAdapter.notifyItemInserted(listData.size() - 1);
                        }
                    }
                });
            }

            @Override
            protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
            }
        };
        // Any tap, on a photo or on the tile, opens the picker with a limit of 9 minus the current
        // size. Example: the tile alone gives a size of 1 and a limit of 8, while 3 photos plus
        // the tile give a limit of 5.
        allAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                type = 0;
                showPhotoDialog(9 - listData.size());
            }
        });
        // Both grids lay out four items per row, vertically.
        rv1.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        rv1.setAdapter(allAdapter);


        imgList = new ArrayList<>();
        imgList.add(new ServiceTypeInfo());
        // Matches the rv1 adapter but has no null check and hands the URL string to Glide without
        // turning content URIs into a Uri.
        mImgAdapter = new BaseQuickAdapter<ServiceTypeInfo, BaseViewHolder>(R.layout.item_service_img, imgList) {
            @Override
            protected void convert(final BaseViewHolder helper, final ServiceTypeInfo item) {
                NiceImageView view = helper.getView(R.id.iv_img);
                Glide.with(mContext).load(TextUtils.isEmpty(item.getPhotoUrl()) ? R.mipmap.add_img_1 : item.getPhotoUrl()).into(view);
                if (TextUtils.isEmpty(item.getPhotoUrl())) {
                    helper.setGone(R.id.iv_delete, true);
                } else {
                    helper.setGone(R.id.iv_delete, false);
                }
                helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imgList.remove(helper.getAdapterPosition());
                        mImgAdapter.notifyItemRemoved(helper.getAdapterPosition());
                        if (imgList.isEmpty() || !TextUtils.isEmpty(imgList.get(imgList.size() - 1).getPhotoUrl())) {
                            imgList.add(new ServiceTypeInfo());
                            mImgAdapter.notifyItemInserted(imgList.size() - 1);
                        }
                    }
                });
            }

            @Override
            protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
            }
        };
        mImgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                type = 1;
                showPhotoDialog(9 - imgList.size());
            }
        });
        rv2.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        rv2.setAdapter(mImgAdapter);


        // The service lookup answers through the OrderHSP listener callbacks below.
        myAddressP.selectConsumableListByServiceId(id);
    }

    /**
     * Shows a bottom popup with camera, gallery and cancel actions. maxNum is passed only to the
     * gallery builder, and both pickers return under PictureConfig.CHOOSE_REQUEST.
     */
    public void showPhotoDialog(final int maxNum) {
        PopupWindow mPopWindow;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_photo, null);
        mPopWindow = DialogUtils.showPopWindow(view);
        mPopWindow.showAtLocation(getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);
        view.findViewById(R.id.tv_picture).setOnClickListener(v -> {
            mPopWindow.dismiss();
            // Compression is switched on here because onActivityResult reads getCompressPath from
            // each result.
            PictureSelector.create(ServiceYYActivity.this)
                    .openCamera(PictureMimeType.ofImage())
                    .freeStyleCropEnabled(true)//自由裁剪
                    .isDragFrame(true)//拖动裁剪框
                    .scaleEnabled(true)//缩放
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .enableCrop(false)
                    .withAspectRatio(1, 1)// 裁剪比例
                    .sizeMultiplier(0.5f)
                    .compress(true)
                    .minimumCompressSize(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        });
        view.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//相册
                mPopWindow.dismiss();
                // The gallery picker is limited to maxNum images, so the grid cannot pass its cap
                // through one selection.
                PictureSelector.create(ServiceYYActivity.this)
                        .themeStyle(R.style.picture_WeChat_style)
                        .isWeChatStyle(true)// 是否开启微信图片选择风格
                        .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(maxNum)
                        .enableCrop(false)
                        .compress(true)
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .setCircleDimmedColor(ContextCompat.getColor(ServiceYYActivity.this, R.color.transparency_1))// 圆形背景色
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        // Only closes the popup, with no result.
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//取消
                mPopWindow.dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_yy;
    }

    /**
     * Copies the address into the labels and into serviceRequestBean. A null addressBean leaves
     * everything unchanged.
     */
    private void setAddressView() {
        if (addressBean == null)
            return;
        addressNameTv.setText(addressBean.getName());
        addressPhoneTv.setText(addressBean.getPhone());
        // The label shows the address and the district joined with no separator. That label text
        // is then stored as the user address.
        addressDetailTv.setText(addressBean.getAddress() + addressBean.getDistrict());
        serviceRequestBean.setUserPhone(addressBean.getPhone());
        serviceRequestBean.setUserAddress(addressDetailTv.getText().toString());
        serviceRequestBean.setUserName(addressBean.getName());
        // The default marker is shown only when isDefault is exactly "Y".
        if (TextUtils.equals("Y", addressBean.getIsDefault())) {
            addressDefault.setVisibility(View.VISIBLE);
        } else {
            addressDefault.setVisibility(View.GONE);
        }
        addressId = addressBean.getId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch runs on resultCode 508 whatever the request code was. It reads the "address"
        // extra and ignores a null bean.
        if (resultCode == 508) {
            MyAddressBean bean = (MyAddressBean) data.getSerializableExtra("address");
            if (bean != null) {
                addressBean = bean;
                setAddressView();
            }
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 508:
                    MyAddressBean bean = (MyAddressBean) data.getSerializableExtra("address");
                    if (bean != null) {
                        addressBean = bean;
                        setAddressView();
                    }
                    break;
                // Camera and gallery both use CHOOSE_REQUEST; the type field, set by the grid
                // that was tapped, picks the target list.
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    if (localMedias.size() < 0)
                        return;
                    if (type == 0) {
                        // When the last entry is the empty "add" tile, it is removed before the
                        // new photos are appended and put back after them.
                        if (TextUtils.isEmpty(listData.get(listData.size() - 1).getPhotoUrl())) {
                            listData.remove(listData.size() - 1);
                        }
                    } else {
                        if (TextUtils.isEmpty(imgList.get(imgList.size() - 1).getPhotoUrl())) {
                            imgList.remove(imgList.size() - 1);
                        }
                    }
                    // Adds each picked image by its compressed path to the grid chosen by type.
                    for (int i = 0; i < localMedias.size(); i++) {
                        String imagePath = localMedias.get(i).getCompressPath();
                        if (type == 0) {
                            listData.add(new ServiceTypeInfo(imagePath));
                        } else {
                            imgList.add(new ServiceTypeInfo(imagePath));
                        }
                    }
                    // A new add tile is appended only while the list holds fewer than 8 entries.
                    // Example: 7 photos get a tile, making 8 entries; 8 photos get none, so the
                    // grid stops growing.
                    if (type == 0) {
                        if (listData.size() < 8) {
                            listData.add(new ServiceTypeInfo());
                        }
                        allAdapter.notifyDataSetChanged();
                    } else {
                        if (imgList.size() < 8) {
                            imgList.add(new ServiceTypeInfo());
                        }
                        mImgAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * Returns the byte count reported by available() on a freshly opened stream, which is closed
     * in the finally block. A missing file is created empty and 0 is returned.
     */
    public static long getFileSize(File f) throws Exception {
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            try {
                size = fis.available();
            } finally {
                fis.close();
            }
        } else {
            f.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * Walks the directory recursively, adding the sizes of plain files and recursing into
     * subdirectories.
     */
    private long getFileSizes(File f) throws Exception {
        long size = 0;
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getFileSizes(flist[i]);
            } else {
                size = size + getFileSize(flist[i]);
            }
        }
        return size;
    }


    /**
     * 自动识别文件大小单位
     *
     * @param filePath
     * @return
     */
    public String getAutoFileOrFilesSize(String filePath) {
        // Sums a directory or measures a single file. If an exception is thrown first, blockSize
        // stays 0 and the result is "0B".
        File file = new File(filePath);
        long blockSize = 0;
        try {
            if (file.isDirectory()) {
                blockSize = getFileSizes(file);
            } else {
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }
        return formatFileSize(blockSize);
    }

    /**
     * Picks the unit by powers of 1024 and formats with two decimals; each result is logged and
     * shown as a short toast. Example: 1536 becomes "1.50KB", 512 becomes "512.00B", and 0 returns
     * "0B" without a toast.
     */
    private String formatFileSize(long fileS) {//转换文件大小
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        String wrongSize = "0B";
        if (fileS == 0) {
            return wrongSize;
        }
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        Log.e("获取文件大小", "大小：" + fileSizeString);
        ToastUtil.toastShortMessage(fileSizeString);
        return fileSizeString;
    }

    @OnClick({R.id.img_back, R.id.txt_commit, R.id.time_iv, R.id.time_tv, R.id.llayout_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.llayout_address: {
                // This local bundle hides the field of the same name. It carries target 1, and
                // MyAddressActivity is started for a result with request code 1.
                Bundle bundle = new Bundle();
                bundle.putInt("target", 1);
                Intent intent = new Intent(this, MyAddressActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
            }
            case R.id.time_iv:
            case R.id.time_tv:
                // The time picker screen is opened without expecting a result. A chosen time
                // reaches this screen through the type 1 ServiceEvent handled in onDeletePatient.
                IntentUtils.startActivity(this, ServiceSelectActivity.class);
                break;
            case R.id.txt_commit:
                // Checks run in this order: address, payment, time, the two text fields, the
                // photos, and then the proof photos. The first one that fails shows a message and
                // stops the commit.
                if (TextUtils.isEmpty(serviceRequestBean.getUserAddress())) {
                    ToastUtil.toastShortMessage("请先选择服务地址");
                    return;
                }
                payType = -1;
                if (cbPayWx.isChecked()) {
                    payType = 7;
                } else if (cbPayZfb.isChecked()) {
                    payType = 8;
                }
                if (payType < 0) {
                    ToastUtils.s(this, "请选择支付方式");
                    return;
                }
                // The payment type is written to the request before the later checks run, so a
                // commit that fails after this point still leaves it set.
                serviceRequestBean.setPaymentType(payType + "");
                if (TextUtils.isEmpty(timeTv.getText().toString())) {
                    ToastUtil.toastShortMessage("请先选择服务时间");
                    return;
                }
                if (TextUtils.isEmpty(et1.getText().toString().trim())) {
                    ToastUtil.toastShortMessage("请先填写病情资料");
                    return;
                }
                if (TextUtils.isEmpty(et2.getText().toString().trim())) {
                    ToastUtil.toastShortMessage("请先填写身体状况信息");
                    return;
                }
                serviceRequestBean.setServiceTime(timeTv.getText().toString());
                // A LinkedHashMap keeps insertion order, so listData photos come before imgList
                // photos; putUploadSuccess splits the returned URLs on that order. Entries are
                // keyed by file name, so a second photo with the same name replaces the first
                // entry.
                Map<String, File> files = new LinkedHashMap<>();
                num1 = 0;
                num2 = 0;
                // list1 and list2 hold the local paths of each grid. They are rebuilt on every
                // commit and later passed to the confirm screen.
                list1 = new ArrayList<>();
                list2 = new ArrayList<>();
                for (ServiceTypeInfo bean : listData) {
                    if (!TextUtils.isEmpty(bean.getPhotoUrl())) {
                        File file = new File(bean.getPhotoUrl());
                        files.put(file.getName(), file);
                        list1.add(bean.getPhotoUrl());
                        num1 +=1;
                    }
                }
                for (ServiceTypeInfo bean : imgList) {
                    if (!TextUtils.isEmpty(bean.getPhotoUrl())) {
                        File file = new File(bean.getPhotoUrl());
                        files.put(file.getName(), file);
                        num2 +=1;
                        list2.add(bean.getPhotoUrl());
                    }
                }
                if (num1==0){
                    ToastUtil.toastShortMessage("请先上传患处、病例、检查单等照片");
                    return;
                }
                // Proof photos in rv2 are required only when getIsConsumable returns "0".
                if (serviceRequestBean.getIsConsumable().equals("0") ){
                    if (num2==0) {
                        ToastUtil.toastShortMessage("请先上传本院治疗证明");
                        return;
                    }
                }
                serviceRequestBean.setPatientInfo(et1.getText().toString().trim());
                serviceRequestBean.setPhysicalCondition(et2.getText().toString().trim());
                // The user id comes from the global Constants.userInfo, which must already be set.
                serviceRequestBean.setUserId(Constants.userInfo.getId() + "");
                if (files.size()==0){
                    bundle.putStringArrayList("list1",list1);
                    bundle.putStringArrayList("list2",list2);
                    bundle.putSerializable("info",serviceRequestBean);
                    IntentUtils.startActivity(ServiceYYActivity.this, ServicePayConfirmActivity.class, bundle);
                }else{
                    // The result comes back in putUploadSuccess or putUploadFail.
                    commitImage(files);
                }
                break;
        }
    }


    @Override
    public void onServiceInfoSuccess(ServiceInfoHSBean data) {
        if (!TextUtils.isEmpty(data.getContent())) {
            String content = data.getContent();
            if (payType == 7) {
                Log.e("TAG", content);
                WechatPayBean payBean = JSONObject.parseObject(content, WechatPayBean.class);
                PayReq payReq = new PayReq();
                payReq.appId = payBean.appid;
                payReq.partnerId = payBean.partnerid;
                payReq.prepayId = payBean.prepayid;
                payReq.packageValue = payBean.packages;
                payReq.nonceStr = payBean.noncestr;
                // PayReq takes the timestamp as a string, so the number is converted.
                payReq.timeStamp = payBean.timestamp + "";
                payReq.sign = payBean.sign;
                BaseApplication.api.sendReq(payReq);
            } else if (payType == 8) {
                PayUtils.getInstance().alipay(content, this, new PayUtils.AlipayResult() {
                    @Override
                    public void paySuccess() {
                        Log.e("TAG", "支付成功");
                        payOk();
                    }

                    @Override
                    public void payFalue() {
                        Log.e("TAG", "支付失败");
                        payError();
                    }
                });
            }
        }
    }

    @Subscribe//订阅事件
    public void event(String code) {
        if ("ok".equals(code)) {
            payOk();
        } else if ("not_ok".equals(code)) {
            payError();
        }
    }

    /**
     * A successful payment only closes this screen.
     */
    private void payOk() {
        finish();
    }

    private void payError() {

    }

    @Override
    public void onServiceTypeSuccess(List<ServiceTypeInfo> data) {

    }

    @Override
    public void onServiceListSuccess(List<ServiceHSBean> data) {

    }

    @Override
    public void onServicePay(OrderBean data) {

    }

    //上传图片
    UploadP uploadP;


    /**
     * Uploads the whole map as one image batch, so the URLs for both grids arrive in a single
     * callback.
     */
    private void commitImage(Map<String, File> files) {

        uploadP.putUploadFile(FileTypeEnum.图片, files);

    }

    /**
     * Proceeds only when the URL count equals num1 plus num2. The first num1 URLs, joined by
     * commas, become the physical condition URLs, and the remaining ones become the treatment
     * proof. Example: with num1 at 2, num2 at 1 and the URLs [a, b, c], the values are "a,b" and
     * "c". A null list or a count mismatch instead passes the failure message to ToastUtils.s.
     */
    @Override
    public void putUploadSuccess(ArrayList<String> picUrls, FileTypeEnum fileTypeEnum) {
        Log.e("TAG1111111111111111111", new Gson().toJson(picUrls));
        if (picUrls != null && picUrls.size()==num1+num2) {
            if (num1>0) {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < num1; i++) {
                    // The first URL is added without a comma, so the joined string has no leading
                    // separator.
                    if (stringBuffer.length() == 0) {
                        stringBuffer.append(picUrls.get(i));
                    } else {
                        stringBuffer.append("," + picUrls.get(i));
                    }
                }
                serviceRequestBean.setPhysicalConditionUrls(stringBuffer.toString());
            }
            if (num2>0) {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = num1; i < picUrls.size(); i++) {
                    if (stringBuffer.length() == 0) {
                        stringBuffer.append(picUrls.get(i));
                    } else {
                        stringBuffer.append("," + picUrls.get(i));
                    }
                }
                serviceRequestBean.setTreatmentProof(stringBuffer.toString());
            }
            // The bundle sent to the confirm screen carries the local paths for each grid and the
            // request, now holding the uploaded URLs.
            bundle.putStringArrayList("list1",list1);
            bundle.putStringArrayList("list2",list2);
            bundle.putSerializable("info",serviceRequestBean);
            IntentUtils.startActivity(ServiceYYActivity.this, ServicePayConfirmActivity.class, bundle);
        } else {
            ToastUtils.s(this, "挂号失败");
        }
    }

    @Override
    public void putUploadFail(String msgCode) {
        Log.e("TAG2222222222222222222", new Gson().toJson(msgCode));
        ToastUtils.s(this, msgCode);
    }



    ArrayList<String> list1;
    ArrayList<String> list2;

    /**
     * Reads the display name of the content URI, then copies its stream into a file in the
     * external cache directory. Returns null when the cursor has no row or the copy throws an
     * IOException.
     */
    public File uriToFileApiQ(Uri uri) {
        File file = null;
        //把文件复制到沙盒目录
        ContentResolver contentResolver = getContentResolver();
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
                try (InputStream is = contentResolver.openInputStream(uri)) {
                    // The file name gets a prefix of Math.round((random + 1) * 1000), which lies
                    // between 1000 and 2000. Example: a random value of 0.25 gives "1250" followed
                    // by the display name.
                    File cache = new File(getExternalCacheDir().getAbsolutePath(), Math.round((Math.random() + 1) * 1000) + displayName);
                    try (FileOutputStream fos = new FileOutputStream(cache)) {
                        // android.os.FileUtils.copy moves the bytes, and both streams close
                        // through try-with-resources.
                        FileUtils.copy(is, fos);
                    }
                    file = cache;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } finally {
            cursor.close();
        }
        return file;
    }

    /**
     * Loads the address list. It is separate from myAddressP, which holds the OrderHSP.
     */
    MyAddressP myAddressP2;

    @Override
    public void addressListDataOnSuccess(List<MyAddressBean> dataBeans) {
        if (dataBeans != null && !dataBeans.isEmpty()) {
            for (MyAddressBean dataBean : dataBeans) {
                if ("Y".equals(dataBean.getIsDefault())) {
                    addressBean = dataBean;
                    setAddressView();
                    return;
                }
            }
        }
    }

    @Override
    public void addressListDataOnFaile(String msg) {

    }
}
