/*
 * Backs the share dialog's link list. submit replaces the whole data set, and every row shows the
 * bookmark title, or its URL when the title is blank. Each row sends taps to the click callback
 * and loads its favicon through Glide with rounded corners, clearing any earlier load first so
 * recycled rows never keep a stale image.
 */
package com.jalvinor.browser.ui.share

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jalvinor.browser.R
import com.jalvinor.browser.data.response.BookmarkItem
import com.jalvinor.browser.databinding.ItemShareGroupLinkBinding
import kotlin.math.roundToInt

/**
 * 分享组链接列表适配器
 *
 * 功能：
 * - 显示链接列表（标题为空时显示网址）
 * - 支持点击跳转
 * - 支持网站图标显示
 *
 * @param onClick 链接点击回调
 */
class ShareGroupLinksAdapter(
    private val onClick: (BookmarkItem) -> Unit
) : RecyclerView.Adapter<ShareGroupLinksAdapter.VH>() {

    /**
     * Owned by the adapter. submit copies the caller's items into it, so later changes to the
     * caller's list do not show until it is submitted again.
     */
    private val data = ArrayList<LinkRow>()

    /** 更新列表数据，支持传入空列表以清空 */
    fun submit(list: List<LinkRow>) {
        data.clear()
        data.addAll(list)
        // Refreshes everything without diffing, so every visible row rebinds even when it has not
        // changed.
        notifyDataSetChanged()
    }

    /** ViewHolder 缓存 */
    class VH(private val vb: ItemShareGroupLinkBinding) : RecyclerView.ViewHolder(vb.root) {

        /** 绑定数据到视图 */
        fun bind(row: LinkRow, onClick: (BookmarkItem) -> Unit) {
            // 标题优先，兜底用 URL
            vb.tvTitle.text =
                if (row.item.title.isBlank()) row.item.url else row.item.title

            // 点击整行跳转
            vb.root.setOnClickListener { onClick(row.item) }

            vb.ivIcon.scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(vb.ivIcon).clear(vb.ivIcon) // 清空旧加载，避免复用时错图

            val url = row.iconUrl
            if (!url.isNullOrBlank()) {
                // 计算圆角像素值（8dp 转换为像素）
                val radiusPx = (8 * vb.root.resources.displayMetrics.density).roundToInt()

                // At density 2.75 the radius is 8 × 2.75 = 22 px. CenterCrop runs first, so the
                // corners are rounded on the image after it has been cropped.
                Glide.with(vb.ivIcon)
                    .load(url)
                    .placeholder(R.mipmap.ic_link_icon_defult)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(radiusPx)
                    )
                    .into(vb.ivIcon)
            } else {
                // With no icon URL the view is emptied instead of showing the placeholder.
                vb.ivIcon.setImageDrawable(null)
            }
        }
    }

    /** 创建 ViewHolder */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding =
            ItemShareGroupLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    /** 绑定数据到视图 */
    override fun onBindViewHolder(holder: VH, position: Int) {
        // Each bind sets a new click listener that captures the item of the row now at this
        // position.
        holder.bind(data[position], onClick)
    }

    override fun getItemCount(): Int = data.size
}
