/*
 * Binds one tab row in the switcher list: it fills the title and icon, picks the selected or
 * normal background from the highlight flag and wires the row and its close button to the
 * callbacks passed in. The icon is loaded by Glide when a URL is set, otherwise it comes from a
 * local resource.
 */
package com.jalvinor.browser.ui.dialog

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jalvinor.browser.R
import com.jalvinor.browser.data.TabItem
import com.jalvinor.browser.ext.AndroidExt

// === ViewHolder：只管UI绑定，不做业务逻辑 ===
internal class TabsVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val root: LinearLayout = itemView.findViewById(R.id.root)
    private val iv: ImageView = itemView.findViewById(R.id.ivIcon)
    private val tv: TextView = itemView.findViewById(R.id.tvTitle)
    private val btnClose: ImageButton = itemView.findViewById(R.id.btnClose)

    /**
     * Runs on every bind, recycled holders included, so every view property and listener is reset
     * here rather than kept from an earlier item.
     */
    fun bind(
        item: TabItem,
        onClick: (TabItem) -> Unit,
        onClose: (TabItem) -> Unit,
        isHighlighted: Boolean
    ) {
        // 文本与图标
        iv.setImageResource(item.iconRes)
        tv.text = item.title
        // 背景：高亮与不高亮使用不同背景
        root.background = itemView.context.getDrawable(
            if (isHighlighted) R.drawable.bg_tab_selected else R.drawable.bg_tab_normal
        )

        // 图标：如果有在线图标URL，则使用Glide加载；否则使用本地资源
        if (!item.iconUrl.isNullOrBlank()) {
            // The transforms run in order: center-crop to the view's size, then round the corners
            // by 4 dp converted to pixels.
            Glide.with(iv)
                .load(item.iconUrl)
                .transform(
                    CenterCrop(),
                    RoundedCorners(AndroidExt.dp2px(4f)) // 圆角
                )
                .into(iv)
        } else {
            // Clearing cancels any Glide load left from this holder's previous item, so a late URL
            // image cannot replace the local icon.
            Glide.with(iv).clear(iv)
            iv.setImageResource(item.iconRes)
        }
        // 整行点击/删除
        root.setOnClickListener { onClick(item) }
        // Both listeners capture this item, so they are set again on each bind.
        btnClose.setOnClickListener { onClose(item) }
    }
}
