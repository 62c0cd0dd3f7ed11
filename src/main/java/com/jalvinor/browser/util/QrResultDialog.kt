package com.jalvinor.browser.util

import android.app.Activity
import android.app.AlertDialog
import android.webkit.WebView
import com.jalvinor.browser.web.loadUrlMaybeTranslated

/** 二维码识别结果弹框 */
internal class QrResultDialog(
    private val result: String,
    private val activity: Activity,
    private val webView: WebView
) : () -> Unit {
    override fun invoke() {
        val isUrl = result.startsWith("http://") || result.startsWith("https://")
        // Opening a link is queued with webView.post, so the load runs after the click handler
        // returns.
        AlertDialog.Builder(activity)
            .setTitle("二维码识别结果")
            .setMessage(result)
            .setPositiveButton("复制") { _, _ ->
                ImageLongPressMenu.copyToClipboard(activity, result)
            }
            .setNegativeButton("关闭", null)
            .also { b -> if (isUrl) b.setNeutralButton("打开链接") { _, _ ->
                webView.post { webView.loadUrlMaybeTranslated(result, activity) }
            } }
            .show()
    }
}
