package com.cashfree.pg.core.api.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Cashfree's SDK class ThreadUtil: not the real SDK. Runs a task on the main thread:
 * at once when called there, else posted to it.
 */
public class ThreadUtil {

    public static void runOnUIThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
