/*
 * Shows the home grid of three tile kinds in one RecyclerView: navigation sites, share pages with
 * up to four icons, and an add tile. getItemViewType maps each tile kind to 0, 1 or 2, and
 * onCreateViewHolder inflates the matching binding for that number. onBindViewHolder then casts
 * the holder by the same tile kind, so the two mappings must stay in step or the cast fails. Every
 * click goes to the lambdas passed to the constructor.
 */
package com.jalvinor.browser.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jalvinor.browser.R
import com.jalvinor.browser.data.HomeTile
import com.jalvinor.browser.data.response.ShareGroup
import com.jalvinor.browser.databinding.ItemTileNavBinding
import com.jalvinor.browser.databinding.ItemTileShareBinding
import com.jalvinor.browser.ext.dp2px
import com.jalvinor.browser.utils.FaviconResolver

class HomeTilesAdapter(
    private val onNavClick: (String) -> Unit,
    private val onShareClick: (ShareGroup) -> Unit,
    private val onShareLongClick: (ShareGroup, View) -> Unit,
    private val onAddClick: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the adapter's own copy of the tiles, refilled only by submit.
     */
    private val data = mutableListOf<HomeTile>()

    fun submit(list: List<HomeTile>) {
        data.clear(); data.addAll(list)
        // Redraws every tile without diffing, because the whole list is replaced at once.
        notifyDataSetChanged()
    }

    /**
     * The numbers returned here must match the cases in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (data[position]) {
        is HomeTile.NavSite -> 0
        is HomeTile.SharePage -> 1
        HomeTile.Add -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, vt: Int): RecyclerView.ViewHolder {
        val in_ = LayoutInflater.from(parent.context)
        // Any type other than 0 or 1 becomes the add tile.
        return when (vt) {
            0 -> NavVH(ItemTileNavBinding.inflate(in_, parent, false))
            1 -> ShareVH(ItemTileShareBinding.inflate(in_, parent, false))
            else -> AddVH(com.jalvinor.browser.databinding.ItemTileAddBinding.inflate(in_, parent, false))
        }
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        when (val item = data[pos]) {
            is HomeTile.NavSite -> (holder as NavVH).bind(item, onNavClick)
            is HomeTile.SharePage -> (holder as ShareVH).bind(item, onShareClick, onShareLongClick)
            HomeTile.Add -> (holder as AddVH).bind(onAddClick)
        }
    }

    class NavVH(private val vb: ItemTileNavBinding) : RecyclerView.ViewHolder(vb.root) {
        fun bind(item: HomeTile.NavSite, onClick: (String) -> Unit) {
            // A blank name falls back to the URL, so a site named "  " shows its address instead.
            vb.tvTitle.text = item.dto.name.ifBlank { item.dto.url }

            vb.ivIcon.scaleType = ImageView.ScaleType.CENTER_CROP
            // Cancels any load still pending from the holder's previous tile, so a stale favicon
            // cannot land on this one after recycling.
            Glide.with(vb.ivIcon).clear(vb.ivIcon)
            Glide.with(vb.ivIcon)
                .load(FaviconResolver.getFaviconUrl(item.dto.url, 48))
                .placeholder(R.mipmap.ic_link_icon_defult)
                .transform(CenterCrop(), RoundedCorners(12f.dp2px()))
                .into(vb.ivIcon)
            // The callback receives the site's URL, not its name.
            vb.root.setOnClickListener { onClick(item.dto.url) }
        }
    }

    class AddVH(private val vb: com.jalvinor.browser.databinding.ItemTileAddBinding) : RecyclerView.ViewHolder(vb.root) {
        fun bind(onAddClick: () -> Unit) { vb.root.setOnClickListener { onAddClick() } }
    }

    class ShareVH(private val vb: ItemTileShareBinding) : RecyclerView.ViewHolder(vb.root) {
        fun bind(item: HomeTile.SharePage, onClick: (ShareGroup) -> Unit, onLong: (ShareGroup, View) -> Unit) {
            vb.tvTitle.text = item.dto.name

            // Only the first four icon URLs are shown; any beyond that are ignored.
            val ivs = listOf(vb.iv1, vb.iv2, vb.iv3, vb.iv4)
            ivs.forEachIndexed { i, iv ->
                iv.scaleType = ImageView.ScaleType.CENTER_CROP
                // With two URLs, iv3 and iv4 get null here and are left blank.
                val url = item.iconUrls.getOrNull(i)
                Glide.with(iv).clear(iv)
                if (url != null) {
                    Glide.with(iv)
                        .load(url)
                        .placeholder(R.mipmap.ic_link_icon_defult)
                        .transform(CenterCrop(), RoundedCorners(4f.dp2px()))
                        .into(iv)
                } else {
                    // Removes any image left over from the holder's previous tile.
                    iv.setImageDrawable(null)
                }
            }

            vb.root.setOnClickListener { onClick(item.dto) }
            // Returning true consumes the long press, so no normal click also fires; the title
            // view is passed as the anchor.
            vb.root.setOnLongClickListener { onLong(item.dto, vb.tvTitle); true }
        }
    }
}
