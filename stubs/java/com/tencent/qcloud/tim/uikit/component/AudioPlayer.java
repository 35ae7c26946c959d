// Stand-in for the TUIKit (Tencent IM UI kit) class of the same name; it is not the real library.
package com.tencent.qcloud.tim.uikit.component;

/** Player of voice messages. This stand-in has no voice messages, so nothing is ever playing. */
public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void stopPlay() {
        // nothing plays, nothing to stop
    }
}
