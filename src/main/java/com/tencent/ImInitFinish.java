package com.tencent;

/**
 * Posted on EventBus once TUIKit has logged the user in to IM.
 */
public class ImInitFinish {
}
