// Stand-in for the Umeng share SDK's UMusic, which is not available to this build: a piece of music shared by
// its URL.
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {
    private final String url;

    public UMusic(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }
}
