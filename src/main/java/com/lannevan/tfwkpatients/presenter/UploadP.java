/*
 * Uploads a map of files of a given file type through the home network helper under a "submitting"
 * dialog. The outcome goes to a Face callback. A list success hands back the returned strings
 * together with the original file type, so one receiver can route uploads of several kinds. A
 * failure shows the server message as a toast and passes only the numeric error code, as text, to
 * putUploadFail.
 */
package com.lannevan.tfwkpatients.presenter;

import android.app.Activity;

import com.lannevan.tfwkpatients.enumer.FileTypeEnum;
import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public class UploadP extends PresenterBase {

    protected Face face;

    public UploadP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * 上传文件
     */
    public void putUploadFile(final FileTypeEnum fileType, final Map<String, File> files) {
        showSubmitDialog();
        NetworkUtils.getHomeNetworkUtils().putUploadFile(fileType, files, new HttpBack<String>() {

            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(ArrayList<String> result) {
                dismissProgressDialog();
                // fileType is the final argument captured by this callback, echoed back so the
                // receiver knows which upload this result answers.
                face.putUploadSuccess( result, fileType);
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
                makeText(error_msg);
                // The int code is turned into text, e.g. 404 becomes "404". The message itself
                // went to the toast above, not to the callback.
                face.putUploadFail( error_code + "");
            }
        });
    }

    public interface Face {
        void putUploadSuccess(ArrayList<String> data, FileTypeEnum fileType);

        void putUploadFail( String msg);
    }

}
