/*
 * Receives the JSON that page script posts about the image under a press point, turns it into an
 * ImgMeta stored in the shared Ref, and releases the latch so a waiting thread can read it.
 * CollectMetaTimeout waits on a latch and reads a Ref of these same types.
 */
package com.jalvinor.browser.util

import android.webkit.JavascriptInterface
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/** collectImageMetaAtPoint 注入的 JS 桥接：post(json) */
class CollectMetaBridge(
    private val meta: Ref.ObjectRef<ImageLongPressMenu.ImgMeta>,
    private val xCss: Float,
    private val yCss: Float,
    private val latch: CountDownLatch
) {
    @JavascriptInterface
    fun post(metaJson: String?) {
        kotlin.runCatching {
            // Blank or null input leaves meta.element unchanged, and runCatching swallows
            // malformed JSON. Either way, control falls through to countDown.
            if (metaJson.isNullOrBlank()) return@runCatching
            val o = JSONObject(metaJson)
            val type = o.optString("type", "img")
            val src = o.optString("src", "")
            if (src.isNotBlank()) {
                val params = mutableMapOf<String, String>()
                // Any type other than "img" is treated as a CSS background, so background sizing
                // is recorded instead of object-fit. Missing fields get the defaults shown.
                if (type == "img") {
                    params["objectFit"] = o.optString("objectFit", "fill")
                    params["objectPosition"] = o.optString("objectPosition", "50% 50%")
                } else {
                    params["backgroundSize"] = o.optString("backgroundSize", "auto")
                    params["backgroundPosition"] = o.optString("backgroundPosition", "50% 50%")
                }
                // The geometry fields use optDouble without defaults, so a missing left, top,
                // width or height becomes NaN rather than 0.
                meta.element = ImageLongPressMenu.ImgMeta(
                    type = type,
                    src = src,
                    left = o.optDouble("left").toFloat(),
                    top = o.optDouble("top").toFloat(),
                    width = o.optDouble("width").toFloat(),
                    height = o.optDouble("height").toFloat(),
                    naturalWidth = o.optInt("naturalWidth", 0),
                    naturalHeight = o.optInt("naturalHeight", 0),
                    xCss = xCss,
                    yCss = yCss,
                    params = params
                )
            }
        }
        // This sits outside runCatching so the latch is released on every call, even for bad
        // input. Otherwise the waiter would block until its timeout.
        latch.countDown()
    }
}
