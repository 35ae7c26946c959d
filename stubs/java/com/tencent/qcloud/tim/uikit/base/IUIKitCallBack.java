// Stand-in for the TUIKit (Tencent IM UI kit) class of the same name; it is not the real library.
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
