/*
 * Shared base for presenters. It holds the activity and its application and owns a single lazily
 * created progress dialog. It also posts toasts through a Handler. setActivity must run before any
 * dialog or toast call, since both use the stored activity. The message-specific show methods
 * differ only in their text and all reuse the one dialog instance. Exceptions while showing or
 * dismissing are printed and swallowed, so a UI hiccup never aborts the caller.
 */
package com.lannevan.tfwkpatients.presenter.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lannevan.tfwkpatients.base.BaseApplication;
import com.lannevan.tfwkpatients.dialog.MProgressDialog;

public class PresenterBase {

    protected Activity activity;
    protected BaseApplication application;
    private MProgressDialog progressDialog;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
        // Throws if activity is null or if the application object is not a BaseApplication.
        application = (BaseApplication) activity.getApplication();
    }

    /**
     * A Handler built with no Looper attaches to the looper of the thread that constructs the
     * presenter, so toasts run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;

        }
    };

    protected void makeText(final String content) {
        // Posting lets network callbacks call makeText from any thread; the toast itself runs on
        // the handler's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), content, Toast.LENGTH_SHORT).show();
            }
        });
    }


    public synchronized void showProgressDialog() {
        try {
            // Created once and reused, so repeated show calls reopen the same dialog rather than
            // stacking new ones.
            if (progressDialog == null) {
                progressDialog = new MProgressDialog();
            }
            progressDialog.show(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private synchronized void showMsgDialog(final String showMsg) {
        try {
            if (progressDialog == null) {
                progressDialog = new MProgressDialog();
            }
            progressDialog.show(activity, showMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void showLoginDialog() {
        showMsgDialog("正在登陆中...");
    }

    public synchronized void showCMsgDialog(String cMsg){
        // The argument is wrapped into a phrase, e.g. cMsg "X" gives "正在X...".
        showMsgDialog("正在" + cMsg + "...");
    }

    public synchronized void showSubmitDialog() {
        showMsgDialog("提交数据中...");
    }

    public synchronized void showLoadingDialog() {
        showMsgDialog("正在加载数据中...");
    }

    public synchronized void showUpdateDialog() {
        showMsgDialog("检查更新中...");
    }

    public synchronized void showDownloadDialog() {
        showMsgDialog("正在下载中...");
    }

    public void dismissProgressDialog() {
        try {
            // Safe to call when no dialog was ever created or it is already closed, which is why
            // every callback can call it unconditionally.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismissDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized MProgressDialog getProgressDialog() {
        // Creates the dialog on demand, so callers get an instance even before any show method
        // ran.
        if (progressDialog == null) {
            progressDialog = new MProgressDialog();
        }
        return progressDialog;
    }

    public synchronized void setProgress(String context) {
        // Does nothing until a dialog exists; unlike the getter it never creates one.
        if(progressDialog != null)
            progressDialog.setProgress(context);
    }
}
