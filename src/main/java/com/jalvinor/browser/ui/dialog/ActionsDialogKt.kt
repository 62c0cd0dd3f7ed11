/*
 * Finds a drawable's selected-state counterpart by its name plus an _on suffix.
 */
@file:JvmName("ActionsDialogKt")

package com.jalvinor.browser.ui.dialog

import android.content.Context
import androidx.annotation.DrawableRes

/**
 * 根据非选中态资源推断选中态资源名（约定命名：<baseName>_on）
 */
@DrawableRes
internal fun resolveSelectedIcon(@DrawableRes normal: Int, context: Context): Int {
    val res = context.resources
    val pkg = res.getResourcePackageName(normal)
    val baseName = res.getResourceEntryName(normal)
    val onName = baseName + "_on"
    val onId = res.getIdentifier(onName, "drawable", pkg)
    // When no drawable has that name, getIdentifier returns 0 and the normal id is used instead.
    return if (onId != 0) onId else normal
}
