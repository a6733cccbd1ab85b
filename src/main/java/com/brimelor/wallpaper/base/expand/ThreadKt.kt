/*
 * Three dispatch helpers: runOnMain posts to the main looper, runOnDownload queues on a
 * bounded-core pool, and runOnCached uses a cached thread pool.
 */
@file:JvmName("ThreadKt")

package com.brimelor.wallpaper.base.expand

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 缓存线程池
 */
private val cachedExecutors by lazy { Executors.newCachedThreadPool() }
private val downloadExecutors by lazy {
    // Core size 5, maximum 20, 60-second keep-alive; with an unbounded queue, further tasks wait
    // in line once five threads are busy.
    ThreadPoolExecutor(5, 20, 60, TimeUnit.SECONDS,
        LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory());
}

/**
 * 主线程线程池
 */
private val mainExecutors by lazy { Handler(Looper.getMainLooper()) }

/**
 * 在主线程执行
 */
private fun runBlockOnMain(block: (() -> Unit)) {
    block.invoke()
}

fun runOnMain(block: () -> Unit) {
    // Always posts, even when called from the main thread, so the block runs later and never
    // inline.
    mainExecutors.post { runBlockOnMain(block = block) }
}

/**
 * 在子线程执行
 */
private fun runBlockOnDownload(block: (() -> Unit)) {
    block.invoke()
}

fun runOnDownload(block: () -> Unit) {
    downloadExecutors.execute { runBlockOnDownload(block = block) }
}

/**
 * 在子线程执行
 */
private fun runBlockOnCached(block: (() -> Unit)) {
    block.invoke()
}

fun runOnCached(block: () -> Unit) {
    cachedExecutors.execute { runBlockOnCached(block = block) }
}
