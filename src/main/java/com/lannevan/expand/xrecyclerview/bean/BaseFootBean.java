package com.lannevan.expand.xrecyclerview.bean;

/**
 * Data handed to a footer row's holder.
 */
public class BaseFootBean {
}
