/*
 * Shows shared bookmark groups as expandable rows, each with a nested list of its bookmarks.
 * Expansion state lives in ShareGroupUi, not in the row. Taps pass the group id to onToggle, and a
 * row opens or closes only when a new list with a changed expanded flag is submitted.
 */
package com.jalvinor.browser.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalvinor.browser.data.response.ShareGroupUi
import com.jalvinor.browser.databinding.ItemShareGroupBinding

class ShareGroupAdapter(
    private val onToggle: (Long) -> Unit,
    private val onMore: (View, ShareGroupUi) -> Unit
) : ListAdapter<ShareGroupUi, ShareGroupAdapter.VH>(DIFF) {

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ShareGroupUi>() {
            // Groups are matched by id; content equality covers the expanded flag, so a toggle
            // rebinds just that row.
            override fun areItemsTheSame(o: ShareGroupUi, n: ShareGroupUi): Boolean = 
                o.data.id == n.data.id
            override fun areContentsTheSame(o: ShareGroupUi, n: ShareGroupUi): Boolean = 
                o == n
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemShareGroupBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position), onToggle, onMore)
    }

    class VH(private val vb: ItemShareGroupBinding) : RecyclerView.ViewHolder(vb.root) {
        /**
         * Each holder owns one child adapter that is kept across rebinds; when a holder is
         * recycled for another group, the next bind replaces the child list.
         */
        private val childAdapter = ShareGroupChildAdapter()

        fun bind(
            ui: ShareGroupUi, 
            onToggle: (Long) -> Unit, 
            onMore: (View, ShareGroupUi) -> Unit
        ) {
            val data = ui.data
            // A null name leaves the text empty, and a blank name is replaced by a label built
            // from the bookmark count.
            vb.tvName.text = data.name?.let {
                if (it.isBlank()) "${data.bookmarkList.size}个网址" else it
            }
            vb.tvTime.text = data.createTime

            vb.ivArrow.rotation = if (ui.expanded) 180f else 0f
            vb.childRecycler.visibility = if (ui.expanded) View.VISIBLE else View.GONE

            // 点击切换展开/折叠
            vb.root.setOnClickListener { onToggle(data.id) }
            vb.ivArrow.setOnClickListener { onToggle(data.id) }

            // 子列表
            if (vb.childRecycler.layoutManager == null) {
                vb.childRecycler.layoutManager = LinearLayoutManager(vb.root.context)
            }
            vb.childRecycler.adapter = childAdapter
            childAdapter.submitList(data.bookmarkList)

            // 更多
            vb.ivMore.setOnClickListener { onMore(vb.ivMore, ui) }
        }
    }
}
