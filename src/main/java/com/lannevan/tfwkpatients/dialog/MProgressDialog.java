/*
 * Builds a non-cancelable progress dialog in code on the first show and reuses it afterwards;
 * later shows only change the text and show it again if hidden. The dialog and its TextView are
 * made from the Context of that first call, and later contexts are only null-checked. setProgress
 * needs an earlier show, because textView is null until the dialog is built.
 */
package com.lannevan.tfwkpatients.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannevan.tfwkpatients.R;

public class MProgressDialog {
    private Dialog progressDialog;
    private TextView textView;
    /**
     * Id given to the progress bar view.
     */
    final int pid = 1000001;

    //显示无文字加载中
    public void show(final Context mContext) {
        if (mContext != null) {
            showMsg(mContext, "");
        }
    }


    //显示文字加载中
    public void show(final Context mContext,String msg) {
        if (mContext != null) {
            showMsg(mContext, msg);
        }
    }

    private void showMsg(final Context mContext, String msg) {
        // Built once; back press and outside taps cannot close it, so dismissDialog is the way to
        // close it.
        if (progressDialog == null) {
            progressDialog = new Dialog(mContext, R.style.MProgressDialog);
            progressDialog.setCanceledOnTouchOutside(false);
            ProgressBar progressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleInverse);
            progressBar.setIndeterminateDrawable(mContext.getResources().getDrawable(R.drawable.dialog_progressbar_custom));
            progressBar.setId(pid);
            textView = new TextView(mContext);
            textView.setTextColor(Color.parseColor("#2B87FF"));
            textView.setTextSize(16);
            // Only the exact empty string gets the default text; a null msg is passed to setText
            // as it is.
            if("".equals(msg)){
                textView.setText("正在加载...");
            }else{
                textView.setText(msg);
            }


            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setBackgroundResource(R.drawable.dialog_progress_bg);
            //把 progressBar  加到 linearLayout
            RelativeLayout.LayoutParams progressBarParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            progressBarParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            linearLayout.addView(progressBar, 0, progressBarParams);
            //把 textView  加到 linearLayout
            RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            textViewParams.addRule(RelativeLayout.BELOW, android.R.id.progress);
            linearLayout.addView(textView, 1, textViewParams);

            // Indeterminate mode keeps the custom drawable spinning with no progress value.
            progressBar.setIndeterminate(true);

            progressDialog.setCancelable(false);   //按返回键无法取消
            progressDialog.setContentView(linearLayout);
        }
        // Runs on every call, so a reused dialog shows the new message, or the default for "".
        if("".equals(msg)){
            textView.setText("正在加载...");
        }else{
            textView.setText(msg);
        }

        // Checking isShowing prevents a second show on the same dialog.
        if (mContext != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void setProgress(String msg){
        textView.setText(msg);
    }

    public boolean isShowing(){
        // False before the first show, when no dialog exists yet.
        return progressDialog != null ?  progressDialog.isShowing() : false;
    }


    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
