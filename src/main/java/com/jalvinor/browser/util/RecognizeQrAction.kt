/*
 * Menu action that starts QR recognition for the given image URL by calling
 * ImageLongPressMenu.recognizeQr with the activity and WebView.
 */
package com.jalvinor.browser.util

import android.app.Activity
import android.webkit.WebView

internal class RecognizeQrAction(
    private val activity: Activity,
    private val webView: WebView,
    private val imageUrl: String
) : () -> Unit {
    override fun invoke() { ImageLongPressMenu.recognizeQr(activity, webView, imageUrl) }
}
