// Stand-in for the iFlytek ad SDK's AdError, which is not available to this build: why an ad
// could not be loaded.
package com.iflytek.voiceads;

public class AdError {
    private final String description;

    AdError(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
