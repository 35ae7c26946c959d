// Stand-in for the Tencent IM SDK (imsdk) class of the same name; it is not the real SDK.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
