/*
 * Edits the signed-in user's profile. It shows the shared Constants.userInfo, masking the phone
 * and ID numbers. Each edit goes into a pending string field: edit screens opened for a result, a
 * sex dialog, a birthday picker, or a picked avatar that is uploaded at once. Submitting needs an
 * SMS code sent to the login name, with a 60-second countdown on the send button. The pending
 * fields and the code then go to UpdateUserinfoP, and on success the returned user is saved and
 * the activity closes with RESULT_OK.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.UserInfo;
import com.lannevan.tfwkpatients.dialog.SexSelectorDialog;
import com.lannevan.tfwkpatients.enumer.FileTypeEnum;
import com.lannevan.tfwkpatients.listener.CallBackListener;
import com.lannevan.tfwkpatients.presenter.login.CheckCodeP;
import com.lannevan.tfwkpatients.presenter.login.SendCodeP;
import com.lannevan.tfwkpatients.presenter.me.UpdateUserinfoP;
import com.lannevan.tfwkpatients.presenter.UploadP;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.GlideEngine;
import com.lannevan.tfwkpatients.utils.IntentUtils;
import com.lannevan.tfwkpatients.utils.SPUtils;
import com.lannevan.tfwkpatients.utils.TimeCountUtil;
import com.lannevan.tfwkpatients.utils.UIUtils;
import com.lannevan.tfwkpatients.view.ToastView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑个人信息
 */
public class UserInforActivity extends BaseActivity implements UploadP.Face, UpdateUserinfoP.UpdateUserInfoListener, SendCodeP.SendCodeListener, CheckCodeP.CheckCodeListener {

