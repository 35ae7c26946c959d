/*
 * Carries a MyPatientBean, plus an optional int type, as an event object; the one-argument
 * constructor leaves type at its default 0, and only the bean has accessors.
 */
package com.lannevan.tfwkpatients.event;

import com.lannevan.tfwkpatients.ui.me.bean.MyPatientBean;

public class PatientDeleteEvent {
    MyPatientBean myPatientBean;
    public int type;
    public PatientDeleteEvent(MyPatientBean myPatientBean){
        this.myPatientBean = myPatientBean;
    }
    public PatientDeleteEvent(MyPatientBean myPatientBean,int type){
        this.myPatientBean = myPatientBean;
        this.type = type;
    }

    public MyPatientBean getMyPatientBean() {
        return myPatientBean;
    }

    public void setMyPatientBean(MyPatientBean myPatientBean) {
        this.myPatientBean = myPatientBean;
    }
}
