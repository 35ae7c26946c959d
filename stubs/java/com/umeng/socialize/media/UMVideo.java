// Stand-in for the Umeng share SDK's UMVideo, which is not available to this build: a video shared by
// its URL.
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {
    private final String url;

    public UMVideo(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }
}
