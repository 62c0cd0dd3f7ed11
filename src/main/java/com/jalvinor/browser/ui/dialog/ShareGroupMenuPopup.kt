/*
 * Shows a small menu with three text actions, each calling its optional callback and then closing
 * the popup. The constructor inflates the layout once and wires the three click listeners, so the
 * callbacks can be assigned at any time before a tap. showBelowRight measures the content when
 * needed, puts it right-aligned below the anchor in window coordinates, clamps it inside the
 * visible display frame and shows it on the anchor's root view.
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
import android.widget.PopupWindow
import android.widget.TextView

import com.jalvinor.browser.R

/**
 * “共享分组”的 ⋯ 菜单（自定义视图 + PopupWindow）
 */
class ShareGroupMenuPopup(ctx: Context) : PopupWindow(ctx) {

    /**
     * Inflated with a null parent, and this one view is reused each time the popup is shown.
     */
    private val content = LayoutInflater.from(ctx).inflate(R.layout.popup_share_group_menu, null)

    /**
     * The callbacks are null by default; a tap still dismisses the popup when its callback is
     * unset.
     */
    var onCopyCode: (() -> Unit)? = null
    var onQrcode: (() -> Unit)? = null
    var onDelete: (() -> Unit)? = null

    init {
        contentView = content
        width = ctx.dp(128)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being focusable lets the popup take key input such as back, and isOutsideTouchable makes
        // touches outside it dismiss it.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        elevation = 6f

        content.findViewById<TextView>(R.id.tvCopyCode).setOnClickListener {
            // The callback runs before dismiss, so it still runs while the popup is showing.
            onCopyCode?.invoke(); dismiss()
        }
        content.findViewById<TextView>(R.id.tvQrcode).setOnClickListener {
            onQrcode?.invoke(); dismiss()
        }
        content.findViewById<TextView>(R.id.tvDelete).setOnClickListener {
            onDelete?.invoke(); dismiss()
        }
    }

    /** 在锚点下方右对齐弹出；支持屏幕边缘夹取 */
    fun showBelowRight(anchor: View, marginEndDp: Int = 12, offsetTopDp: Int = 8) {
        // Width is 128dp from init, so it is used directly; the content is measured unconstrained
        // only if width is set to zero or a negative constant.
        val contentWidth = if (width > 0) width else {
            content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            content.measuredWidth
        }
        // Height is WRAP_CONTENT here, so the content is measured at the exact width, unless an
        // earlier measure already gave it a height.
        val contentHeight = if (height > 0 && height != ViewGroup.LayoutParams.WRAP_CONTENT) height else {
            if (content.measuredHeight == 0) {
                content.measure(
                    View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
            }
            content.measuredHeight
        }

        val root = anchor.rootView
        val visible = Rect().also { root.getWindowVisibleDisplayFrame(it) }

        val mx = anchor.context.dp(marginEndDp)
        val dy = anchor.context.dp(offsetTopDp)

        val loc = IntArray(2)
        anchor.getLocationInWindow(loc)
        val anchorRight = loc[0] + anchor.width
        val anchorBottom = loc[1] + anchor.height

        // The right edge is the anchor's right edge or the visible right minus the margin,
        // whichever is smaller; e.g. visible.right 1080, mx 36, anchorRight 1060 and width 384
        // give min(1044, 1060) − 384 = 660.
        var x = minOf(visible.right - mx, anchorRight) - contentWidth
        var y = anchorBottom + dy

        val minX = visible.left + anchor.context.dp(8)
        val maxBottom = visible.bottom - anchor.context.dp(8)
        if (x < minX) x = minX
        // If the popup would pass 8dp above the visible bottom, it is moved up, even over the
        // anchor.
        if (y + contentHeight > maxBottom) y = maxBottom - contentHeight

        showAtLocation(root, Gravity.NO_GRAVITY, x, y)
    }
}

// Context.dp comes from SearchEnginePopupKt.kt (same package, same rounding).
