package com.lannevan.tfwkpatients.ui.me.bean;

/**
 * The reply of /api/patient/send; no field of it is read.
 */
public class AddPatienResultCodeBean {
}
