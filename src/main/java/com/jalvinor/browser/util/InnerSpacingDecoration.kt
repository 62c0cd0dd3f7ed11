/*
 * Spreads the leftover width of a grid of fixed-width items evenly into the gaps between columns,
 * and adds a top gap to each row after the first. ensure recomputes the gap size only when the
 * RecyclerView width changes, and getItemOffsets splits that gap per column.
 */
package com.jalvinor.browser.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * 按可用内容宽度动态计算列间间距，并为非首行加上 rowSpacingDp 行距
 */
class InnerSpacingDecoration(
    private val spanCount: Int,
    private val itemWidthDp: Float,
    private val rowSpacingDp: Float = 16f
) : RecyclerView.ItemDecoration() {

    /**
     * Pixel width of one gap between adjacent columns. It is valid only for the width stored in
     * cachedW.
     */
    private var inner = 0
    private var cachedW = -1

    override fun getItemOffsets(out: Rect, v: View, parent: RecyclerView, s: RecyclerView.State) {
        // Single-column grids and parents not yet laid out (width 0) get no offsets.
        if (spanCount <= 1 || parent.width <= 0) return
        ensure(parent, v)

        val pos = parent.getChildAdapterPosition(v)
        if (pos == RecyclerView.NO_POSITION) return

        val col = pos % spanCount

        // 按列线性分配内部间距
        val baseLeft  = inner * col / spanCount
        // Each item's left and right offsets sum to the same share, inner*(spanCount-1)/spanCount.
        // For example, with inner 30 and spanCount 3, col 0 gets 0/20, col 1 gets 10/10 and col 2
        // gets 20/0, leaving 30 px between each pair.
        val baseRight = inner - inner * (col + 1) / spanCount

        out.left  = baseLeft
        out.right = baseRight

        // Positions below spanCount count as the first row, since col and row are derived as if
        // each item takes one column.
        if (pos >= spanCount) {
            out.top = dp(rowSpacingDp, v)
        }
    }

    private fun ensure(rv: RecyclerView, v: View) {
        if (cachedW == rv.width) return
        cachedW = rv.width

        val contentW = rv.width - rv.paddingLeft - rv.paddingRight
        val totalItemW = dp(itemWidthDp, v) * spanCount
        // The leftover content width is split over spanCount-1 gaps and clamped to 0 on overflow.
        // For example, 1000 px of content with 3 items of 300 px gives 50 px per gap.
        inner = ((contentW - totalItemW).toFloat() / (spanCount - 1)).roundToInt().coerceAtLeast(0)
    }

    private fun dp(v: Float, any: View): Int =
        (v * any.resources.displayMetrics.density).roundToInt()
}
