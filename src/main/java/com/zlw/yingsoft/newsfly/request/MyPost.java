/*
 * Runs a Runnable on the Android main thread: inline when the caller is already on it, otherwise
 * queued through a Handler bound to the main Looper.
 */
package com.zlw.yingsoft.newsfly.request;

import android.os.Handler;
import android.os.Looper;

/**
 * 向UI主线程发送要执行的事件
 */
public class MyPost {

    public MyPost() {
    }

    /**
     * 将Runnable对象post到主线程执行。如果当前已经在主线程，则马上执行
     *
     * @param action
     * @return 如果成功将Runnable对象加入主线程任务队列，返回true
     */
    public static boolean post(Runnable action) {
        Looper looper = Looper.myLooper();
        // Looper.myLooper() is null on a thread without a looper, and null never equals the main
        // looper, so such threads take the Handler path.
        if (looper == Looper.getMainLooper()) {
            action.run();
            return true;
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            return handler.post(action);
        }
    }

    /**
     * 将Runnable对象post到主线程执行。如果当前已经在主线程，则马上执行
     *
     * @param action
     * @return 如果成功将Runnable对象加入主线程任务队列，返回true
     */
    public static boolean postDelayed(Runnable action, long delayMillis) {
        Looper looper = Looper.myLooper();
        // On the main thread the action runs at once and delayMillis is not applied.
        if (looper == Looper.getMainLooper()) {
            System.out.println("你已经在主线程中了,就不要在继续往主线程post操作了。");
            action.run();
            return true;
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            return handler.postDelayed(action, delayMillis);
        }
    }
}
