/*
 * Shows a drop-down list of NodeData options anchored to a view, with one option marked by its
 * code. The RecyclerView, adapter and divider decoration are set up once in init with the fixed
 * option list. Each show call replaces the marked code and the selection callback before
 * displaying. Tapping a row passes the item to the callback from the latest show call and then
 * closes the popup. Pixel sizes come from dp values rounded to whole pixels.
 */
package com.jalvinor.browser.ui.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvinor.browser.adapter.LanguageAdapter
import com.jalvinor.browser.data.response.NodeData
import com.jalvinor.browser.databinding.PopupLanguageListBinding
import kotlin.math.roundToInt

class LanguagePopup(
    private val context: Context,
    private val options: List<NodeData>
) {

    private val binding = PopupLanguageListBinding.inflate(LayoutInflater.from(context))
    /**
     * -2 is WRAP_CONTENT for both sizes, and the last argument makes the window focusable; the
     * transparent background together with isOutsideTouchable lets a tap outside close it.
     */
    private val popup = PopupWindow(binding.root, -2, -2, true).apply {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        isFocusable = true
        elevation = dp(0f)
    }

    /**
     * Stays null until show is first called, so a click before that only dismisses.
     */
    private var onItemClick: ((NodeData) -> Unit)? = null


    /**
     * The callback is read at click time, so it always uses the one from the most recent show
     * call.
     */
    private val adapter = LanguageAdapter { item ->
        onItemClick?.invoke(item)
        dismiss()
    }

    init {
        binding.rvLang.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvLang.adapter = adapter
        binding.rvLang.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.parseColor("#F1F2F5")
                strokeWidth = dp(1f)
            }
            private val inset = dp(16f)
            // Draws a line along the bottom of every visible child except the last, inset 16dp on
            // both sides; for example, 5 visible rows get 4 lines.
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                val count = parent.childCount
                for (i in 0 until count - 1) {
                    val v = parent.getChildAt(i)
                    val top = v.bottom.toFloat()
                    c.drawLine(v.left + inset, top, v.right - inset, top, paint)
                }
            }
        })
        // The list is submitted once here, and later show calls do not reload it.
        adapter.submitList(options)
    }

    /**
     * The adapter receives the marked code before the popup opens, and Gravity.END lines up the
     * popup's end edge with the anchor's end edge.
     */
    fun show(anchor: View, selectedCode: Int?, onSelected: (NodeData) -> Unit) {
        adapter.selectedCode = selectedCode
        onItemClick = onSelected
        val gapX =  dp(-10f).toInt()
        popup.showAsDropDown(anchor, 0, gapX, Gravity.END)
    }

    fun dismiss() { popup.dismiss() }

    /**
     * For example, at density 2.75, 1f becomes 2.75, which rounds to 3px, and 16f becomes 44px.
     */
    private fun dp(v: Float): Float {
        return (v * context.resources.displayMetrics.density).roundToInt().toFloat()
    }
}
