package com.lannevan.tfwkpatients.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on a "send code" button: while it runs the button is disabled and shows the seconds
 * left; when it ends (or onFinish is called directly) the button gets its original text back and
 * can be tapped again.
 */
public class TimeCountUtil extends CountDownTimer {

    private final TextView textView;
    /**
     * The button's text when the countdown was made, restored by onFinish.
     */
    private final CharSequence originalText;

    public TimeCountUtil(Context context, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.originalText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setClickable(false);
        // Rounds up, so a 60 s countdown starts at "60s" and the last tick shows "1s".
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setText(originalText);
        textView.setEnabled(true);
        textView.setClickable(true);
    }
}
