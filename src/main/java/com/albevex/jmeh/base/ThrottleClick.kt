package com.albevex.jmeh.base

import android.os.SystemClock
import android.view.View

/**
 * Runs [block] on a tap, ignoring further taps within [interval] milliseconds of the last one run.
 */
fun View.throttleClick(interval: Long = 500, block: View.() -> Unit) {
    var last = -interval
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= interval) {
            last = now
            block()
        }
    }
}
