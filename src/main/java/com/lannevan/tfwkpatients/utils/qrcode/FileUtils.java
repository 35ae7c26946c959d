package com.lannevan.tfwkpatients.utils.qrcode;

import android.content.Context;

import java.io.File;

/**
 * Where QR code images are kept.
 */
public class FileUtils {

    /**
     * Path of the QR code image for content, in the app's private "qrcode" folder (created if
     * missing). The name comes from the content, so the same content always maps to the same file;
     * whether the image is there yet is up to the caller (see QRCodeTool).
     */
    public static String createScanCodeImg(Context context, String content) {
        File dir = new File(context.getFilesDir(), "qrcode");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, content.replace("%", "%25").replace("/", "%2F") + ".png").getAbsolutePath();
    }
}
