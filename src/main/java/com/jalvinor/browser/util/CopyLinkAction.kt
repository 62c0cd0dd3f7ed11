/*
 * Menu action that copies the given link text through ImageLongPressMenu.copyToClipboard when
 * invoked.
 */
package com.jalvinor.browser.util

import android.app.Activity

/**
 * 菜单动作：复制链接
 */
internal class CopyLinkAction(
    private val activity: Activity,
    private val linkForCopy: String
) : () -> Unit {
    override fun invoke() {
        ImageLongPressMenu.copyToClipboard(activity, linkForCopy)
    }
}
