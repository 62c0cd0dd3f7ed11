/*
 * Shows a dialog pinned to the bottom of the screen, with a four-column grid of ActionItem cells
 * and three icon buttons below it. The item list and optional bottom icons travel in the arguments
 * Bundle built by newInstance, while the click callbacks are plain properties the host sets after
 * creating the fragment. A grid tap flips a toggleable item, reports it and closes the dialog. The
 * collapse button also closes it, and the other two buttons only report. onStart then sizes the
 * window to full width, anchors it to the bottom and dims what lies behind it.
 */
package com.jalvinor.browser.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvinor.browser.R

/**
 * 底部弹出的图标网格对话框
 * - 顶部网格，底部 3 个纯图标（设置/分享/折叠）
 * - 注册网格点击与底部图标点击的自定义回调
 *
 * 用法：
 *   val dlg = ActionsDialog.newInstance(arrayListOf(ActionItem(...)), intArrayOf(
 *       settingIcon, shareIcon, collapseIcon))
 *   dlg.onActionClick = { item -> ... }
 *   dlg.onBottomSettingClick = { ... }
 *   dlg.onBottomShareClick = { ... }
 *   dlg.onBottomCollapseClick = { ... }
 *   dlg.show(supportFragmentManager, "actions")
 */
class ActionsDialog : DialogFragment() {

    /**
     * These callbacks live only on this instance and are not stored in arguments, so a fragment
     * the system recreates starts with them null until the host assigns them again.
     */
    var onActionClick: ((ActionItem) -> Unit)? = null
    var onBottomSettingClick: (() -> Unit)? = null
    var onBottomShareClick: (() -> Unit)? = null
    var onBottomCollapseClick: (() -> Unit)? = null

    private lateinit var rv: RecyclerView
    private lateinit var adapter: ActionsAdapter
    /**
     * Read lazily on first use in onViewCreated; a missing list or a value of another type gives
     * an empty grid.
     */
    private val items: List<ActionItem> by lazy {
        (arguments?.getSerializable(ARG_LIST) as? ArrayList<ActionItem>)?.toMutableList() ?: mutableListOf()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 无标题样式，外观由主题控制
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ActionsDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_actions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rv = view.findViewById(R.id.rvActions)
        rv.layoutManager = GridLayoutManager(requireContext(), 4)
        // 4 列网格间距
        rv.addItemDecoration(GridSpacingDecoration(4, dp(12), dp(20)))
        adapter = ActionsAdapter(items) { item ->
            if (item.toggleable) {
                item.selected = !item.selected
                // The position is found by equality in the list the adapter shares, and only that
                // cell is rebound, so it picks up the new icon and colour.
                adapter.notifyItemChanged(items.indexOf(item))
            }
            onActionClick?.invoke(item)
            dismiss()
        }
        rv.adapter = adapter

        // 底部三枚图标
        val setting = view.findViewById<ImageView>(R.id.ivBottomSetting)
        val share = view.findViewById<ImageView>(R.id.ivBottomShare)
        val collapse = view.findViewById<ImageView>(R.id.ivBottomCollapse)

        // 允许外部通过 arguments 传图标（可选）
        arguments?.getIntArray(ARG_BOTTOM_ICONS)?.let { icons ->
            if (icons.size >= 3) {
                if (icons[0] != 0) setting.setImageResource(icons[0])
                if (icons[1] != 0) share.setImageResource(icons[1])
                if (icons[2] != 0) collapse.setImageResource(icons[2])
            }
        }

        setting.setOnClickListener { onBottomSettingClick?.invoke() }
        share.setOnClickListener { onBottomShareClick?.invoke() }
        collapse.setOnClickListener {
            onBottomCollapseClick?.invoke()
            // State loss is allowed, so a tap that arrives after the host has saved its state does
            // not throw.
            dismissAllowingStateLoss()
        }

        // 适配底部系统手势区域
        val sheetRoot = view.findViewById<View>(R.id.sheetRoot)
        // Pads the sheet by the bottom system bar inset so the icons sit above the navigation
        // area, and passes the insets on unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(sheetRoot) { v, insets ->
            val navBottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            v.updatePadding(bottom = navBottom)
            insets
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The dialog window exists by now, so these settings override the theme defaults; the
            // transparent background leaves only the inflated layout's background visible.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // 贴底
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawableResource(android.R.color.transparent)
            // 启用背景遮罩
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // dim 背景透明度 0.35
            setDimAmount(0.35f)
        }
    }

    private fun dp(v: Int): Int {
        val d = resources.displayMetrics.density
        // Rounds to the nearest pixel: at density 1.5, 7 dp gives 10.5 + 0.5 = 11 px.
        return (v * d + 0.5f).toInt()
    }

    companion object {
        private const val ARG_LIST = "arg_list"
        private const val ARG_BOTTOM_ICONS = "arg_bottom_icons"

        fun newInstance(list: ArrayList<ActionItem>, bottomIcons: IntArray? = null): ActionsDialog {
            val f = ActionsDialog()
            val b = Bundle()
            b.putSerializable(ARG_LIST, list)
            if (bottomIcons != null) b.putIntArray(ARG_BOTTOM_ICONS, bottomIcons)
            f.arguments = b
            return f
        }
    }
}
