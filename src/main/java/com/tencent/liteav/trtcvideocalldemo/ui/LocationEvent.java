package com.tencent.liteav.trtcvideocalldemo.ui;

/**
 * Posted on EventBus when a call with a doctor starts. Type 333 asks for the user's location to be
 * reported; name is the visit id (empty when the call is not tied to a visit).
 */
public class LocationEvent {
    public int type;
    public String name;

    public LocationEvent(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
