package com.jalvinor.browser.ui.common

import android.app.Activity
import android.content.Context
import io.github.rupinderjeet.kprogresshud.KProgressHUD

/**
 * 通用加载框（基于 KProgressHUD）
 *
 * 用法：
 *   Hud.show(context, "加载中...")
 *   Hud.dismiss()
 *
 * 说明：
 * - 可重复调用 show()，内部会自动关闭上一个 HUD
 * - 需要传入 Activity 上下文（用于附着窗口）；如果只有 Application 则跳过显示
 * - cancelable 为 true 时，按返回键可取消加载框
 */
object Hud {
    private var hud: KProgressHUD? = null

    fun show(context: Context, text: String = "加载中...", cancelable: Boolean = false) {
        // Closes any previous HUD first, so repeated show calls never stack two spinners.
        dismiss()
        // Without an Activity nothing is shown and hud stays null, so a later dismiss does
        // nothing.
        val activity = context as? Activity ?: return
        hud = KProgressHUD.create(activity)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel(text)
            .setCancellable(cancelable)
            .setAnimationSpeed(2)
            .setDimAmount(0.2f)
        hud?.show()
    }

    fun dismiss() {
        hud?.dismiss()
        hud = null
    }
}
