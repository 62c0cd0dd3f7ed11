/*
 * A small popup menu anchored to a view, with Edit, ChangeIcon and Delete entries. show wires each
 * entry to report its Action through the callback and then close the popup. It places the menu
 * centered horizontally on the anchor and raised 28dp. The same inflated view and window are
 * reused on every show call, so each call replaces the earlier listeners.
 */
package com.jalvinor.browser.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.jalvinor.browser.R
import com.jalvinor.browser.ext.AndroidExt

class ItemMenuPopup(ctx: Context) {

    enum class Action { Edit, ChangeIcon, Delete }

    private val view: View = LayoutInflater.from(ctx).inflate(R.layout.popup_shortcut_menu, null)
    /**
     * Focusable and outside-touchable with a transparent background, so a tap outside dismisses
     * it.
     */
    private val pw: PopupWindow = PopupWindow(
        view,
        AndroidExt.dp2px(148f),            // 宽度
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true
    ).apply {
        setBackgroundDrawable(ColorDrawable(0x00000000)) // 透明
        isOutsideTouchable = true
        isFocusable = true
        elevation = 0f
    }

    fun show(anchor: View, onAction: (Action) -> Unit) {
        // 测量弹窗，便于相对锚点水平居中
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // For example, a 200px anchor and a menu measuring 148px give (200 − 148) / 2 = 26px.
        val xoffset = (anchor.width - view.measuredWidth) / 2
        val yoffset = -AndroidExt.dp2px(28f) // 向上偏移

        view.findViewById<TextView>(R.id.btnEdit).setOnClickListener {
            onAction(Action.Edit); pw.dismiss()
        }
        view.findViewById<TextView>(R.id.btnChangeIcon).setOnClickListener {
            onAction(Action.ChangeIcon); pw.dismiss()
        }
        view.findViewById<TextView>(R.id.btnDelete).setOnClickListener {
            onAction(Action.Delete); pw.dismiss()
        }

        pw.showAsDropDown(anchor, xoffset, yoffset, Gravity.START)
    }

    fun dismiss() = pw.dismiss()
}
