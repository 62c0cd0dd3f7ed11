/*
 * Binds one bookmark row: the title, or a fixed fallback title when it is blank, the URL, the
 * check mark, and a favicon that Glide loads with 8dp rounded corners. Holders are reused, so
 * every bind resets each view, including the icon and the click target. When no icon address
 * resolves, the pending Glide request is cleared and the image is emptied, so a previous row's
 * icon cannot show up here.
 */
package com.jalvinor.browser.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jalvinor.browser.R
import com.jalvinor.browser.data.response.BookmarkItem
import com.jalvinor.browser.ext.AndroidExt
import com.jalvinor.browser.utils.FaviconResolver

internal class PickerVH(v: View) : RecyclerView.ViewHolder(v) {
    private val tvTitle: TextView = v.findViewById(R.id.tvTitle)
    private val tvUrl: TextView = v.findViewById(R.id.tvUrl)
    private val ivCheck: ImageView = v.findViewById(R.id.ivCheck)
    private val ivIcon: ImageView = v.findViewById(R.id.ivIcon)

    fun bind(item: BookmarkItem, isChecked: Boolean, onToggle: (BookmarkItem) -> Unit) {
        tvTitle.text = item.title.ifBlank { "未命名" }
        tvUrl.text = item.url
        // GONE also removes the space the check mark takes up, so unchecked rows have no empty
        // gap.
        ivCheck.visibility = if (isChecked) View.VISIBLE else View.GONE

        val iconUrl = FaviconResolver.getFaviconUrl(item.url)
        if (!iconUrl.isNullOrBlank()) {
            Glide.with(ivIcon)
                .load(iconUrl)
                .placeholder(R.mipmap.ic_link_icon_defult)
                .transform(CenterCrop(), RoundedCorners(AndroidExt.dp2px(8f)))
                .into(ivIcon)
        } else {
            // Cancels any earlier load still in flight for this recycled view, so it cannot arrive
            // after the image is emptied.
            Glide.with(ivIcon).clear(ivIcon)
            ivIcon.setImageDrawable(null)
        }

        // Set again on every bind so the tap passes the item now shown, not the one from an
        // earlier bind.
        itemView.setOnClickListener { onToggle(item) }
    }
}
