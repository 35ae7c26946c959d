/*
 * Attaches an uppercase code string to each of three constants, returned unchanged by getEnName.
 */
package com.lannevan.tfwkpatients.enumer;

/*咨询方式  图文问诊：IMG_INQUIRY  语音问诊：VOICE_INQUIRY   视频问诊：VIDEO_INQUIRY*/
public enum ZiXunTypeEnum {
    图文问诊("IMG_INQUIRY"),语音问诊("VOICE_INQUIRY"),视频问诊("VIDEO_INQUIRY");

    String enName;

    public String getEnName() {
        return enName;
    }

    ZiXunTypeEnum(String enName) {
        this.enName = enName;
    }
}
