package com.brimelor.wallpaper.base.expand

import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The download pool takes every task: those beyond its busy threads wait their turn. */
class ThreadKtTest {
    @Test
    fun tasksBeyondTheBusyThreadsWaitTheirTurn() {
        val gate = CountDownLatch(1)
        val done = CountDownLatch(21)
        try {
            repeat(21) { runOnDownload { gate.await(); done.countDown() } }
        } finally {
            gate.countDown()
        }
        assertTrue(done.await(5, TimeUnit.SECONDS))
    }
}
