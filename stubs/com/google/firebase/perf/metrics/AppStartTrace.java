package com.google.firebase.perf.metrics;

/**
 * Stand-in for the performance-monitoring app start trace of TaskRunnable kind 24, a library
 * internal merged into TaskRunnable that no job of this app reaches.
 */
public class AppStartTrace {
    public static v7.i_2 N;
    public u7.f_2 s;
}
