/*
 * Splits each column gap between the two neighbouring items, so every inner gap has the same width
 * and the outer edges get none.
 */
package com.jalvinor.browser.ui.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距：列间 hSpacing（px），非首行加 vSpacing（px）行距，外侧不留边。
 */
class GridSpacingDecoration(
    private val spanCount: Int,
    private val hSpacing: Int,
    private val vSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(out: Rect, v: View, parent: RecyclerView, s: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(v)
        if (pos == RecyclerView.NO_POSITION) return
        val col = pos % spanCount
        // Example: spanCount 3 and hSpacing 30 give (left, right) of 0/20, 10/10 and 20/0, so each
        // inner gap adds up to 30.
        out.left = hSpacing * col / spanCount
        out.right = hSpacing - hSpacing * (col + 1) / spanCount
        if (pos >= spanCount) out.top = vSpacing
    }
}
