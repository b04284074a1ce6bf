package com.github.ralmelia.crawler;

/**
 * Stand-in for the host video app's plug-in log: each exception a plug-in catches goes to the
 * standard error stream.
 */
public class SpiderDebug {

    public static void log(Exception e) {
        System.err.println("SpiderDebug: " + e);
    }
}
