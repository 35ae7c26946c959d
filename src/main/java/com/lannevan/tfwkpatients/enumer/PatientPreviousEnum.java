/*
 * Declares seven constants, ordinals zero to six, starting at 无.
 */
package com.lannevan.tfwkpatients.enumer;

/*既往史枚举*/
public enum PatientPreviousEnum {
    无, 冠心病, 心力衰竭, 脑血管病, 周围血管病, 肾脏疾病, 其他
}
