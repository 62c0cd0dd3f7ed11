/*
 * Blocks the calling thread up to 600 ms for the page script's reply, then unregisters the named
 * JavaScript bridge and passes the collected meta to the callback, or null if none arrived.
 */
package com.jalvinor.browser.util

import android.webkit.WebView
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/** collectImageMetaAtPoint：等待 JS 回传 + 清理桥接 */
internal class CollectMetaTimeout(
    private val latch: CountDownLatch,
    private val webView: WebView,
    private val name: String,
    private val cb: (ImageLongPressMenu.ImgMeta?) -> Unit,
    private val meta: Ref.ObjectRef<ImageLongPressMenu.ImgMeta>
) : () -> Unit {
    override fun invoke() {
        // A timeout or interrupt is ignored, and the callback still runs with whatever meta holds.
        kotlin.runCatching { latch.await(600, TimeUnit.MILLISECONDS) }
        kotlin.runCatching { webView.removeJavascriptInterface(name) }
        cb(meta.element)
    }
}
