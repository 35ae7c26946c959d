// Stand-in for the Umeng share SDK's UMWeb, which is not available to this build: a web page shared by
// its URL.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }
}
