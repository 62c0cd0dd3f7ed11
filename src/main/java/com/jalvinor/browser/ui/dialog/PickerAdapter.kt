/*
 * Feeds bookmarks to a RecyclerView along with a set of checked ids that controls each row's check
 * mark. submit replaces both the list and the checked ids and redraws every row, while setChecked
 * changes one id and redraws only its row. A row tap only calls onToggle and does not change the
 * checked set, so the caller must call setChecked to show the new state.
 */
package com.jalvinor.browser.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalvinor.browser.R
import com.jalvinor.browser.data.response.BookmarkItem

internal class PickerAdapter(
    private val onToggle: (BookmarkItem) -> Unit
) : RecyclerView.Adapter<PickerVH>() {
    private val data = ArrayList<BookmarkItem>()
    /**
     * Holds ids only, so rows that share an id also share their checked state.
     */
    private val checked = LinkedHashSet<Long>()

    fun submit(list: List<BookmarkItem>, checkedIds: Set<Long>) {
        data.clear(); data.addAll(list)
        checked.clear(); checked.addAll(checkedIds)
        notifyDataSetChanged()
    }

    fun setChecked(id: Long, v: Boolean) {
        if (v) checked.add(id) else checked.remove(id)
        // Only the first row with this id is refreshed; an id not in the list still updates the
        // set but redraws nothing.
        val i = data.indexOfFirst { it.id == id }
        if (i >= 0) notifyItemChanged(i)
    }

    override fun onCreateViewHolder(p: ViewGroup, vt: Int): PickerVH =
        PickerVH(LayoutInflater.from(p.context).inflate(R.layout.item_pick_bookmark, p, false))


    override fun onBindViewHolder(h: PickerVH, pos: Int) {
        h.bind(data[pos], checked.contains(data[pos].id), onToggle)
    }

    override fun getItemCount() = data.size
}
