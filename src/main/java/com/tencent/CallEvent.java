package com.tencent;

/**
 * Posted on EventBus when an audio/video call starts ringing or ends (see TRTCAVCallImpl).
 */
public class CallEvent {
}
