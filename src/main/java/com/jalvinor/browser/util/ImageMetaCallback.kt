/*
 * Takes the collected image meta, which may be null, and records it in
 * ImageLongPressMenu.lastImgMeta. It then requests node info with an ImageSrcCallback that carries
 * the same meta, hit result and activity.
 */
package com.jalvinor.browser.util

import android.app.Activity
import android.webkit.WebView

/** collectImageMetaAtPoint 回调：切回 UI 线程后记录元信息并请求节点信息 */
internal class ImageMetaCallback(
    private val webView: WebView,
    private val hit: WebView.HitTestResult,
    private val activity: Activity
) : (ImageLongPressMenu.ImgMeta?) -> Unit {
    override fun invoke(meta: ImageLongPressMenu.ImgMeta?) {
        // webView.post moves both steps onto the view's UI thread, whichever thread invoked this
        // callback.
        webView.post {
            ImageLongPressMenu.lastImgMeta = meta
            ImageLongPressMenu.requestNodeInfo(webView, ImageSrcCallback(meta, hit, activity, webView))
        }
    }
}
