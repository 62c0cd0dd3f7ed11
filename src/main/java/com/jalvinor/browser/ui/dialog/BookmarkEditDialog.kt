/*
 * Dialog for entering a bookmark title and URL, prefilled from optional arguments. newInstance
 * stores the values in the arguments bundle, onCreate copies them into fields, and onCreateView
 * puts them into the inputs and wires the buttons. onStart sizes the window to 300dp wide. Confirm
 * requires a URL that matches the web-URL pattern once a scheme is added, then passes the
 * normalized URL to onConfirm and dismisses.
 */
package com.jalvinor.browser.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.jalvinor.browser.R
import com.jalvinor.browser.ext.AndroidExt

class BookmarkEditDialog : DialogFragment() {

    /**
     * A plain property, not kept in arguments, so after the system recreates the fragment it is
     * null and confirm only dismisses.
     */
    var onConfirm: ((title: String, url: String) -> Unit)? = null

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_URL = "arg_url"
        /**
         * Null title or URL is stored as null and later shown as empty text.
         */
        fun newInstance(title: String? = null, url: String? = null): BookmarkEditDialog {
            return BookmarkEditDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_URL, url)
                }
            }
        }
    }

    private var initTitle: String? = null
    private var initUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the style to apply.
        setStyle(STYLE_NO_TITLE, R.style.FontSizeDialogTheme)
        arguments?.let {
            initTitle = it.getString(ARG_TITLE)
            initUrl = it.getString(ARG_URL)
        }
        isCancelable = true
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so the size and gravity set here override the
        // layout's own.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(AndroidExt.dp2px(300f), WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view =  inflater.inflate(R.layout.dialog_bookmark_edit, container, false)
        val etTitle = view.findViewById<EditText>(R.id.etTitle)
        val etUrl = view.findViewById<EditText>(R.id.etUrl)
        val btnCancel = view.findViewById<TextView>(R.id.btnCancel)
        val btnOk = view.findViewById<TextView>(R.id.btnOk)
        etTitle.setText(initTitle ?: "")
        etUrl.setText(initUrl ?: "")

        btnCancel.setOnClickListener { dismiss() }
        btnOk.setOnClickListener {
            // The title may stay empty; only the URL is required.
            val title = etTitle.text?.toString()?.trim().orEmpty()
            val url = etUrl.text?.toString()?.trim().orEmpty()
            if (url.isEmpty()) {
                etUrl.error = "请输入网址"
                return@setOnClickListener
            }
            if (!isValidUrl(url)) {
                etUrl.error = "网址格式不正确"
                return@setOnClickListener
            }
            onConfirm?.invoke(title, normalizeUrl(url))
            dismiss()
        }
        return view
    }

    private fun isValidUrl(raw: String): Boolean =
        Patterns.WEB_URL.matcher(normalizeUrl(raw)).matches()

    private fun normalizeUrl(raw: String): String =
        if (raw.startsWith("http://", true) || raw.startsWith("https://", true)) raw else "http://$raw"
}
