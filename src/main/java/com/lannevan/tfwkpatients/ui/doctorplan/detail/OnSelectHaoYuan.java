/*
 * Callback through which an implementer receives the DoctorPlanSubBean that was chosen.
 */
package com.lannevan.tfwkpatients.ui.doctorplan.detail;

import com.lannevan.tfwkpatients.bean.DoctorPlanSubBean;

public interface OnSelectHaoYuan {
    public void onSelectHaoYuan(DoctorPlanSubBean subBean);
}
