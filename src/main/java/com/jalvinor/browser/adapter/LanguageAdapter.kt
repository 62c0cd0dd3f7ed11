/*
 * Lists language options and marks the chosen one with a check icon. Taps are reported through the
 * constructor callback, which does not change the selection; the owner must set selectedCode to
 * move the check.
 */
package com.jalvinor.browser.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalvinor.browser.data.response.NodeData
import com.jalvinor.browser.databinding.ItemLanguageOptionBinding

class LanguageAdapter(
    private val onClick: (NodeData) -> Unit
) : ListAdapter<NodeData, LanguageAdapter.VH>(DIFF) {
    /**
     * Matched against each item's id, and null checks no row. Setting it rebinds every row, since
     * any row may gain or lose the check.
     */
    var selectedCode: Int? = null
        set(value) { field = value; notifyDataSetChanged() }

    inner class VH(val vb: ItemLanguageOptionBinding) : RecyclerView.ViewHolder(vb.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val vb = ItemLanguageOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(vb)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        holder.vb.tvName.text = item.name
        holder.vb.ivCheck.visibility = if (selectedCode != null && item.id == selectedCode) View.VISIBLE else View.GONE
        holder.vb.root.setOnClickListener { onClick(item) }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<NodeData>() {
            // Rows are matched by id and rebound only when another field differs.
            override fun areItemsTheSame(o: NodeData, n: NodeData) = o.id == n.id
            override fun areContentsTheSame(o: NodeData, n: NodeData) = o == n
        }
    }
}
