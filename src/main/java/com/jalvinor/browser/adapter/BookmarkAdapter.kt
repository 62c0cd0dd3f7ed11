/*
 * Shows a bookmark list in a RecyclerView using two row layouts: a normal row that opens or
 * long-presses a bookmark, and an edit row with a checkbox and a drag handle. The inSelect
 * callback picks the layout when rows are bound. Selection state lives with the caller, which
 * exposes it through isSelected and changes it through onToggle. After a selection change,
 * notifySelectionChanged sends a payload so edit rows only swap their check icon instead of
 * rebinding fully.
 */
package com.jalvinor.browser.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jalvinor.browser.R
import com.jalvinor.browser.data.response.BookmarkItem
import com.jalvinor.browser.databinding.ItemBookmarkBinding
import com.jalvinor.browser.databinding.ItemBookmarkSelectBinding
import com.jalvinor.browser.utils.FaviconResolver
import kotlin.math.roundToInt

class BookmarkAdapter(
    private val inSelect: () -> Boolean,
    private val isSelected: (Long) -> Boolean,
    private val onToggle: (Long) -> Unit,
    private val onItemClick: (BookmarkItem) -> Unit,
    private val onLongAnchor: (View, BookmarkItem) -> Unit,   // 正常态长按回调
    private val askDrag: (RecyclerView.ViewHolder) -> Unit
) : ListAdapter<BookmarkItem, RecyclerView.ViewHolder>(DIFF) {
    companion object {
        private const val TYPE_NORMAL = 0
        private const val TYPE_SELECT = 1
        private const val PAYLOAD_SELECTION = "sel"
        private val DIFF = object : DiffUtil.ItemCallback<BookmarkItem>() {
            // Rows are matched by id, so a changed title or url on the same id shows as an update
            // rather than as a remove plus an insert.
            override fun areItemsTheSame(oldItem: BookmarkItem, newItem: BookmarkItem): Boolean = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: BookmarkItem, newItem: BookmarkItem): Boolean = oldItem == newItem
        }
    }
    fun notifySelectionChanged() {
        // Marks every row with the selection payload; when the list is empty, nothing is notified.
        if (itemCount > 0) notifyItemRangeChanged(0, itemCount, PAYLOAD_SELECTION)
    }
    override fun getItemViewType(position: Int): Int =
        if (inSelect()) TYPE_SELECT else TYPE_NORMAL
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_SELECT -> {
                val vb = ItemBookmarkSelectBinding.inflate(inflater, parent, false)
                VHSelect(vb)
            }
            else -> {
                val vb = ItemBookmarkBinding.inflate(inflater, parent, false)
                VHNormal(vb)
            }
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is VHNormal -> holder.bind(item, onItemClick) { viewHolder -> onLongAnchor(viewHolder.itemView, item) }
            is VHSelect -> holder.bind(item, isSelected(item.id), onToggle, askDrag, onItemClick)
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // The payload shortcut applies only to edit rows; a normal row, or a bind with no payload,
        // takes the full bind path.
        if (payloads.contains(PAYLOAD_SELECTION) && holder is VHSelect) {
            val item = getItem(position)
            holder.updateSelection(isSelected(item.id))
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }
    // 正常态 VH
    class VHNormal(private val vb: ItemBookmarkBinding) : RecyclerView.ViewHolder(vb.root) {
        fun bind(
            item: BookmarkItem,
            click: (BookmarkItem) -> Unit,
            longMenu: (VHNormal) -> Unit
        ) {
            // Blank or whitespace-only titles show the fixed placeholder text.
            vb.tvTitle.text = item.title.ifBlank { "名称" }
            vb.tvUrl.text = item.url
            vb.ivIcon.visibility = View.VISIBLE
            val faviconUrl = FaviconResolver.getFaviconUrl(item.url)
            if (!faviconUrl.isNullOrBlank()) {
                // Converts 8dp to pixels; for example, a density of 2.75 gives 8 × 2.75 = 22 px.
                val radius = (8 * vb.root.resources.displayMetrics.density).roundToInt()
                Glide.with(vb.ivIcon)
                    .load(faviconUrl)
                    .placeholder(R.mipmap.ic_link_icon_defult)
                    .transform(CenterCrop(), RoundedCorners(radius))
                    .into(vb.ivIcon)
            } else {
                // Clearing cancels any load still pending on a recycled row, so an older favicon
                // cannot appear in it.
                Glide.with(vb.ivIcon).clear(vb.ivIcon)
                vb.ivIcon.setImageDrawable(null)
            }
            vb.root.setOnClickListener { click(item) }
            vb.root.setOnLongClickListener {
                longMenu(this)
                // Returning true consumes the long press, so no click fires after it.
                true
            }
        }
        fun iconAnchor(): View = vb.ivIcon
    }
    // 编辑态 VH
    class VHSelect(private val vb: ItemBookmarkSelectBinding) : RecyclerView.ViewHolder(vb.root) {
        fun bind(item: BookmarkItem, checked: Boolean, toggle: (Long) -> Unit, askDrag: (RecyclerView.ViewHolder) -> Unit, click: (BookmarkItem) -> Unit) {
            vb.tvTitle.text = item.title.ifBlank { "名称" }
            vb.tvUrl.text = item.url

            updateSelection(checked)
            vb.ivSelect.setOnClickListener { toggle(item.id) }
            // Tapping anywhere on the row toggles selection, the same as tapping the checkbox.
            vb.root.setOnClickListener { toggle(item.id) }
            vb.ivMove.setImageResource(R.mipmap.ic_bookmark_move)
            // Dragging starts only from a long press on the move handle; the caller receives this
            // holder and starts the drag.
            vb.ivMove.setOnLongClickListener {
                askDrag(this)
                true
            }
            vb.ivIcon.visibility = View.GONE
        }
        fun updateSelection(checked: Boolean) {
            vb.ivSelect.setImageResource(
                if (checked) R.drawable.ic_bookmark_select_on else R.drawable.ic_bookmark_select
            )
        }
    }
}
