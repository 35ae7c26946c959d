package com.lannevan.tfwkpatients.network;

import java.util.ArrayList;

/**
 * JsonFormatUtils picks which onSuccess fires from the shape of the data field.
 */
public interface HttpBack<T> {
    void onFailure(int errorNo, String strMsg); // 请求失败回调

    void onSuccess(T t); // 只针对单个对象的访问

    void onSuccess(ArrayList<T> t); // 针对数组的访问

    void onSuccess(String t); // 仅返回 code 是否是成功或者失败，但不针对返回的数据进行解析
}
