/*
 * Binds each ActionItem to an icon-and-title cell, swapping in a selected icon and text colour for
 * toggleable items that are on, and passes taps to the owner's callback with the bound item.
 */
package com.jalvinor.browser.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvinor.browser.R

internal class ActionsAdapter(
    private val data: List<ActionItem>,
    private val onClick: (ActionItem) -> Unit
) : RecyclerView.Adapter<ActionsAdapter.VH>() {

    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val iv: ImageView = v.findViewById(R.id.ivIcon)
        val tv: TextView = v.findViewById(R.id.tvTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_action_icon, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(h: VH, position: Int) {
        val item = data[position]
        // 可切换且选中时，优先使用自定义选中图标/约定的 _on；否则使用默认图标
        val iconRes = if (item.toggleable && item.selected) {
            item.selectedIcon ?: resolveSelectedIcon(item.icon, h.itemView.context)
        } else {
            item.icon
        }
        h.iv.setImageResource(iconRes)
        h.tv.text = item.title
        val selectedColor = 0xFF1976D2.toInt()
        val normalColor = 0xFF222222.toInt()
        h.tv.setTextColor(if (item.toggleable && item.selected) selectedColor else normalColor)
        // The listener is replaced on every bind, so a recycled holder reports the item it
        // currently shows.
        h.itemView.setOnClickListener { onClick(item) }
    }

    override fun getItemCount(): Int = data.size
}
