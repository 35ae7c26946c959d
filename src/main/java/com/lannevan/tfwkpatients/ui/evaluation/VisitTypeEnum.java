/*
 * Maps the visit type codes from order data to constants whose names serve as display labels.
 * getByEnName searches the constants in order with an exact, case-sensitive match, and returns
 * null when nothing matches.
 */
package com.lannevan.tfwkpatients.ui.evaluation;

/**
 * @Description:就诊类型枚举
 */
public enum VisitTypeEnum {
    图文问诊("IMG_INQUIRY"), 语音问诊("VOICE_INQUIRY"), 视频问诊("VIDEO_INQUIRY"),
    图文复诊("IMG_RETURN"), 语音复诊("VOICE_RETURN"), 视频复诊("VIDEO_RETURN"),
    电子处方("ELECTRONIC_PRESCRIPTIO");

    String enName;

    VisitTypeEnum(String enName) {
        this.enName = enName;
    }

    public static VisitTypeEnum getByEnName(String enName) {
        VisitTypeEnum[] values = VisitTypeEnum.values();
        for (VisitTypeEnum value : values) {
            // A null argument matches nothing, because equals(null) is false, so null is returned.
            if (value.enName.equals(enName)) {
                return value;
            }
        }
        return null;
    }
}
