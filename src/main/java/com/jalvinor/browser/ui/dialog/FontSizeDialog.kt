/*
 * A font-size dialog whose slider starts at the percentage passed in and shows its live value as
 * "N%". On OK it sends the rounded integer to onConfirm. The starting value is clamped to 50–200
 * in onCreate, before onViewCreated reads it.
 */
package com.jalvinor.browser.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.slider.Slider
import com.jalvinor.browser.R
import com.jalvinor.browser.ext.AndroidExt
import kotlin.math.roundToInt

class FontSizeDialog : DialogFragment() {

    companion object {
        private const val ARG_PERCENT = "percent"
        fun newInstance(currentPercent: Int = 100): FontSizeDialog =
            FontSizeDialog().apply { arguments = Bundle().apply { putInt(ARG_PERCENT, currentPercent) } }
    }

    var onConfirm: ((Int) -> Unit)? = null
    /**
     * Holds 100 as a fallback until onCreate replaces it with the argument.
     */
    private var curPercent = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FontSizeDialogTheme)   // ★ 无标题主题
        // For example, 30 becomes 50 and 250 becomes 200, while 120 passes through unchanged.
        curPercent = requireArguments().getInt(ARG_PERCENT, 100).coerceIn(50, 200)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(AndroidExt.dp2px(300f), ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, s: Bundle?): View =
        inflater.inflate(R.layout.dialog_font_size, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tvPercent = view.findViewById<TextView>(R.id.tvPercent)
        val slider = view.findViewById<Slider>(R.id.slider)
        val btnCancel = view.findViewById<TextView>(R.id.btnCancel)
        val btnOk = view.findViewById<TextView>(R.id.btnOk)

        tvPercent.text = "$curPercent%"
        slider.value = curPercent.toFloat()
        // Slider values are floats, so the label is rounded to an integer; for example 112.6 shows
        // as "113%".
        slider.addOnChangeListener { _, value, _ -> tvPercent.text = "${value.roundToInt()}%" }

        btnCancel.setOnClickListener { dismiss() }
        btnOk.setOnClickListener {
            // Read from the slider at click time, so the result is its final rounded position, not
            // the starting curPercent.
            onConfirm?.invoke(slider.value.roundToInt())
            dismiss()
        }
    }
}
