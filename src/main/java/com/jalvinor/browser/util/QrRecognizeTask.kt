/*
 * Background task that fetches the image bytes and tries QR decoding, first on a region built from
 * meta, then on scaled versions of the whole image. Without bytes, it captures WebView regions
 * around the last press point at three radii and decodes each in turn. The outcome is shown on the
 * UI thread as a result dialog or a toast.
 */
package com.jalvinor.browser.util

import android.app.Activity
import android.webkit.WebView

/** recognizeQr 后台任务 */
internal class QrRecognizeTask(
    private val activity: Activity,
    private val webView: WebView,
    private val url: String,
    private val ua: String,
    private val pageUrl: String,
    private val cookieStr: String
) : () -> Unit {
    override fun invoke() {
        val bytes = ImageLongPressMenu.fetchImageBytes(activity, webView, url, ua, pageUrl, cookieStr)
        var result: String? = null
        if (bytes != null) {
            val roi = ImageLongPressMenu.buildRoiFromMeta(bytes)
            // roi ?: bytes falls back to the whole image when no region can be built.
            result = ImageLongPressMenu.decodeQrSmart(activity, roi ?: bytes)
            // Pyramid decoding runs only on null. A blank non-null result skips it and still ends
            // in the failure toast.
            if (result == null) result = ImageLongPressMenu.decodeScaledPyramid(activity, bytes)
        } else {
            // 取不到图片字节时，按不同尺寸截取按压点附近区域识别
            val radii = floatArrayOf(280f, 340f, 400f)
            // Radii grow from 280 to 400, and the loop stops at the first non-blank result. Each
            // captured bitmap is recycled right after decoding.
            for (r in radii) {
                val b = ImageLongPressMenu.captureRegionBitmap(
                    webView, ImageLongPressMenu.lastDownX, ImageLongPressMenu.lastDownY, r
                )
                if (b != null) {
                    result = ImageLongPressMenu.decodeQrSmart(activity, b)
                    b.recycle()
                    if (!result.isNullOrBlank()) break
                }
            }
        }
        if (!result.isNullOrBlank()) {
            ImageLongPressMenu.runOnUi(activity, QrResultDialog(result, activity, webView))
        } else {
            ImageLongPressMenu.toastOnUi(activity, "未识别到二维码")
        }
    }
}