    /**
     * These views are bound by ButterKnife from ids in the layout returned by getLayoutId;
     * onViewClicked tells the clickable rows apart by the same ids.
     */
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.user_number)
    TextView userNumber;
    @BindView(R.id.user_now_address)
    TextView userNowAddress;
    @BindView(R.id.user_detail_address)
    TextView userDetailAddress;
    @BindView(R.id.userinfo_headimg)
    CircleImageView userinfoHeadimg;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_id_number)
    TextView userIdNumber;
    @BindView(R.id.user_sex)
    TextView userSex;
    @BindView(R.id.user_age)
    TextView userAge;
    @BindView(R.id.user_nationnality)
    TextView userNationnality;
    @BindView(R.id.user_birthday)
    TextView userBirthday;
    @BindView(R.id.user_nationnal)
    TextView userNationnal;
    @BindView(R.id.user_shebao_card)
    TextView userShebaoCard;
    @BindView(R.id.user_bingan_number)
    TextView userBinganNumber;

    /**
     * Holds the same object as Constants.userInfo, or stays null when no user is loaded; send_code
     * reads the login name from it.
     */
    private UserInfo userInfo;
    private UploadP uploadP;
    private UpdateUserinfoP userinfoP;
    /**
     * Pending edits start empty and each is replaced only by its own editor, so fields the user
     * never touched are passed to updateUserInfo as empty strings.
     */
    private String photoUrl = "";
    private String name = "";
    private String phone = "";
    private String age = "";
    private String IDCard = "";
    private String brithday = "";
    private String sex = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        init();
    }

    /**
     * Presenters get this activity as both context and listener, so their results come back
     * through the interface methods at the end of the class. The code presenters are created even
     * when no user is loaded.
     */
    private void init() {
        uploadP = new UploadP(this, this);
        userinfoP = new UpdateUserinfoP(this, this);
        txtTitle.setText(R.string.str_42);
        // Without a loaded user the views keep their layout text and userInfo stays null.
        if (Constants.userInfo != null) {
            userInfo = Constants.userInfo;
            Glide.with(this).load(Constants.getImageUrl(userInfo.getPhotoUrl())).apply(new RequestOptions().error(R.drawable.default_error)).into(userinfoHeadimg);
            userName.setText(userInfo.getName());
            userNumber.setText(idHandle(userInfo.getLoginName()));
            userIdNumber.setText(idHandle(userInfo.getIdCard()));
            // Only the codes "1", "2" and "9" set a label; a null or other code leaves the view's
            // text unchanged.
            if (userInfo.getSex() != null) {
                if (userInfo.getSex().equals("1")) {
                    userSex.setText("男");
                } else if (userInfo.getSex().equals("2")) {
                    userSex.setText("女");
                } else if (userInfo.getSex().equals("9")) {
                    userSex.setText("未知");
                }
            }
            userAge.setText(userInfo.getAge() + "");
            userBirthday.setText(userInfo.getBirthday());
        }
        sendCodeP = new SendCodeP(this, this);
        checkCodeP = new CheckCodeP(this, this);
    }

    /*
     * 号码脱敏，保留前3位和后4位
     * */
    public static String idHandle(String idCardNumber) {
        // The regex replaces each word character that has at least three word characters before it
        // and four after it, so an 11-digit number such as 13812345678 becomes 138****5678. Null,
        // empty or shorter than 8 characters is returned unchanged.
        if (!TextUtils.isEmpty(idCardNumber) && idCardNumber.length() >= 8) {
            return idCardNumber.replaceAll("(?<=\\w{3})\\w(?=\\w{4})", "*");
        } else {
            return idCardNumber;
        }
    }

    /*
     * 日期选择器
     * */
    private void initTimePicker1() {
        // Today's year, month and day come from formatting with a trailing space and parsing back;
        // parseDouble ignores that surrounding whitespace.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy ");
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM ");
        SimpleDateFormat sdf3 = new SimpleDateFormat("dd ");
        Calendar selectedDate = Calendar.getInstance();
        int x = (int) Double.parseDouble(sdf1.format(date));
        int y = (int) Double.parseDouble(sdf2.format(date));
        int z = (int) Double.parseDouble(sdf3.format(date));
        // Selectable dates run from 1 January 1900 to today, so a future birthday can't be picked.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(x, y - 1, z);//Calendar中月份从0开始
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                brithday = getTime(date);
                userBirthday.setText(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xFFCCCCCC)
                .setTextColorCenter(0xFF000000)
                .setTextColorOut(0xFFCCCCCC)
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
        pvTime.show();
    }

    /**
     * Uses the same yyyy-MM-dd pattern that onActivityResult parses when it works out the age from
     * an ID card.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /*
     * 相册
     * */
    private void takephoto() {
        // The picker opens only once camera and both storage permissions are granted. A denial
        // sends the user to the app's permission settings and shows a toast.
        AndPermission.with(this)
                .runtime().permission(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    public void onAction(List<String> data) {
                        setTakePhoto();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    public void onAction(List<String> data) {
                        IntentUtils.goSetPermissions(mContext);
                        new ToastView(UserInforActivity.this, getString(R.string.no_scan_permission));
                    }
                }).start();
    }

    /**
     * One image, no crop. The choice returns to onActivityResult under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void setTakePhoto() {
        //选择头像
        PictureSelector.create(UserInforActivity.this)
                .themeStyle(R.style.picture_WeChat_style)
                .isWeChatStyle(true)
                .isNotPreviewDownload(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .enableCrop(false)
                .circleDimmedLayer(false)
                .setCircleDimmedColor(ContextCompat.getColor(this, R.color.transparency_1))
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * The single file is sent under key "0" as an image upload, and the result arrives in
     * putUploadSuccess or putUploadFail. An exception here is only printed, so photoUrl keeps its
     * earlier value.
     */
    private void disposeCameraPhotos(File imgUrl) {
        try {
            Map<String, File> map = new HashMap<>();
            map.put("0", imgUrl);
            uploadP.putUploadFile(FileTypeEnum.图片, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 弹框
    private void seleteSex() {
        SexSelectorDialog dialog = SexSelectorDialog.getInstance("1", new CallBackListener() {
            @Override
            public void CallBack(int post, Object s) {
                String sexStr = "";
                // Choice 3 is shown as 保密 and kept as sex code 9. Choices 1 and 2 are kept as
                // they are, and any other number leaves the text blank.
                if (post == 3) {
                    sexStr = "保密";
                } else if (post == 1) {
                    sexStr = "男";
                } else if (post == 2) {
                    sexStr = "女";
                }
                sex = post == 3 ? "9" : post + "";
                userSex.setText(sexStr);
            }
        });
        dialog.show(getSupportFragmentManager(), "sexSelectorDialog");
    }

    @OnClick({2131296809, 2131296959, 2131296967, 2131296973, 2131296961, 2131296982, 2131296953, 2131296955,
            2131296969, 2131296968, 2131296972, 2131296957, 2131296983, 2131296954, 2131297301, 2131297672})
    public void onViewClicked(View view) {
        // The name, phone, ID card and age rows open EditUserinfoActivity with an "action" extra
        // equal to the request code (1 name, 2 phone, 3 ID card, 4 age), so onActivityResult knows
        // which field came back.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.llayout_headimg://选择头像
                takephoto();
                break;
            case R.id.llayout_sex://修改性别
                seleteSex();
                break;
            case R.id.llayout_age://修改年龄
                startActivityForResult(new Intent(this, EditUserinfoActivity.class)
                        .putExtra("action", 4), 4);
                break;
            case R.id.llayout_birthday://修改出生年月日
                initTimePicker1();
                break;
            case R.id.llayout_id_number://修改身份证号
                startActivityForResult(new Intent(this, EditUserinfoActivity.class)
                        .putExtra("action", 3), 3);
                break;
            case R.id.llayout_name://修改姓名
                startActivityForResult(new Intent(this, EditUserinfoActivity.class)
                        .putExtra("action", 1), 1);
                break;
            case R.id.llayout_numebr://修改手机号
                startActivityForResult(new Intent(this, EditUserinfoActivity.class)
                        .putExtra("action", 2), 2);
                break;
            case R.id.send_code:
                // The code always goes to the login name. A number returned by request 2 stays in
                // phone and is sent with the update.
                String loginName = userInfo != null ? userInfo.getLoginName() : null;
                //发送验证码
                if (TextUtils.isEmpty(loginName)) {
                    UIUtils.toastShortMessage("请输入正确的手机号");
                } else {
                    // The countdown starts before the request is sent; sendCodeFailure stops it if
                    // sending fails.
                    timeCountUtil = new TimeCountUtil(this, 1000 * 60, 1000, sendCode);//倒计时60s，间隔1s
                    timeCountUtil.start();
                    sendCodeP.sendCode(loginName, 2, "");
                }
                break;
            case R.id.txt_commit://提交修改
                // The code is kept in a field so checkCodeSuccess can send it again with the
                // update.
                code = inputCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    UIUtils.toastShortMessage("请输入验证码");
                } else {
                    // Every pending field goes with the code, whether or not it was edited; the
                    // result arrives in UpdateUserInfoOnSuccess or aUpdateUserInfoOnFaile.
                    userinfoP.updateUserInfo(code, age, brithday, IDCard, phone, sex, name, photoUrl);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts only on RESULT_OK, so backing out of an editor leaves both the field
        // and its label as they were. The edit screens return their value in the "data" extra.
        switch (requestCode) {
            case 1://修改姓名返回
                if (resultCode == RESULT_OK) {
                    name = data.getStringExtra("data");
                    userName.setText(name);
                }
                break;
            case 2://修改手机号返回
                if (resultCode == RESULT_OK) {
                    phone = data.getStringExtra("data");
                    userNumber.setText(phone);
                }
                break;
            case 4://修改年龄返回
                if (resultCode == RESULT_OK) {
                    age = data.getStringExtra("data");
                    userAge.setText(age);
                }
                break;
            case PictureConfig.CHOOSE_REQUEST://图片选择器
                if (resultCode == RESULT_OK) {
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first item is used, matching maxSelectNum(1).
                    if (selectList.size() > 0) {
                        LocalMedia media = selectList.get(0);
                        String path = media.getPath();
                        Uri uri = Uri.parse(path);
                        // The preview is shown at once, before the upload finishes, so it appears
                        // even if the upload later fails.
                        Glide.with(this).load(path).into(userinfoHeadimg);
                        // Below Android 10 the picker path is read as a plain file. From Android
                        // 10 on it is treated as a content Uri and copied into the app cache
                        // first.
                        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                            File file = new File(path);
                            disposeCameraPhotos(file);
                        } else {
                            File file1 = uriToFileApiQ(uri);
                            disposeCameraPhotos(file1);
                        }
                    }
                }
                break;
            case 3://身份证
                if (resultCode == RESULT_OK) {
                    IDCard = data.getStringExtra("data");
                    userIdNumber.setText(IDCard);
                    // ID-card characters 6–9, 10–11 and 12–13 are taken as year, month and day and
                    // joined as yyyy-MM-dd, so a card of at least 14 characters also fills
                    // birthday and age.
                    if (IDCard.length() >= 14) {
                        brithday = IDCard.substring(6, 10) + "-" + IDCard.substring(10, 12) + "-" + IDCard.substring(12, 14);
                        userBirthday.setText(brithday);
                        try {
                            // The derived birthday is parsed back to compute the age. If parsing
                            // fails, the exception is printed and age keeps its earlier value.
                            age = getAgeByBirth(new SimpleDateFormat("yyyy-MM-dd").parse(brithday)) + "";
                            userAge.setText(age);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The parity of the character at index 16 sets sex: odd gives "1" (男) and even
                    // gives "2" (女). For example, '7' gives 7 % 2 = 1, so sex becomes "1".
                    if (IDCard.length() >= 17) {
                        String sexStr = "";
                        int result = Integer.parseInt(String.valueOf(IDCard.charAt(16))) % 2;
                        if (result == 0) {
                            sexStr = "女";
                            result = 2;
                        } else {
                            sexStr = "男";
                            result = 1;
                        }
                        sex = result + "";
                        userSex.setText(sexStr);
                    }
                }
                break;
        }
    }

    /**
     * Returns null when the Uri query yields no row or the copy throws. Otherwise it returns the
     * cache copy, so the upload gets a real file even without direct path access. FileUtils.copy
     * is an Android 10 API, which is why only the Android 10 branch calls this.
     */
    public File uriToFileApiQ(Uri uri) {
        File file = null;
        //android10以上转换，把文件保存到沙盒
        ContentResolver contentResolver = this.getContentResolver();
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            @SuppressLint("Range") String displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            try (InputStream is = contentResolver.openInputStream(uri)) {
                // The prefix is a number from 1000 to 2000, for example 1500 when Math.random()
                // gives 0.5. It keeps repeated picks of the same display name from mostly sharing
                // one cache file.
                File cache = new File(this.getExternalCacheDir().getAbsolutePath(), Math.round((Math.random() + 1) * 1000) + displayName);
                try (FileOutputStream fos = new FileOutputStream(cache)) {
                    FileUtils.copy(is, fos);
                    file = cache;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The cursor is closed on every path, including when it had no row.
        if (cursor != null) {
            cursor.close();
        }
        return file;
    }

    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = this.getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            String result = cursor.getString(columnIndex);
            cursor.close();
            return result;
        }
        return null;
    }

    /**
     * The age is the difference in calendar years, minus one when this year's birthday hasn't come
     * yet. For example, a birthday in month 5 on day 20 checked on day 10 of month 5 gives the
     * year difference minus 1. A birthday after now, or any exception, gives 0.
     */
    private static int getAgeByBirth(Date birthday) {
        int age = 0;
        try {
            Calendar now = Calendar.getInstance();//当前时间

            now.setTime(new Date());//当前时间

            Calendar birth = Calendar.getInstance();
            birth.setTime(birthday);

            if (birth.after(now)) {//如果传入的时间，在当前时间的后面，返回0岁
                age = 0;
            } else {
                age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
                //今年生日还没到，减一岁
                if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
                    age -= 1;
                }
            }
            return age;
        } catch (Exception e) {//异常时返回0
            return 0;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    public void putUploadSuccess(ArrayList<String> urlList, FileTypeEnum fileTypeEnum) {
        // Only the first returned URL is kept. It is not sent until the user submits, so a later
        // successful pick replaces it.
        if (urlList.size() > 0) {
            photoUrl = urlList.get(0);
        }
    }

    @Override
    public void putUploadFail(String msg) {
        Toast.makeText(mContext, "头像上传失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void UpdateUserInfoOnSuccess(UserInfo user) {
        // The returned user is saved when present. RESULT_OK and finish follow either way, so the
        // caller is told of success even when no user object came back.
        if (user != null) {
            SPUtils.saveUserInfo(this, user);
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void aUpdateUserInfoOnFaile(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /*
     * 验证码
     * */
    String code;

    @BindView(R.id.input_code)
    EditText inputCode;
    @BindView(R.id.send_code)
    TextView sendCode;

    private SendCodeP sendCodeP;
    private CheckCodeP checkCodeP;

    private TimeCountUtil timeCountUtil;

    @Override
    public void sendCodeSuccess(Object response) {
        UIUtils.toastShortMessage("验证码已发送，请注意查收短信");
    }

    @Override
    public void sendCodeFailure() {
        Toast.makeText(mContext, "验证码获取失败，请稍后重试", Toast.LENGTH_SHORT).show();
        // Ends the countdown early so the button leaves its waiting state. The null check covers a
        // failure report arriving before any countdown was created.
        if (timeCountUtil != null) {
            timeCountUtil.onFinish();
            timeCountUtil.cancel();
        }
    }

    @Override
    public void checkCodeSuccess(Object response) {//验证码校验成功
        userinfoP.updateUserInfo(code, age, brithday, IDCard, phone, sex, name, photoUrl);
    }
}
