/*
 * Shows a short toast with the given message when invoked, wrapped as a no-argument function so
 * other code can run it later.
 */
package com.jalvinor.browser.util

import android.content.Context
import android.widget.Toast

/**
 * toastOnUi 在 UI 线程执行的动作
 */
internal class ToastAction(
    private val ctx: Context,
    private val msg: String
) : () -> Unit {
    override fun invoke() {
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
    }
}
