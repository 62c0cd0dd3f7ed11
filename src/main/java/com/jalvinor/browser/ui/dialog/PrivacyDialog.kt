package com.jalvinor.browser.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.jalvinor.browser.R
import com.jalvinor.browser.ext.AndroidExt

class PrivacyDialog : DialogFragment() {
    private var initTitle: String? = null
    private var initUrl: String? = null

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_URL = "arg_url"
        fun newInstance(title: String? = null, url: String? = null) =
            PrivacyDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_URL, url)
                }
            }
    }

    var onConfirm: (() -> Unit)? = null
    var onCancle: (() -> Unit)? = null //取消回调

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is in onCreate and not
        // in onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.FontSizeDialogTheme)
        arguments?.let {
            initTitle = it.getString(ARG_TITLE)
            initUrl = it.getString(ARG_URL)
        }
        isCancelable = true
    }

    override fun onStart() {
        super.onStart()
        // The window is sized here because the dialog exists by onStart, and this size overrides
        // the layout's own size.
        dialog?.window?.let { win ->
            win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val w = AndroidExt.dp2px(300f)
            val h = AndroidExt.dp2px(500f)
            win.setLayout(w, h)
            win.setGravity(Gravity.CENTER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        s: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.dialog_privacy, container, false)
        val webView = v.findViewById<WebView>(R.id.wbPrivacy)
        val cancelBtn = v.findViewById<TextView>(R.id.btnCancel)
        val okBtn = v.findViewById<TextView>(R.id.btnOk)
        val url = initUrl?.takeIf { isValidUrl(it) }?.let { normalizeUrl(it) }
            ?: "https://app.example/privacy.html"
        webView.loadUrl(url)
        cancelBtn.setOnClickListener {
            onCancle?.invoke()
            dismiss()
        }
        okBtn.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }
        return v
    }

    /**
     * The value is normalized before matching, so a bare host without a scheme still counts as
     * valid.
     */
    private fun isValidUrl(raw: String): Boolean {
        val s = normalizeUrl(raw)
        return Patterns.WEB_URL.matcher(s).matches()
    }

    private fun normalizeUrl(raw: String): String =
        if (!raw.startsWith("http://", true) && !raw.startsWith("https://", true))
            "http://$raw" else raw

}
