// Stand-in for the picker library's OnOptionsSelectListener (com.bigkoo.pickerview.listener), which
// no registry here serves. Receives the confirmed position in each column (0 for absent columns).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
