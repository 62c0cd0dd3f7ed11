/*
 * Menu action that hands saving of the given image URL to ImageLongPressMenu.saveImage, together
 * with the activity and WebView.
 */
package com.jalvinor.browser.util

import android.app.Activity
import android.webkit.WebView

internal class SaveImageAction(
    private val activity: Activity,
    private val webView: WebView,
    private val imageUrl: String
) : () -> Unit {
    override fun invoke() { ImageLongPressMenu.saveImage(activity, webView, imageUrl) }
}
