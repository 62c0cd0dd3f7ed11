/*
 * Shows a list of search engines with icon and title, and checks the row whose engine equals the
 * selected value. The list is copied in by submit and the selection is set separately; each change
 * redraws all rows. A tap only reports the engine through the callback.
 */
package com.jalvinor.browser.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalvinor.browser.databinding.ItemSearchEngineBinding
import com.jalvinor.browser.ui.settings.model.SearchEngine

class SearchEngineAdapter(
    private val onSelect: (SearchEngine) -> Unit
) : RecyclerView.Adapter<SearchEngineAdapter.VH>() {

    private val data = mutableListOf<EngineItem>()

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen until submit is called again.
     */
    fun submit(items: List<EngineItem>) {
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    var selected: SearchEngine? = null
        set(value) { field = value; notifyDataSetChanged() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val vb = ItemSearchEngineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(vb)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = data[position]
        holder.bind(item, selected == item.engine, onSelect)
    }

    class VH(private val vb: ItemSearchEngineBinding) : RecyclerView.ViewHolder(vb.root) {
        fun bind(item: EngineItem, isSelected: Boolean, onSelect: (SearchEngine) -> Unit) {
            vb.ivIcon.setImageResource(item.iconRes)
            vb.tvName.text = item.title
            vb.ivCheck.visibility = if (isSelected) View.VISIBLE else View.GONE
            vb.root.setOnClickListener { onSelect(item.engine) }
        }
    }
}
