/*
 * A centered 300dp dialog with one text field, prefilled from an optional title argument, whose OK
 * button hands the trimmed text to the onConfirm callback and then closes. The title travels
 * through the fragment arguments Bundle and is read back in onCreate before the view is built. The
 * caller sets onConfirm after creation; if it is null, OK only closes the dialog.
 */
package com.jalvinor.browser.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.jalvinor.browser.R
import com.jalvinor.browser.ext.AndroidExt

class BookmarkSharecodeDialog : DialogFragment() {

    companion object {
        private const val ARG_URL = "arg_url"
        private const val ARG_TITLE = "arg_title"

        /**
         * Passing the title through arguments rather than a constructor keeps it across fragment
         * recreation; a null title is stored as null and shown as an empty field.
         */
        fun newInstance(title: String? = null): BookmarkSharecodeDialog =
            BookmarkSharecodeDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                }
            }
    }

    private var initTitle: String? = null
    var onConfirm: ((String) -> Unit)? = null   // 回调 (title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 使用无标题主题 + 自定义系统字号主题
        setStyle(STYLE_NO_TITLE, R.style.FontSizeDialogTheme)
        // Read here, before onCreateView, so the view can prefill the field from it.
        initTitle = arguments?.getString(ARG_TITLE)
        isCancelable = true
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Fixed 300dp width with wrapped height, set in onStart because the dialog window
            // exists only once the dialog has been created.
            setLayout(AndroidExt.dp2px(300f), ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.dialog_bookmark_sharecode, container, false)
        val etTitle = v.findViewById<EditText>(R.id.etTitle)
        val btnCancel = v.findViewById<TextView>(R.id.btnCancel)
        val btnOk = v.findViewById<TextView>(R.id.btnOk)

        etTitle.setText(initTitle ?: "")

        btnCancel.setOnClickListener { dismiss() }
        btnOk.setOnClickListener {
            // Whitespace-only input becomes "" and is still passed to onConfirm; for example "
            // Work  " is delivered as "Work".
            val t = etTitle.text?.toString()?.trim().orEmpty()
            onConfirm?.invoke(t)
            dismiss()
        }
        return v
    }
}
