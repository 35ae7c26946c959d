// Stand-in for the picker library's OnTimeSelectListener (com.bigkoo.pickerview.listener), which no
// registry here serves. Receives the confirmed date.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
