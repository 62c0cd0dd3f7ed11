/*
 * Background task for data: URLs that decodes the URL into a pair and passes both parts to
 * saveBytesToGallery. It reports success, failure or an unparsable URL through toastOnUi.
 */
package com.jalvinor.browser.util

import android.app.Activity

/** saveImage 后台任务：保存 data: 图片 */
internal class SaveImageTask(private val url: String, private val activity: Activity) : () -> Unit {
    override fun invoke() {
        val pair = ImageLongPressMenu.decodeDataUrl(url)
        if (pair != null) {
            val ok = ImageLongPressMenu.saveBytesToGallery(activity, pair.first, pair.second)
            ImageLongPressMenu.toastOnUi(activity, if (ok) "已保存到相册" else "保存失败")
        } else {
            ImageLongPressMenu.toastOnUi(activity, "无法解析 data: 图片")
        }
    }
}
