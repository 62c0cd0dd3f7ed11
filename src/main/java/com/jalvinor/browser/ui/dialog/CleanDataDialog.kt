/*
 * A data-clearing dialog with eight checkboxes, where browse and search history start checked. The
 * boxes are read only when OK is pressed and packed into a CleanOptions that is passed to
 * onConfirm. Tapping the dimmed mask or Cancel closes the dialog without calling back, while taps
 * on the panel are consumed. The window is sized in onStart to 86% of the screen width.
 */
package com.jalvinor.browser.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.jalvinor.browser.R

class CleanDataDialog : DialogFragment() {

    /**
     * Set by the caller after construction; if it is null, OK just dismisses.
     */
    var onConfirm: ((CleanOptions) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 使用无标题主题 + 自定义系统字号主题
        setStyle(STYLE_NO_TITLE, R.style.FontSizeDialogTheme)
        isCancelable = true
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // 宽度为屏幕宽度的 86%
            setLayout(
                (context.resources.displayMetrics.widthPixels * 0.86f).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        val v = inflater.inflate(R.layout.dialog_clear_data, container, false)

        // 点击遮罩关闭；点击卡片不关闭
        v.findViewById<View>(R.id.rootMask).setOnClickListener { dismissAllowingStateLoss() }
        // Without this empty listener, a tap on the card would fall through to rootMask and close
        // the dialog.
        v.findViewById<View>(R.id.panel).setOnClickListener { /* 吞掉点击 */ }

        val cbHistory = v.findViewById<CheckBox>(R.id.cb_history)
        val cbSearch = v.findViewById<CheckBox>(R.id.cb_search)
        val cbPageCache = v.findViewById<CheckBox>(R.id.cb_page_cache)
        val cbAppCache = v.findViewById<CheckBox>(R.id.cb_app_cache)
        val cbForm = v.findViewById<CheckBox>(R.id.cb_form)
        val cbCookies = v.findViewById<CheckBox>(R.id.cb_cookies)
        val cbLocal = v.findViewById<CheckBox>(R.id.cb_local_storage)
        val cbWebdb = v.findViewById<CheckBox>(R.id.cb_webdata)

        // Only these two start checked, matching the CleanOptions defaults.
        cbHistory.isChecked = true
        cbSearch.isChecked = true

        v.findViewById<TextView>(R.id.btnCancel).setOnClickListener { dismissAllowingStateLoss() }
        v.findViewById<TextView>(R.id.btnOk).setOnClickListener {
            // Each flag is read at click time, so the result reflects the user's final toggles.
            onConfirm?.invoke(
                CleanOptions(
                    clearBrowseHistory = cbHistory.isChecked,
                    clearSearchHistory = cbSearch.isChecked,
                    clearPageCache = cbPageCache.isChecked,
                    clearAppCache = cbAppCache.isChecked,
                    clearFormData = cbForm.isChecked,
                    clearCookies = cbCookies.isChecked,
                    clearLocalStorage = cbLocal.isChecked,
                    clearWebData = cbWebdb.isChecked
                )
            )
            dismissAllowingStateLoss()
        }
        return v
    }
}
