/*
 * Runs blocking network calls off the caller's thread on a shared pool. Callers get no result back
 * from it.
 */
package com.brivetro.muy.net;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Background executor for the blocking network calls.
 */
public class AppExecutors {

    /**
     * Runs three threads at most and queues extra tasks. The daemon threads don't keep the process
     * alive.
     */
    private static final Executor NETWORK_IO = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "network-io");
        thread.setDaemon(true);
        return thread;
    });

    public static void runNetworkIO(Runnable runnable) {
        NETWORK_IO.execute(runnable);
    }
}
