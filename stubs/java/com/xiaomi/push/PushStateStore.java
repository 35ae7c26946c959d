// Stand-in for the Xiaomi push SDK's push state, which is not available to this build: whether
// push is enabled (it is unless turned off) and the extras the client reports to the service.
package com.xiaomi.push;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PushStateStore {

    private static PushStateStore instance;

    private boolean enabled = true;
    private final Map<String, String> extras = new HashMap<>();

    private PushStateStore() {
    }

    public static synchronized PushStateStore getInstance(Context context) {
        if (instance == null) {
            instance = new PushStateStore();
        }
        return instance;
    }

    public synchronized boolean isEnabled() {
        return enabled;
    }

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public synchronized void addExtras(Map<String, String> extras) {
        if (extras != null) {
            this.extras.putAll(extras);
        }
    }
}
