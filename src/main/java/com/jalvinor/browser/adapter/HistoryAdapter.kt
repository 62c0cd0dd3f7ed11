/*
 * Shows a history list that mixes date header rows and visit entry rows in one RecyclerView. Each
 * item's subtype picks a view type, the view type picks which holder is inflated, and binding
 * casts the holder back by the same subtype, so these three steps must stay in agreement. Taps on
 * entry rows go to the constructor callback; header rows take no taps.
 */
package com.jalvinor.browser.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalvinor.browser.databinding.ItemHistoryDateBinding
import com.jalvinor.browser.databinding.ItemHistoryEntryBinding
import com.jalvinor.browser.ui.history.HistoryListItem

class HistoryAdapter(
    private val onItemClick: (HistoryListItem.Entry) -> Unit
) : ListAdapter<HistoryListItem, RecyclerView.ViewHolder>(DIFF) {

    companion object {
        private const val TYPE_DATE = 0
        private const val TYPE_ENTRY = 1

        /**
         * Both checks use full equality, so an entry whose fields change counts as a different
         * item and is removed and inserted rather than updated in place.
         */
        val DIFF = object : DiffUtil.ItemCallback<HistoryListItem>() {
            override fun areItemsTheSame(o: HistoryListItem, n: HistoryListItem) = o == n
            override fun areContentsTheSame(o: HistoryListItem, n: HistoryListItem) = o == n
        }
    }

    /**
     * The when must be exhaustive, so a new HistoryListItem subtype fails to compile here until it
     * gets its own view type.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is HistoryListItem.DateHeader -> TYPE_DATE
        is HistoryListItem.Entry -> TYPE_ENTRY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than TYPE_DATE gets an entry holder.
        return if (viewType == TYPE_DATE) {
            DateVH(ItemHistoryDateBinding.inflate(inflater, parent, false))
        } else {
            EntryVH(ItemHistoryEntryBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is HistoryListItem.DateHeader -> (h as DateVH).bind(item)
            is HistoryListItem.Entry -> (h as EntryVH).bind(item, onItemClick)
        }
    }

    private class DateVH(private val vb: ItemHistoryDateBinding) : RecyclerView.ViewHolder(vb.root) {
        fun bind(item: HistoryListItem.DateHeader) { vb.tvDate.text = item.date }
    }

    private class EntryVH(private val vb: ItemHistoryEntryBinding) : RecyclerView.ViewHolder(vb.root) {
        fun bind(item: HistoryListItem.Entry, onItemClick: (HistoryListItem.Entry) -> Unit) {
            // A blank title falls back to the URL, so the row never shows an empty headline.
            vb.tvTitle.text = item.data.title.ifBlank { item.data.url }
            vb.tvUrl.text = item.data.url
            vb.tvTime.text = item.time
            vb.rlRoot.setOnClickListener { onItemClick(item) }
        }
    }
}
