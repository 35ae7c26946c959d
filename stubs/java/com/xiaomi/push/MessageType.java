// Stand-in for the Xiaomi push SDK's message types, which are not available to this build.
package com.xiaomi.push;

public enum MessageType {
    Notification
}
