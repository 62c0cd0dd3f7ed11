/*
 * Shows a list of Row values in a RecyclerView and picks one of two layouts for each row by its
 * kind. submit replaces the whole list and redraws every row, so callers must pass the full
 * current list each time. Remove and add clicks are not handled here but go back through the two
 * callbacks given at construction, so the caller must submit a new list to show their effect.
 */
package com.jalvinor.browser.ui.share

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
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

/**
 * 选中区
 * Row.AddRow 渲染成“+ 按钮”
 * 其余渲染成图标+标题
 */
class SelectedAdapter(
    private val onRemove: (BookmarkItem) -> Unit,
    private val onAddClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter's own copy of the rows; later changes to the caller's list show only after the
     * next submit.
     */
    private val data: MutableList<Row> = ArrayList()

    fun submit(list: List<Row>) {
        data.clear(); data.addAll(list); notifyDataSetChanged()
    }

    /**
     * View type 0 is a bookmark row and 1 is the add row, and onCreateViewHolder depends on these
     * numbers.
     */
    override fun getItemViewType(position: Int): Int =
        when (data[position]) {
            is Row.BookmarkRow -> 0
            Row.AddRow -> 1
        }

    override fun onCreateViewHolder(p: ViewGroup, vt: Int): RecyclerView.ViewHolder {
        val inf = LayoutInflater.from(p.context)
        // Any view type other than 0 becomes the add row.
        return if (vt == 0) {
            BookmarkVH(
                inf.inflate(
                    R.layout.item_share_selected,
                    p,
                    false
                )
            )
        } else {
            AddVH(
                inf.inflate(
                    R.layout.item_share_add_row,
                    p,
                    false
                ),
                onAddClick
            )
        }
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, pos: Int) {
        when (val it = data[pos]) {
            is Row.BookmarkRow -> (h as BookmarkVH).bind(it.item, onRemove)
            // The add row has nothing to bind, because its click listener is set once when the
            // holder is created.
            Row.AddRow -> {}
        }
    }

    override fun getItemCount() = data.size

    private class AddVH(v: View, onClick: () -> Unit) : RecyclerView.ViewHolder(v) {
        init {
            v.setOnClickListener { onClick() }
        }
    }

    private class BookmarkVH(v: View) : RecyclerView.ViewHolder(v) {
        private val tvTitle: TextView = v.findViewById(R.id.tvTitle)
        private val tvUrl: TextView = v.findViewById(R.id.tvUrl)
        private val btnDel: ImageButton = v.findViewById(R.id.btnRemove)
        private val ivIcon: ImageView = v.findViewById(R.id.ivIcon)
        fun bind(item: BookmarkItem, onRemove: (BookmarkItem) -> Unit) {
            // A blank title, such as one with only spaces, shows the fallback label.
            tvTitle.text = item.title.ifBlank { "未命名" }
            tvUrl.text = item.url
            val icon = FaviconResolver.getFaviconUrl(item.url)
            if (!icon.isNullOrBlank()) {
                Glide.with(ivIcon).load(icon)
                    .placeholder(R.mipmap.ic_link_icon_defult)
                    .transform(CenterCrop(), RoundedCorners(AndroidExt.dp2px(8f)))
                    .into(ivIcon)
            } else {
                // Clearing stops any pending load into this reused view, so an earlier row's icon
                // cannot appear here.
                Glide.with(ivIcon).clear(ivIcon)
                ivIcon.setImageDrawable(null)
            }
            // The listener is set again on every bind so that a reused holder reports the item it
            // now shows.
            btnDel.setOnClickListener { onRemove(item) }
        }
    }
}
