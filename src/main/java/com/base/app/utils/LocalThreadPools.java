/*
 * Lazily creates one shared object that holds a fixed pool of four threads. execute queues work on
 * that pool, and tasks beyond four wait until a thread is free.
 */
package com.base.app.utils;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One process-wide pool for background work.
 */
public class LocalThreadPools {
    private static LocalThreadPools instance;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    private LocalThreadPools() {
    }

    /**
     * This is synchronized so that two simultaneous first calls cannot build two pools.
     */
    public static synchronized LocalThreadPools getInstance(Context context) {
        if (instance == null) {
            instance = new LocalThreadPools();
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
