/*
 * Maps integer codes to file-type constants and back; valueOf(int) returns 图片 for 0, APP for 1,
 * and 其他 for every other code, including 20.
 */
package com.lannevan.tfwkpatients.enumer;

public enum FileTypeEnum {
    图片(0),APP(1),其他(20);
    private final int value;

    public static FileTypeEnum valueOf(int value) {
        switch (value) {
            case 0:
                return 图片;
            case 1:
                return APP;
            default:
                return 其他;
        }
    }

    public int value() {
        return this.value;
    }

    private FileTypeEnum(int value) {
        this.value = value;
    }

}
