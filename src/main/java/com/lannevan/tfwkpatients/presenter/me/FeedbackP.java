/*
 * Submits feedback text and an attachment URL through the "me" network service and reports to a
 * FeedbackDataListener. A submit dialog opens first and every callback closes it. Only a String
 * reply is passed on as success. Failures hand the error text to the listener.
 */
package com.lannevan.tfwkpatients.presenter.me;

import android.app.Activity;

import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.network.bean.BaseBean;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;

import java.util.ArrayList;

/**
 * @Description:意见反馈
 */
public class FeedbackP extends PresenterBase {
  private FeedbackDataListener feedbackDataListener;

  public FeedbackP(FeedbackDataListener feedbackDataListener,Activity activity) {
    this.feedbackDataListener=feedbackDataListener;
    this.setActivity(activity);
  }

  /**
   * attUrl is sent as given; nothing here uploads or checks the attachment.
   */
  public void feedback(String feedback, String attUrl) {
    showSubmitDialog();
    NetworkUtils.getNetworkUtils();
    NetworkUtils.getMeNetworkUtils().feedback(feedback,attUrl, new HttpBack<BaseBean>() {
      @Override
      public void onSuccess(BaseBean result) {
        // A BaseBean reply closes the dialog without calling the listener.
        dismissProgressDialog();

      }


      @Override
      public void onSuccess(String data) {
        dismissProgressDialog();
        feedbackDataListener.feedbackDataOnSuccess(data);
      }

      @Override
      public void onSuccess(ArrayList<BaseBean> result) {
        dismissProgressDialog();
      }

      @Override
      public void onFailure(int error_code, String error_msg) {
        dismissProgressDialog();
        // The listener receives the error text and must show it itself.
        feedbackDataListener.feedbackDataOnFaile(error_msg);
      }
    });
  }

  public interface FeedbackDataListener {
    void feedbackDataOnSuccess(String data);

    void feedbackDataOnFaile(String message);
  }
}
