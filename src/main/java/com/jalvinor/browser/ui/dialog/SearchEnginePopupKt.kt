/*
 * Converts dp to whole pixels for a Context, rounding half up.
 */
@file:JvmName("SearchEnginePopupKt")

package com.jalvinor.browser.ui.dialog

import android.content.Context

internal fun Context.dp(v: Int): Int =
    (resources.displayMetrics.density * v + 0.5f).toInt()
