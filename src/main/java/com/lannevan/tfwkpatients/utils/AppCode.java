package com.lannevan.tfwkpatients.utils;

/**
 * These are tab codes. DEFAULT_PAGE is 0 and sits apart from the page codes 1 to 4.
 */
public interface AppCode {
    //默认首页选项位置
    int DEFAULT_PAGE = 0;
    //首页
    int HOME_PAGE = 1;
    //关注首页
    int FOLLOW_PAGE = 2;
    //咨询首页
    int INFORMATION_PAGE = 3;
    //个人中心首页
    int ME_PAGE = 4;
}
