/*
 * Callback through which RegistP.getList delivers a patient's QuHaoBean list.
 */
package com.lannevan.tfwkpatients.presenter.regist;

import com.lannevan.tfwkpatients.bean.QuHaoBean;

import java.util.ArrayList;

/**
 * 门诊挂号 查询列表
 */
public interface OnGetRegistListListener {
    void onGetRegistList(ArrayList<QuHaoBean> mdata);
}
