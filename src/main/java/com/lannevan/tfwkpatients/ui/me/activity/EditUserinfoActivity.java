/*
 * Lets the user edit one profile or contact value in a single text box and hands it back to the
 * calling screen. The caller picks the field with an int "action" extra, one of the EDIT_
 * constants, and may prefill the box with a "content" extra. initView sets the hint and, for the
 * two phone fields, the phone keyboard. Submitting returns the trimmed text under "data" with
 * RESULT_OK, while the back button finishes without setting a result.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;

public class EditUserinfoActivity extends BaseActivity {

    //修改姓名
    public static final int EDIT_NAME = 1;
    //修改手机号码
    public static final int EDIT_PHONE = 2;
    //修改身份证号码
    public static final int EDIT_ID_CARD = 3;
    //修改年龄
    public static final int EDIT_AGE = 4;
    //修改联系人姓名
    public static final int EDIT_LXR = 5;
    //修改联系人身份证
    public static final int EDIT_LXR_CARD = 6;
    //修改联系人手机号码
    public static final int EDIT_LXR_TEL = 7;

    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.ed_txt)
    EditText ed_txt;
    /**
     * Field code read from the intent. It stays -1 when the extra is missing; then no hint or
     * input type is set and no phone check runs on submit.
     */
    private int action;

    @Override
    protected void initView(Bundle savedInstanceState) {
        txtTitle.setText(R.string.edit_info);
        action = getIntent().getIntExtra("action", -1);
        String content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(content)) {
            ed_txt.setText(content);
        }
        if (action == EDIT_NAME) {
            ed_txt.setHint("请输入姓名");
        } else if (action == EDIT_PHONE) {
            ed_txt.setHint("请输入电话号码");
            ed_txt.setInputType(InputType.TYPE_CLASS_PHONE);
            ed_txt.setMaxLines(11);
        } else if (action == EDIT_AGE) {
            ed_txt.setHint("请输入你的年龄");
        } else if (action == EDIT_ID_CARD) {
            ed_txt.setHint("请输入你的身份证号码");
        } else if (action == EDIT_LXR) {
            ed_txt.setHint("请输入联系人姓名");
        } else if (action == EDIT_LXR_CARD) {
            ed_txt.setHint("请输入联系人的身份证号码");
        } else if (action == EDIT_LXR_TEL) {
            ed_txt.setHint("请输入联系人的手机号");
            ed_txt.setInputType(InputType.TYPE_CLASS_PHONE);
            ed_txt.setMaxLines(11);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_userinfo;
    }

    @OnClick({R.id.img_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_submit:
                String number = ed_txt.getText().toString().trim();
                // Only the two phone fields are checked. A non-empty value must be exactly 11
                // characters, so "1381234567" (10) is rejected with a toast. An empty value passes
                // and is returned as an empty string.
                if (action == EDIT_PHONE || action == EDIT_LXR_TEL) {
                    if (!TextUtils.isEmpty(number))
                        if (number.length() != 11) {
                            ToastUtil.toastShortMessage("请输入正确的手机号码");
                            return;
                        }
                }
                // Hides the soft keyboard attached to the edit box's window before the result is
                // set and the screen closes.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ed_txt.getWindowToken(), 0);
                setResult(RESULT_OK, new Intent().putExtra("data", ed_txt.getText().toString().trim()));
                finish();
                break;
        }
    }
}
