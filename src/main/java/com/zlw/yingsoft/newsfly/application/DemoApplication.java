/*
 * Android application object that, when the process starts, stores itself, the app context, the
 * current thread id and a Handler in static fields. It then starts the image-loading, messaging,
 * push and map libraries, and finally UiUtil. The static helpers depend on those fields:
 * isRunOnUiThread compares the caller's thread id with the stored one, runOnUIThread runs a task
 * directly or posts it to the stored Handler, and toast goes through the same check. The helpers
 * work only after onCreate has run.
 */
package com.zlw.yingsoft.newsfly.application;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zlw.yingsoft.newsfly.util.UiUtil;

import io.rong.imkit.RongIM;

public class DemoApplication extends Application {
    private static Context uiContext;
    private static int uiThreadId;
    private static Handler uiHandler;
    private static DemoApplication instance;
    /**
     * Returns null until onCreate has assigned the instance.
     */
    public static synchronized DemoApplication getInstance() {
        return instance;
    }
    public Vibrator mVibrator;
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        uiContext = this.getApplicationContext();
        // onCreate runs on the main thread, so this is the id that isRunOnUiThread compares
        // against.
        uiThreadId = android.os.Process.myTid();
        // The no-argument constructor binds to the current thread's Looper, so runnables posted
        // here run on the main thread.
        uiHandler = new Handler();
        Fresco.initialize(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        RongIM.init(uiContext, "YOUR_RONG_APP_KEY");//初始化融云
        mVibrator =(Vibrator)getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
//        开启jpush的调试模式。
        JPushInterface.setDebugMode(true);
//        JPush初始化jpush的配置信息
        JPushInterface.init(this);
        try {
            SDKInitializer.initialize(this);// 在使用 SDK 各组件之前初始化 context 信息
        }catch (Exception e){
            // Log.e rejects a null message, so the message goes through String.valueOf.
            Log.e("====",String.valueOf(e.getMessage()));
        }
        UiUtil.init(this);
    }

    public static Context getUiContext() {
        return uiContext;
    }
    public static void toast(final String message) {
        if (isRunOnUiThread()) {
            Toast.makeText(uiContext, message, Toast.LENGTH_SHORT).show();
        } else {
            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(uiContext, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
    public static void runOnUIThread(Runnable runnable){
        if (isRunOnUiThread()) {
            runnable.run();
        } else {
            // Posting queues the task, so it runs later, not before this method returns.
            uiHandler.post(runnable);
        }
    }
    public static boolean isRunOnUiThread(){
        return android.os.Process.myTid() == uiThreadId;
    }
}
