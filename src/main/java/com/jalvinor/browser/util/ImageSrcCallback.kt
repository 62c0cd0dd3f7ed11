/*
 * Chooses the image address once node info returns, then shows the long-press menu for it, or a
 * toast when no address is found.
 */
package com.jalvinor.browser.util

import android.app.Activity
import android.webkit.WebView
import android.widget.Toast

/** requestNodeInfo 回调：取到图片地址后出菜单 */
internal class ImageSrcCallback(
    private val meta: ImageLongPressMenu.ImgMeta?,
    private val hit: WebView.HitTestResult,
    private val activity: Activity,
    private val webView: WebView
) : (String?, String?) -> Unit {
    override fun invoke(title: String?, url0: String?) {
        // The order is the src from collected meta, then the node-info URL, then the hit test's
        // extra. For example, with meta null and url0 null, hit.extra is used.
        val url = meta?.src ?: url0 ?: hit.extra
        if (url.isNullOrBlank()) {
            Toast.makeText(activity, "未找到图片", Toast.LENGTH_SHORT).show()
            return
        }
        ImageLongPressMenu.showMenu(activity, webView, title, url)
    }
}
