package com.lannevan.tfwkpatients.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.utils.FileUtil;

import java.io.File;

/**
 * @description:弹出框-拍照或选择图片
 */

public class CameraPopUtil extends CorePopUtil {

    /**
     * The caller picks both codes; if they are equal, the Activity cannot tell a capture result
     * from a pick result.
     */
    private final int photoRequestCode;
    private final int selectRequestCode;
    private TextView cameraBtn, cancelBtn;
    private TextView photoBtn;
    private final File photoFile;
    private final Activity mActivity;

    public CameraPopUtil(View view, Activity activity, Context context, File photoFile,
                         int photoRequestCode, int selectRequestCode) {
        super(view, context, R.layout.view_pop_camera_choice);
        this.mActivity = activity;
        this.photoFile = photoFile;
        this.photoRequestCode = photoRequestCode;
        this.selectRequestCode = selectRequestCode;
        // Runs after every field is set, and binds the buttons found in mView, the view built by
        // the parent constructor from the camera-choice layout.
        initLayout(mView, mContext);
    }

    @Override
    public void initLayout(View view, Context context) {
        cameraBtn = (TextView) view.findViewById(R.id.btn_camera);
        photoBtn = (TextView) view.findViewById(R.id.btn_photo);
        cancelBtn = (TextView) view.findViewById(R.id.btn_cancle);
        cameraBtn.setOnClickListener(new popItemClick());
        photoBtn.setOnClickListener(new popItemClick());
        cancelBtn.setOnClickListener(new popItemClick());
    }

    /**
     * One class serves all three buttons by switching on the clicked view's id; each button gets
     * its own stateless instance.
     */
    private class popItemClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_camera:
                    // The popup is closed before the camera intent starts.
                    dismissPop();
                    FileUtil.startActionCapture(mActivity, photoFile, photoRequestCode);
                    popupWindow.dismiss();
                    break;
                case R.id.btn_photo:
                    dismissPop();
                    // Lets the user choose an existing image; the choice returns to mActivity's
                    // onActivityResult under selectRequestCode.
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    mActivity.startActivityForResult(intent, selectRequestCode);
                    break;
                case R.id.btn_cancle:
                    dismissPop();
                    break;
            }
        }
    }
}
