/*
 * Shows a bottom tab-switching panel in a full-screen transparent window, built from a tab list, a
 * bottom clearance in pixels and a highlight index that newInstance puts in the arguments.
 * onViewCreated sizes the scrim and sheetHost so the bottom clearance stays uncovered, then gives
 * TabsAdapter a private copy of the tabs. Row taps and the three bottom buttons call the host-set
 * callbacks and then dismiss. Closing a row calls onClose, then removeItemInsideDialog trims the
 * copy, shifts the highlight and resubmits, dismissing once the list is empty. The callbacks start
 * as no-ops, so the host must assign them on each instance, including one the system recreates.
 */
package com.jalvinor.browser.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvinor.browser.R
import com.jalvinor.browser.data.TabItem

class TabsSwitcherDialog : DialogFragment() {

    // 构造参数
    private val tabs: ArrayList<TabItem> by lazy { requireArguments().getParcelableArrayList("tabs")!! }
    /**
     * Read lazily, so arguments must already be set, as newInstance does; a missing key reads as
     * 0.
     */
    private val bottomClearancePx: Int by lazy { requireArguments().getInt(ARG_BOTTOM_CLEARANCE) }

    // 回调
    var onSwitch: (TabItem) -> Unit = {}
    var onClose: (TabItem) -> Unit = {}      // 立即逻辑
    var onDelClick: () -> Unit = {}
    var onAddClick: () -> Unit = {}
    var onNoTraceClick: () -> Unit = {}

    // 当前高亮下标（激活 tab 的位置）
    private var highlightIndex: Int = -1

    // 用在弹窗内的列表数据（弹窗内自己维护）
    private val data: ArrayList<TabItem> by lazy { ArrayList(tabs) }

    /**
     * Assigned in onViewCreated; removeItemInsideDialog runs only from this adapter's close
     * callback, so it never reads it uninitialized.
     */
    private lateinit var adapter: TabsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.TabsDialogTheme)
    }

    // 让弹窗窗口铺满全屏（透明），真正的“面板”用 sheetHost 的尺寸承载
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_tabs_switcher, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val clearance = bottomClearancePx
        // -1 means no row is highlighted, both when the argument is absent and when the caller
        // passes -1.
        highlightIndex = requireArguments().getInt(ARG_HIGHLIGHT_INDEX, -1)

        // 1) 遮罩与触摸：遮罩的 bottom 留出 clearance，点击遮罩可关闭
        val scrim = view.findViewById<View>(R.id.scrim)
        (scrim.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The scrim ends clearance pixels above the bottom, so taps in that strip never reach
            // this dismiss listener; with clearance 120 the lowest 120 px are outside the scrim.
            bottomMargin = clearance
        }.also { lp -> scrim.layoutParams = lp }

        scrim.setOnClickListener { dismiss() }


        // 3) sheetHost 的 paddingBottom = clearance
        val sheetHost = view.findViewById<FrameLayout>(R.id.sheetHost)
        sheetHost.setPadding(0, 0, 0, clearance)

        // 4) 列表
        val rv = view.findViewById<RecyclerView>(R.id.rvTabs)
        adapter = TabsAdapter(
            onClick = { tab -> onSwitch(tab); dismiss() }, // 点击 = 切换并关闭
            onClose = { tab -> onClose(tab); removeItemInsideDialog(tab) }  // 立即逻辑 + 弹窗内移除
        )
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = adapter
        adapter.highlightIndex = highlightIndex
        // A copy is submitted, so later edits to data reach the adapter only through the next
        // submitList.
        adapter.submitList(data.toList())

        // 5) 底部按钮
        view.findViewById<ImageView>(R.id.ivDel).setOnClickListener { onDelClick(); dismiss() }
        view.findViewById<ImageView>(R.id.ivAdd).setOnClickListener { onAddClick(); dismiss() }
        view.findViewById<ImageView>(R.id.ivNoTrace).setOnClickListener { onNoTraceClick(); dismiss() }
    }

    /**
     * Looks the tab up by id, so a tab already gone from data is ignored and nothing changes.
     */
    private fun removeItemInsideDialog(tab: TabItem) {
        val idx = data.indexOfFirst { it.id == tab.id }
        if (idx < 0) return
        data.removeAt(idx)
        // 小幅调整高亮：删掉激活项 → 落到后一项（末项则前一项），与 HomeActivity.closeTab 一致；删掉前面项 → 高亮下标-1
        val newHighlight = when {
            // With data [A,B,C] and highlight 2, removing index 0 gives highlight 1; removing the
            // highlighted index 1 keeps 1 (now C), removing the highlighted last index 2 gives 1.
            highlightIndex == idx -> idx
            highlightIndex > idx -> highlightIndex - 1
            else -> highlightIndex
        }.coerceAtMost(data.lastIndex)
        highlightIndex = newHighlight

        if (data.isEmpty()) {
            dismiss()
        } else {
            adapter.highlightIndex = highlightIndex
            // Passes a snapshot, so later removals from data do not change the list the adapter
            // holds. Rows the diff leaves alone are rebound once it lands, so the highlight moves.
            adapter.submitList(data.toList()) { adapter.notifyDataSetChanged() }
        }
    }

    companion object {
        private const val ARG_TABS = "tabs"
        private const val ARG_BOTTOM_CLEARANCE = "bottom_clearance"
        private const val ARG_HIGHLIGHT_INDEX = "highlight_index"

        /**
         * The tab list is read back with getParcelableArrayList under the literal key "tabs",
         * which equals ARG_TABS.
         */
        fun newInstance(items: ArrayList<TabItem>, bottomClearancePx: Int, highlightIndex: Int): TabsSwitcherDialog =
            TabsSwitcherDialog().apply {
                arguments = bundleOf(
                    ARG_TABS to items,
                    ARG_BOTTOM_CLEARANCE to bottomClearancePx,
                    ARG_HIGHLIGHT_INDEX to highlightIndex
                )
            }
    }
}
