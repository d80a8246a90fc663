/*
 * The last-click time lives in this listener's closure, so each call keeps its own clock, and
 * calling it again on a view starts over.
 */
package com.weltevex.gongzi.base

import android.os.SystemClock
import android.view.View

/**
 * 防重复点击：同一个控件在 interval 毫秒内的再次点击会被忽略
 */
fun View.throttleClick(interval: Long = 500, block: (View) -> Unit) {
    // 初始值保证首次点击总是生效
    var lastClickTime = -interval
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // With the default 500, clicks at 1000 and 1400 differ by 400 and the second is dropped;
        // one at 1500 runs.
        if (now - lastClickTime >= interval) {
            lastClickTime = now
            block(it)
        }
    }
}
