/*
 * Attaches an uppercase code string to each of three constants, read through getEnName; the field
 * is not final.
 */
package com.lannevan.tfwkpatients.enumer;

/*复诊类型字段  图文复诊：IMG_RETURN    语音复诊：VOICE_RETURN  视频复诊   VIDEO_RETURN*/
public enum VisitReturnTypeEnum {
    图文复诊("IMG_RETURN"),语音复诊("VOICE_RETURN"),视频复诊("VIDEO_RETURN");

    String enName;

    public String getEnName() {
        return enName;
    }

    VisitReturnTypeEnum(String enName) {
        this.enName = enName;
    }
}
