/*
 * Makes the activity window's status and navigation bars transparent and sets their icon shade, in
 * one call that works through WindowInsetsControllerCompat.
 */
package com.jalvinor.browser.common

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowInsetsControllerCompat

/**
 * 沉浸式状态栏/导航栏：透明底色；statusIsDark / navIsDark 为 true 时图标用深色（适合浅色背景）。
 */
object Immersive {
    fun install(activity: Activity, statusIsDark: Boolean, navIsDark: Boolean) {
        val window = activity.window
        // Only the bar colors and icon shades change here, and content layout under the bars is
        // left as it is.
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = statusIsDark
            isAppearanceLightNavigationBars = navIsDark
        }
    }
}
