/*
 * Presenter that uploads a map of files tagged with a FileTypeEnum and returns the result strings
 * to the Face callback given at construction. A list reply is passed straight through. A
 * single-string reply is wrapped in a one-element list, so the callback receives a list in both
 * success forms.
 */
package com.lannevan.tfwkpatients.presenter.me;

import android.app.Activity;

import com.lannevan.tfwkpatients.enumer.FileTypeEnum;
import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public class UploadP extends PresenterBase {

    /**
     * Protected, so subclasses can reach it. It is called without null or activity checks in every
     * callback.
     */
    protected Face face;

    public UploadP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void putUploadData(final FileTypeEnum fileTypeEnum, Map<String,File> files) {
        // Shows a message dialog labelled as uploading instead of the plain loading dialog.
        showCMsgDialog("上传中");
        // fileTypeEnum is final so the callbacks can hand it back, letting the caller tell which
        // kind of upload finished.
        NetworkUtils.getNetworkUtils().getMeNetworkUtils().putUploadData(fileTypeEnum,files, new HttpBack<String>() {
            @Override
            public void onSuccess(ArrayList<String> result) {
                dismissProgressDialog();
                face.putUploadSuccess(result, fileTypeEnum);
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                // The message is shown to the user, but putUploadFail receives only the numeric
                // code as a string; for example, 500 becomes "500".
                makeText(error_msg);
                dismissProgressDialog();
                face.putUploadFail(error_code+"");
            }

            @Override
            public void onSuccess(String data) {
                dismissProgressDialog();
                // Wraps the single returned string so callers handle one shape; for example, a
                // reply "a.jpg" arrives as a list of one element.
                ArrayList<String> urls = new ArrayList<String>();
                urls.add(data);
                face.putUploadSuccess(urls, fileTypeEnum);
            }
        });
    }
    public interface Face{
        void putUploadSuccess(ArrayList<String> urls , FileTypeEnum fileType);
        void putUploadFail(String error);
    }
}
