// Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib.entity), which no registry here
// serves: one picked or shot picture.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;

    public LocalMedia() {
    }

    /**
     * Where the picture is: a content:// URI from Android 10 (Q) on, which the content resolver
     * opens, and a file path below it.
     */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** File path of the compressed copy when compress(true) was asked for, else null. */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
