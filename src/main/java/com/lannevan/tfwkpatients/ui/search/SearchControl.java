package com.lannevan.tfwkpatients.ui.search;

/**
 * Contract for the search tabs. SearchActivity casts every tab fragment to this type.
 */
public interface SearchControl {
    /**
     * 搜索
     * @param inputStr 输入框内容
     */
    void doSearch(String inputStr);

    /**
     * 取消
     */
    void doCancel();
}
