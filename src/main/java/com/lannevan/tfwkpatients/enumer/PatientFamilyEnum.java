/*
 * Declares six constants; ordinals follow declaration order, starting at 无.
 */
package com.lannevan.tfwkpatients.enumer;

/*常患家族枚举*/
public enum PatientFamilyEnum {
    无, 高血压, 糖尿病, 冠心病, 脑卒中, 其他
}
