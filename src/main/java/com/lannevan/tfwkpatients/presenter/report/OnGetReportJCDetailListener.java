/*
 * Defines the callback that ReportP uses to hand over one check (JC) report detail after a
 * successful fetch.
 */
package com.lannevan.tfwkpatients.presenter.report;

import com.lannevan.tfwkpatients.bean.ReportJCBean;

/**
 * Controller控制器获取报告检查详情成功会回调至此监听。
 * 在{@link ReportP}使用。
 */
public interface OnGetReportJCDetailListener {
    void OnGetReportJCDetail(ReportJCBean result);
}
