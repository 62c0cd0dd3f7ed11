/*
 * Renders the bookmarks of one shared group as rows with a title, a URL and a favicon loaded by
 * Glide. The owner replaces the whole list through submitList, which redraws every row.
 */
package com.jalvinor.browser.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jalvinor.browser.R
import com.jalvinor.browser.data.response.BookmarkItem
import com.jalvinor.browser.databinding.ItemShareGroupChildBinding
import com.jalvinor.browser.utils.FaviconResolver
import kotlin.math.roundToInt

class ShareGroupChildAdapter :
    RecyclerView.Adapter<ShareGroupChildAdapter.CVH>() {

    private val data = mutableListOf<BookmarkItem>()
    fun submitList(list: List<BookmarkItem>) {
        data.clear(); data.addAll(list); notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CVH {
        val vb = ItemShareGroupChildBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CVH(vb)
    }

    override fun getItemCount(): Int = data.size
    override fun onBindViewHolder(holder: CVH, position: Int) {
        holder.bind(data[position])
    }

    class CVH(private val vb: ItemShareGroupChildBinding) :
        RecyclerView.ViewHolder(vb.root) {
        fun bind(item: BookmarkItem) {
            // A blank title is replaced by a fixed placeholder label.
            vb.tvTitle.text = item.title.ifBlank { "名称" }
            vb.tvUrl.text = item.url

            // 图标：按网址解析 favicon，无结果时清空
            val faviconUrl = FaviconResolver.getFaviconUrl(item.url)
            // Clearing the Glide request first cancels any load still pending from this recycled
            // row, so an old favicon cannot land after the image is emptied.
            if (faviconUrl.isNullOrBlank()) {
                Glide.with(vb.ivIcon).clear(vb.ivIcon)
                vb.ivIcon.setImageDrawable(null)
            } else {
                // The corner radius is 8 dp converted to pixels; for example, a density of 2.75
                // gives 22 px. The placeholder shows until the favicon arrives.
                val radiusPx = (8 * vb.root.resources.displayMetrics.density).roundToInt()
                Glide.with(vb.ivIcon)
                    .load(faviconUrl)
                    .placeholder(R.mipmap.ic_link_icon_defult)
                    .transform(CenterCrop(), RoundedCorners(radiusPx))
                    .into(vb.ivIcon)
            }
        }
    }
}
