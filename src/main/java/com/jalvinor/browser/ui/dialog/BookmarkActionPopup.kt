/*
 * Shows a small action menu beside an anchor view, with four entries that each run their optional
 * callback and then dismiss the popup. The constructor inflates the layout once, fixes the width
 * at 128dp and wires the clicks. showAtAnchor measures the content's height and reads the anchor's
 * window position and the visible display frame. It then picks a vertical position from the
 * alignment and clamps it, tries horizontal positions in a fallback order, and shows the popup on
 * the anchor's root view.
 */
package com.jalvinor.browser.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.jalvinor.browser.R
import com.jalvinor.browser.ext.AndroidExt

/**
 * 书签操作小菜单（编辑 | 删除 | 复制 | 后台打开）
 * - 自动尺寸：宽度 128dp，高度由内容自适应
 * - 位置：挂到锚点(anchor)右侧，越界时改放其他位置；上下越界时夹取到可视区域内
 * - 支持：VAlign.CENTER 与锚点中心对齐
 */
class BookmarkActionPopup(ctx: Context) : PopupWindow(ctx) {

    enum class VAlign { TOP, CENTER, BOTTOM }

    /**
     * Inflated once with no parent, so its height is only known after the explicit measure in
     * showAtAnchor.
     */
    private val content = View.inflate(ctx, R.layout.popup_bookmark_actions, null)

    /**
     * The callbacks are read when a click happens, so they can be set after construction; a null
     * callback makes the entry only dismiss.
     */
    var onEdit: (() -> Unit)? = null
    var onDelete: (() -> Unit)? = null
    var onCopy: (() -> Unit)? = null
    var onOpenBg: (() -> Unit)? = null

    init {
        contentView = content
        width = dp(ctx, 128)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        elevation = 6f

        content.findViewById<View>(R.id.tvEdit).setOnClickListener { onEdit?.invoke(); dismiss() }
        content.findViewById<View>(R.id.tvDelete).setOnClickListener { onDelete?.invoke(); dismiss() }
        content.findViewById<View>(R.id.tvCopy).setOnClickListener { onCopy?.invoke(); dismiss() }
        content.findViewById<View>(R.id.tvOpenBg).setOnClickListener { onOpenBg?.invoke(); dismiss() }
    }

    /**
     * 锚点右侧显示（右越界 → 与锚点右缘内对齐；仍越界 → 锚点左侧；再越界 → 贴可视区左缘）
     * @param valign 垂直对齐策略：
     *  - TOP：锚点顶部下移 30dp（默认）
     *  - CENTER：与锚点中心对齐
     *  - BOTTOM：底部对齐
     * @param marginDp 与锚点及可视区边缘之间的间距
     */
    fun showAtAnchor(anchor: View, valign: VAlign = VAlign.TOP, marginDp: Int = 8) {
        // 先量内容高度（宽度用我们设定的 width，高度是 wrap）
        content.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // The content is not laid out yet, so measure it: the width is forced to the popup width,
        // and the unspecified height gives the natural content height.
        val popupW = width
        val popupH = content.measuredHeight

        val ctx = anchor.context
        val margin = dp(ctx, marginDp)
        val parent = anchor.rootView

        val loc = IntArray(2)
        anchor.getLocationInWindow(loc)
        val aX = loc[0]; val aY = loc[1]
        val aW = anchor.width; val aH = anchor.height

        // 可视矩形（考虑 IME / 状态栏等）
        val visible = Rect()
        parent.getWindowVisibleDisplayFrame(visible)
        val visL = visible.left
        val visT = visible.top
        val visR = visible.right
        val visB = visible.bottom

        // 垂直位置
        var y = when (valign) {
            // TOP uses a fixed 30dp offset from AndroidExt, independent of marginDp.
            VAlign.TOP -> aY + AndroidExt.dp2px(30f)
            // Example: with aY=400, aH=100 and popupH=200, y = 400+50-100 = 350, so the centres
            // line up.
            VAlign.CENTER -> aY + aH / 2 - popupH / 2
            VAlign.BOTTOM -> aY + aH - popupH
        }
        // 上下越界夹取
        val minTop = visT + margin
        // The top clamp runs before the bottom clamp, so a popup taller than the visible height
        // minus both margins ends up bottom-clamped above minTop.
        if (y < minTop) y = minTop
        val maxBottom = visB - popupH - margin
        if (y > maxBottom) y = maxBottom

        // 水平位置：优先锚点右侧；右越界改为与锚点右缘内对齐；仍越界放锚点左侧；再越界则贴可视区左缘
        var x = aX + aW + margin
        // Example at density 2: margin=16 and popupW=256. With aX=800, aW=100 and visR=1080,
        // x=916, and 916+256 > 1064, so x falls back to 800+100-256-16 = 628, which is inside
        // minLeft.
        if (x + popupW > visR - margin) {
            x = aX + aW - popupW - margin
            val minLeft = visL + margin
            if (x < minLeft) {
                // The right-edge-aligned spot would run past the left margin, so try fully left of
                // the anchor, and failing that pin to the left margin.
                x = aX - margin - popupW
                if (x < minLeft) {
                    x = minLeft
                }
            }
        }

        // 以 rootView 为父视图按窗口坐标展示
        showAtLocation(parent, Gravity.NO_GRAVITY, x, y)
    }
}

// dp 辅助
private fun dp(ctx: Context, v: Int): Int =
    (v * ctx.resources.displayMetrics.density + 0.5f).toInt()
