/*
 * Draws a scanner overlay: a dimmed view with a transparent, centered 240dp frame, a border and a
 * bitmap line sliding up and down inside the frame. frameRect is computed in onSizeChanged and
 * read by both onDraw and startScanAnimation. The animation starts from a post in init and is
 * cancelled on detach.
 */
package com.jalvinor.browser.widght

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.jalvinor.browser.R
import com.jalvinor.browser.ext.AndroidExt

class ScanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // ===== 配置：扫描框宽高（px） =====
    private var scanFrameWidth = AndroidExt.dp2px(240f)
    private var scanFrameHeight = AndroidExt.dp2px(240f)

    // ===== 画笔 =====
    private val maskPaint = Paint().apply {
        color = Color.parseColor("#80000000") // 半透明
        style = Paint.Style.FILL
    }

    private val borderPaint = Paint().apply {
        color = Color.parseColor("#FF10AAE7") // 蓝色边框
        style = Paint.Style.STROKE
        strokeWidth = 5f
    }

    /**
     * Decoded once at construction; if decoding yields null, no line is drawn and the animation
     * range uses a height of 0.
     */
    private var scanLineBitmap: Bitmap? =
        BitmapFactory.decodeResource(resources, R.mipmap.ic_scan_line)

    // ===== 扫描线动画 Y 坐标 =====
    private var scanLineY = 0f
    private var animator: ValueAnimator? = null

    // ===== 中间透明区域（扫描框） =====
    private var frameRect: RectF? = null

    init {
        post { startScanAnimation() }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        calculateFrameRect()
    }

    // 计算扫描框
    private fun calculateFrameRect() {
        // The frame is centered: with a view 1080px wide and a 720px frame, left is 180.
        val left = (width - scanFrameWidth) / 2f
        val top = (height - scanFrameHeight) / 2f
        frameRect = RectF(
            left,
            top,
            left + scanFrameWidth,
            top + scanFrameHeight
        )
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Nothing is drawn until the first size change has produced frameRect.
        val frame = frameRect ?: return

        // === 1. 绘制遮罩（中间挖空） ===
        val saveCount = canvas.saveLayer(
            0f, 0f, width.toFloat(), height.toFloat(), null
        )

        // 全屏灰色
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)

        // 中间挖成透明
        val clear = Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        canvas.drawRect(frame, clear)

        canvas.restoreToCount(saveCount)

        // === 2. 绘制扫描框边框 ===
        canvas.drawRect(frame, borderPaint)

        // === 3. 绘制扫描线（固定外观，位置由动画驱动） ===
        scanLineBitmap?.let { bmp ->
            val left = frame.left
            val right = frame.right
            // The bitmap is stretched to the frame's width but keeps its own height, with its top
            // at the animated Y.
            val top = scanLineY
            val bottom = scanLineY + bmp.height

            val src = Rect(0, 0, bmp.width, bmp.height)
            val dst = RectF(left, top, right, bottom)

            canvas.drawBitmap(bmp, src, dst, null)
        }
    }

    // 从扫描框顶部扫到底部
    private fun startScanAnimation() {
        // If no frame exists yet, the method returns and no animator is created.
        val frame = frameRect ?: return

        val startY = frame.top
        // The end is lifted by the bitmap height so the line's bottom stops at the frame's bottom:
        // top 500, bottom 1220 and a 20px line give a range of 500 to 1200.
        val endY = frame.bottom - (scanLineBitmap?.height ?: 0)

        animator = ValueAnimator.ofFloat(startY, endY).apply {
            duration = 2500
            // The line sweeps down over 2.5 seconds, back up over 2.5 seconds, and repeats
            // endlessly.
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                scanLineY = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling on detach stops the update listener from setting positions and invalidating a
        // view that is no longer attached.
        animator?.cancel()
    }
}
