/*
 * Holds small view helpers: dp-to-px conversion with the system display density, rounded by adding
 * 0.5 before truncating (10 dp at density 2.75 gives 28 px), and showing or hiding the soft
 * keyboard through InputMethodManager; the Float extension forwards to AndroidExt.dp2px.
 */
package com.jalvinor.browser.ext

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

object AndroidExt {
    /** dp 转 px（按系统屏幕密度，四舍五入） */
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** 收起软键盘 */
    fun hideSoftKeyboard(fragment: Fragment) {
        // A fragment with no view has no window token to hide the keyboard from, so it returns
        // quietly.
        val view = fragment.view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** 让 view 获得焦点并弹出软键盘 */
    fun showSoftKeyboard(fragment: Fragment, view: View) {
        view.requestFocus()
        val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun Float.dp2px(): Int = AndroidExt.dp2px(this)
