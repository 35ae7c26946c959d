/*
 * Declares a public class with no fields or methods.
 */
package com.lannevan.tfwkpatients.im;

public class IMEventListener {
}
