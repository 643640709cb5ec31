/*
 * An Android Handler subclass that adds no behaviour of its own.
 */
package com.zlw.yingsoft.newsfly.decoding;

import android.os.Handler;

public class CaptureActivityHandler_ak extends Handler {

}
