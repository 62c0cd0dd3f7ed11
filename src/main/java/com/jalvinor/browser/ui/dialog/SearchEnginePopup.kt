/*
 * A PopupWindow that lists three search engines, marks the current one with a check icon, reports
 * a row tap through onSelected and then dismisses. The content is inflated once and the rows are
 * wired in init. showAbove refreshes the checks, measures the content, and places the window above
 * the anchor in root-view window coordinates. The position is clamped horizontally within the
 * visible frame, with a 12dp margin on each side, and only clamped at the top vertically.
 */
package com.jalvinor.browser.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.jalvinor.browser.R

class SearchEnginePopup(ctx: Context) : PopupWindow(ctx) {

    enum class Engine { BAIDU, BING, GOOGLE }

    /**
     * If nothing is set here, a row tap only dismisses the popup.
     */
    var onSelected: ((Engine) -> Unit)? = null

    private val content: View = LayoutInflater.from(ctx)
        .inflate(R.layout.popup_search_engine, null)

    private val rowBaidu = content.findViewById<LinearLayout>(R.id.rowBaidu)
    private val rowBing = content.findViewById<LinearLayout>(R.id.rowBing)
    private val rowGoogle = content.findViewById<LinearLayout>(R.id.rowGoogle)

    private val ivCheckBaidu = content.findViewById<ImageView>(R.id.ivCheckBaidu)
    private val ivCheckBing = content.findViewById<ImageView>(R.id.ivCheckBing)
    private val ivCheckGoogle = content.findViewById<ImageView>(R.id.ivCheckGoogle)

    init {
        contentView = content
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        isFocusable = true                // 捕获返回事件等
        isOutsideTouchable = true         // 点外部关闭
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // This value is in raw pixels, not dp.
        elevation = 12f

        rowBaidu.setOnClickListener {
            onSelected?.invoke(Engine.BAIDU)
            dismiss()
        }
        rowBing.setOnClickListener {
            onSelected?.invoke(Engine.BING)
            dismiss()
        }
        rowGoogle.setOnClickListener {
            onSelected?.invoke(Engine.GOOGLE)
            dismiss()
        }
    }

    /** 在 anchor 之上显示，左对齐并进行屏幕内收纳 */
    fun showAbove(
        anchor: View,
        current: Engine,
        gapDp: Int = 8,
        marginHorzDp: Int = 0
    ) {
        // Runs before measuring because the GONE check icons change the content's measured size.
        updateChecks(current)

        // 先测量内容大小
        content.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // The UNSPECIFIED specs let the content report its natural size, since the popup has not
        // been laid out yet.
        val popupW = content.measuredWidth
        val popupH = content.measuredHeight

        // 计算屏幕可视区，进行左右/上下收纳
        val frame = Rect()
        // The visible frame leaves out areas such as the system bars, so the clamping below keeps
        // the popup inside the usable area.
        anchor.rootView.getWindowVisibleDisplayFrame(frame)

        val anchorLoc = IntArray(2)
        // Window coordinates match what showAtLocation expects for the root view.
        anchor.getLocationInWindow(anchorLoc)

        val gap = anchor.context.dp(gapDp)
        val desiredX = anchorLoc[0] + anchor.context.dp(marginHorzDp)
        // For example, with the anchor at y 1500, a popup 400px tall and an 8dp gap at density 3
        // (24px), desiredY is 1076.
        val desiredY = anchorLoc[1] - popupH - gap

        val minX = frame.left + anchor.context.dp(12)
        val maxX = frame.right - anchor.context.dp(12) - popupW
        // If the popup is wider than the frame minus both margins, maxX is less than minX and the
        // result is maxX.
        val fixedX = desiredX.coerceAtLeast(minX).coerceAtMost(maxX)
        // Only the top edge is clamped, so a clamped popup can overlap the anchor.
        val fixedY = if (desiredY < frame.top + anchor.context.dp(12)) {
            frame.top + anchor.context.dp(12)
        } else desiredY

        showAtLocation(anchor.rootView, Gravity.NO_GRAVITY, fixedX, fixedY)
    }

    private fun updateChecks(selected: Engine) {
        ivCheckBaidu.visibility = if (selected == Engine.BAIDU) View.VISIBLE else View.GONE
        ivCheckBing.visibility = if (selected == Engine.BING) View.VISIBLE else View.GONE
        ivCheckGoogle.visibility = if (selected == Engine.GOOGLE) View.VISIBLE else View.GONE
    }
}
