package com.github.ralmelia.spider;

import android.os.Handler;
import android.os.Looper;

/**
 * The plug-ins' start-up work on the host's main thread.
 */
public class Init {
    private static final Runnable DEFAULT = () -> { };

    /**
     * Posts the default task to the main thread, so a call waits for the main thread's queue no
     * longer than the work already in it.
     */
    public static void postDefault() {
        new Handler(Looper.getMainLooper()).post(DEFAULT);
    }
}
