/*
 * Callback contract used by JsonFormatUtils' HttpBackEx path, where failure codes arrive as
 * strings and list results carry maxRow.
 */
package com.lannevan.tfwkpatients.network;

import java.util.ArrayList;

public interface HttpBackEx<T> {
     void onFailure(String code_no, final String strMsg);

    /*** 返回实体类*/
    void onSuccess(T result);

    /*** 仅返回 code 是否是成功或者失败，但不针对返回的数据进行解析*/
    void onSuccess(final String code_no);

    /**maxRow 数组总数，长度
     * 返回实体类数组
     * */
    void onSuccess(String maxRow, ArrayList<T> result);
}
