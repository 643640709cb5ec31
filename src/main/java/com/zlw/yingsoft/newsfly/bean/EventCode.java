/*
 * Holds the integer event code APP_EXIT, with the value 10001.
 */
package com.zlw.yingsoft.newsfly.bean;

public class EventCode {

    public static final int APP_EXIT = 10001;
}
