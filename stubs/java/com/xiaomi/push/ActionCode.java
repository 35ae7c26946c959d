// Stand-in for the Xiaomi push SDK's client request actions, which are not available to this
// build.
package com.xiaomi.push;

public enum ActionCode {
    ClientInfoUpdate("client_info_update");

    public final String value;

    ActionCode(String value) {
        this.value = value;
    }
}
