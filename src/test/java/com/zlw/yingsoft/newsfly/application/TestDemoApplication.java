package com.zlw.yingsoft.newsfly.application;

/**
 * Robolectric's host for DemoApplication (it takes a class named Test + the application's name).
 * Robolectric leaves the app's native library folder unset, and Fresco's SoLoader opens it while
 * Fresco.initialize runs: a folder of the app's own is given before the real onCreate runs.
 */
public class TestDemoApplication extends DemoApplication {
    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = getFilesDir().getPath();
        super.onCreate();
    }
}
