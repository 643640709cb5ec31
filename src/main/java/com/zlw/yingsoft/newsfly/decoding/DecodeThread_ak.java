/*
 * A Thread subclass with no members; starting it runs Thread's default run.
 */
package com.zlw.yingsoft.newsfly.decoding;

public class DecodeThread_ak extends Thread {

}
