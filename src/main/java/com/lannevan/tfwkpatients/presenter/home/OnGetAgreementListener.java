/*
 * Callback that receives the single agreement bean loaded by HomeP.agreement.
 */
package com.lannevan.tfwkpatients.presenter.home;

import com.lannevan.tfwkpatients.bean.AgreementBean;

public interface OnGetAgreementListener {
    void OnGetAgreement(AgreementBean result);
}
