package com.lannevan.expand.xrecyclerview.bean;

/**
 * Data handed to a header row's holder.
 */
public class BaseHeadBean {
}
