/*
 * Defines the callback that ReportP uses to hand over the list of test (JY) reports after a
 * successful fetch.
 */
package com.lannevan.tfwkpatients.presenter.report;

import com.lannevan.tfwkpatients.bean.ReportJYBean;

import java.util.ArrayList;

/**
 * Controller控制器获取报告检验列表成功会回调至此监听。
 * 在{@link ReportP}使用。
 */
public interface OnGetReportJYListListener {
    void OnGetReportJYList(ArrayList<ReportJYBean> result);
}
