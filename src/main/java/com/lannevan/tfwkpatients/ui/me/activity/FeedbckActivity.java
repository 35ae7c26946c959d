/*
 * Collects a feedback text and up to four images and sends them as feedback. The picked image
 * entries live in seleteUrl, which ends with an "add" marker while fewer than four are chosen. The
 * grid adapter shows that list; tapping the marker tile asks for permissions and opens the picker,
 * and onActivityResult appends the picks. Submitting strips the marker, turns each entry into a
 * File and hands them to UploadP, and putUploadSuccess then posts the text with the returned URLs
 * as JSON through FeedbackP. With no images the text alone is sent, and then it must not be empty.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.yanzhenjie.permission.AndPermission;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.enumer.FileTypeEnum;
import com.lannevan.tfwkpatients.presenter.me.FeedbackP;
import com.lannevan.tfwkpatients.presenter.UploadP;
import com.lannevan.tfwkpatients.ui.me.adapter.FeedbackImgAdapter;
import com.lannevan.tfwkpatients.utils.GlideEngine;
import com.lannevan.tfwkpatients.utils.IntentUtils;
import com.lannevan.tfwkpatients.view.ToastView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈
 */
public class FeedbckActivity extends BaseActivity implements UploadP.Face, FeedbackP.FeedbackDataListener {

    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.mrv_photos)
    RecyclerView mrv_photos;
    @BindView(R.id.edit_content)
    EditText edit_content;

    private FeedbackImgAdapter mImgAdapter;
    private UploadP uploadP;
    /**
     * How many more images the picker may return. It is kept at 4 minus the real images after each
     * pick or delete, e.g. 1 when three are chosen.
     */
    private int maxSelectNum = 4;
    private FeedbackP feedbackP;
    /**
     * URLs returned by UploadP; cleared before each upload and again once they have been posted.
     */
    private List<String> urlList = new ArrayList<>();
    /**
     * Picked image paths or content URIs, followed by the "add" marker while there is room for
     * more.
     */
    private List<String> seleteUrl = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        init();
        init_item();
    }

    private void init() {
        uploadP = new UploadP(this, this);
        feedbackP = new FeedbackP(this, this);
        txtTitle.setText(R.string.help_feedback);
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText(R.string.commit);
    }

    /**
     * 图片item
     */
    private void init_item() {
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        // The list starts with only the marker, so the grid first shows just the add tile.
        seleteUrl.add("add");
        mImgAdapter = new FeedbackImgAdapter(seleteUrl);
        mImgAdapter.addChildClickViewIds(R.id.show_img);
        mImgAdapter.addChildClickViewIds(R.id.img_delete);
        mrv_photos.setLayoutManager(manager);
        mrv_photos.setAdapter(mImgAdapter);

        mImgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.show_img) {
                    // Only the add tile opens the picker; taps on an image tile do nothing.
                    if (adapter.getData().get(position).equals("add")) {
                        takephoto();
                    }
                } else if (view.getId() == R.id.img_delete) {
                    // The marker is removed first, and it is always appended at the end, so the
                    // tapped index still points at the right image. E.g. deleting position 1 of
                    // [a, b, c, add] leaves [a, c], then [a, c, add] with maxSelectNum 2.
                    seleteUrl.remove("add");
                    seleteUrl.remove(position);
                    maxSelectNum = 4 - seleteUrl.size();
                    seleteUrl.add("add");
                    adapter.notifyDataSetChanged();
                    adapter.setNewInstance(seleteUrl);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    /**
     * 调用图片库
     */
    private void takephoto() {
        // Camera and storage permissions are requested first. On denial the permission settings
        // screen is opened and a toast explains the missing permission.
        AndPermission.with(this).runtime().permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE").onGranted(permissions -> {
            setTakePhoto();
        }).onDenied(permissions -> {
            IntentUtils.goSetPermissions(mContext);
            new ToastView(this, getString(R.string.no_scan_permission));
        }).start();
    }

    /**
     * 拍照选择图片
     */
    private void setTakePhoto() {
        // The request code must match the check in onActivityResult.
        PictureSelector.create(this).themeStyle(R.style.picture_WeChat_style).isWeChatStyle(true)
                .isNotPreviewDownload(true)
                //加载图片引擎Glide
                .loadImageEngine(GlideEngine.createGlideEngine()).
                maxSelectNum(maxSelectNum)
                .enableCrop(false)
                .circleDimmedLayer(false) // 是否开启圆形裁剪
                .setCircleDimmedColor(ContextCompat.getColor(this, R.color.transparency_1)) // 设置圆形裁剪遮罩颜色
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @OnClick({R.id.img_back, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right:
                String content = edit_content.getText().toString().trim();
                // Drops the marker so seleteUrl holds only real images. The failure paths below,
                // and putUploadFail, put it back so the add tile returns.
                seleteUrl.remove("add");
                if (seleteUrl.size() > 0) {
                    Map<String, File> pics = new HashMap<>();
                    for (int i = 0; i < seleteUrl.size(); i++) {
                        File file;
                        // Below Android 10 the entries are used directly as file paths. From
                        // Android 10 on they are content URIs that must first be copied to a
                        // readable file, and one failed copy aborts the whole submit.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            file = new File(seleteUrl.get(i));
                            // Keys are the image indexes as strings, "0" to "3".
                            pics.put(i + "", file);
                        } else {
                            file = uriToFileApiQ(Uri.parse(seleteUrl.get(i)));
                            if (file == null) {
                                new ToastView(this, "图片读取失败");
                                if (seleteUrl.size() < 4) {
                                    seleteUrl.add("add");
                                }
                                return;
                            }
                            pics.put(i + "", file);
                        }
                    }
                    // Stale URLs from an earlier attempt are cleared so the count check in
                    // putUploadSuccess starts from zero.
                    urlList.clear();
                    uploadP.putUploadFile(FileTypeEnum.图片, pics);
                } else {
                    if ((content == null) || (content.equals(""))) {
                        new ToastView(this, "请输入内容");
                        seleteUrl.add("add");
                        return;
                    }
                    //传空串
                    feedbackP.feedback(content, "");
                }
                break;
        }
    }

    //uri转file(android10以上)
    public File uriToFileApiQ(Uri uri) {
        File file = null;
        //把文件复制到沙盒目录
        ContentResolver contentResolver = getContentResolver();
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        if (cursor.moveToFirst()) {
            String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));

            try (InputStream is = contentResolver.openInputStream(uri)) {
                // The copy goes to the app's external cache dir, named with a number prefix plus
                // the display name. Math.random() is in [0, 1), so the prefix runs from 1000 to
                // 2000; e.g. 0.25 gives 1250, and "a.jpg" becomes "1250a.jpg".
                File cache = new File(getExternalCacheDir().getAbsolutePath(), Math.round((Math.random() + 1) * 1000) + displayName);
                try (FileOutputStream fos = new FileOutputStream(cache)) {
                    FileUtils.copy(is, fos);
                    file = cache;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        cursor.close();
        return file;
    }

    /**
     * 上传图片成功
     */
    @Override
    public void putUploadSuccess(ArrayList<String> url, FileTypeEnum dataType) {
        // All picked images go up in one request. Feedback goes out once one URL per picked image
        // has arrived, e.g. 3 URLs for 3 images.
        urlList.addAll(url);
        // seleteUrl no longer holds the marker here, so its size is the number of images sent.
        if (urlList.size() == seleteUrl.size()) {
            String content = edit_content.getText().toString().trim();
            Gson gson = new Gson();
            String json = gson.toJson(urlList);
            urlList.clear();
            feedbackP.feedback(content, json);
        }
    }

    @Override
    public void putUploadFail(String error) {
        // Restores the add tile that the submit removed, unless four images are already chosen or
        // the marker is already back.
        if (seleteUrl.size() < 4 && !seleteUrl.contains("add")) {
            seleteUrl.add("add");
        }
        mImgAdapter.notifyDataSetChanged();
    }

    @Override
    public void feedbackDataOnFaile(String error) {
    }

    @Override
    public void feedbackDataOnSuccess(String data) {
        ToastUtil.toastShortMessage("返回数据提交成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Picks are appended after the images already chosen; the marker is removed first and
            // re-added at the end. E.g. 1 chosen plus 2 picked gives 3 images, maxSelectNum 1 and
            // an add tile, while reaching 4 leaves no add tile.
            seleteUrl.remove("add");
            List<LocalMedia> select = PictureSelector.obtainMultipleResult(data);
            if (select.size() < 0) {
                return;
            }
            for (int i = 0; i < select.size(); i++) {
                LocalMedia item = select.get(i);
                String imgurl = item.getPath();
                seleteUrl.add(imgurl);
            }
            maxSelectNum = 4 - seleteUrl.size();
            if (4 - seleteUrl.size() >= 0 && seleteUrl.size() < 4) {
                seleteUrl.add("add");
            }
            mImgAdapter.setNewInstance(seleteUrl);
            mImgAdapter.notifyDataSetChanged();
        }
    }

}
