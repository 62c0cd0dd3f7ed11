/*
 * JavaScript bridge that stores whatever string the page posts into a shared Ref and counts down a
 * latch, so a waiting thread can read it.
 */
package com.jalvinor.browser.util

import android.webkit.JavascriptInterface
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/** fetchBlobViaJs 桥接：JS 通过 post(d) 回传结果 */
class FetchBlobBridge(
    private val result: Ref.ObjectRef<String?>,
    private val latch: CountDownLatch
) {
    @JavascriptInterface
    fun post(d: String?) {
        // Null is stored as is. The value is written before countDown so the waiter sees it once
        // await returns.
        result.element = d
        latch.countDown()
    }
}
