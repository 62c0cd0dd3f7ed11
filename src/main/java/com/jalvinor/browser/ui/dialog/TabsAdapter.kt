/*
 * Adapts a list of TabItem to rows inflated from item_tab_entry, handing each holder the click and
 * close lambdas and whether its position equals highlightIndex. Lists given to the ListAdapter are
 * diffed with DIFF, which matches rows by id and rebinds only those whose items are not equal.
 */
package com.jalvinor.browser.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.jalvinor.browser.R
import com.jalvinor.browser.data.TabItem

/**
 * 标签列表的适配器（条目布局 item_tab_entry）
 *
 * 内置 DiffUtil：刷新时只重绑有变化的项。
 * 依赖：TabsVH.bind(item, onClick, onClose, isSelected)
 */
internal class TabsAdapter(
    private val onClick: (TabItem) -> Unit,
    private val onClose: (TabItem) -> Unit,
) : ListAdapter<TabItem, TabsVH>(DIFF) {

    /** 选中下标 */
    var highlightIndex: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabsVH {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_tab_entry, parent, false)
        return TabsVH(v)
    }

    override fun onBindViewHolder(h: TabsVH, pos: Int) {
        val item = getItem(pos)
        // Selection is by position, not id, and the default −1 matches no row; changing
        // highlightIndex does not notify the adapter, so rows show it only when rebound.
        val selected = (pos == highlightIndex)
        h.bind(item, onClick, onClose, selected)
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<TabItem>() {
            override fun areItemsTheSame(o: TabItem, n: TabItem): Boolean {
                // 标签的唯一标识：id
                return o.id == n.id
            }

            override fun areContentsTheSame(o: TabItem, n: TabItem): Boolean {
                // 用 equals 判断内容是否变化
                return o == n
            }
        }
    }
}
