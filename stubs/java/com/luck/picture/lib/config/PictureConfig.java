// Stand-in for PictureSelector's PictureConfig (com.luck.picture.lib.config), which no registry
// here serves.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Request code the project passes to forResult() and checks in onActivityResult(). */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
