// Stand-in for the Xiaomi push SDK's client request, which is not available to this build: what
// the app asks of the push service, with its app id, action, packet id and extras.
package com.xiaomi.push;

import java.util.Map;

public class PushRequest {
    public String packetId;
    private String appId;
    private String action;
    private Map<String, String> extra;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra = extra;
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
