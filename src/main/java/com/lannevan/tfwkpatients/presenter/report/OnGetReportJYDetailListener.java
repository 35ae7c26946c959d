/*
 * Defines the callback that ReportP uses to hand over one test (JY) report detail after a
 * successful fetch.
 */
package com.lannevan.tfwkpatients.presenter.report;

import com.lannevan.tfwkpatients.bean.ReportJYBean;

/**
 * Controller控制器获取报告检验详情成功会回调至此监听。
 * 在{@link ReportP}使用。
 */
public interface OnGetReportJYDetailListener {
    void OnGetReportJYDetail(ReportJYBean result);
}
