/*
 * Shows a bottom sheet that pages bookmarks from an activity-scoped view model, lets the user tick
 * up to a fixed number not already bound, and hands the ticked items to onConfirm. Pull-to-refresh
 * and load-more call the view model's page loaders and raise a pending flag. Observers of items,
 * total and loading then rebuild the filtered list, set the no-more footer and close the open
 * spinner once loading turns false. Selection, exclusions and the loaded list live in fields, so
 * they outlast a recreated view on the same instance.
 */
package com.jalvinor.browser.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalvinor.browser.R
import com.jalvinor.browser.data.response.BookmarkItem
import com.jalvinor.browser.ui.bookmark.BookmarkViewModel

class BookmarkPickerDialog : DialogFragment() {

    // Held by the activity: the picker is shown again after dismissal, which clears a fragment-held model.
    private val vm: BookmarkViewModel by activityViewModels()

    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var rv: RecyclerView
    private lateinit var btnOk: TextView

    private lateinit var adapter: PickerAdapter

    // ⭐ 本轮选择
    private val selectedNow = linkedSetOf<BookmarkItem>()

    // ⭐ 已绑定的（用 id 排除）
    private val excluded = linkedSetOf<Long>()

    /**
     * Unfiltered copy of the view model's list, so excluded ids can change without reloading.
     */
    private val all = mutableListOf<BookmarkItem>()

    /**
     * Kept on the instance: a recreated view skips the first-page auto refresh and only redraws.
     */
    private var loadedOnce = false
    /**
     * These two flags record which spinner is open, so finishRefreshIfNeeded closes only that one.
     */
    private var pendingRefresh = false
    private var pendingLoadMore = false

    /**
     * When null, confirming only clears the selection and dismisses.
     */
    var onConfirm: ((List<BookmarkItem>) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CommonDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_pick_bookmarks, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ImageButton>(R.id.btnBack).setOnClickListener { dismiss() }

        refreshLayout = view.findViewById(R.id.refreshLayout)
        rv = view.findViewById(R.id.rv)
        btnOk = view.findViewById(R.id.btnOk)

        adapter = PickerAdapter { item ->
            val configMax = 10
            // Example: 3 excluded and 6 selected leave 1, so one more tick works; at 7 selected it
            // is 0 and the next new tick only toasts. Unticking is checked first, so it always
            // works.
            val remainSelectable = configMax - excluded.size - selectedNow.size
            if (selectedNow.contains(item)) {
                selectedNow.remove(item)
                adapter.setChecked(item.id, false)
            } else {
                if (remainSelectable <= 0) {
                    toast("最多选择 $configMax 个书签")
                    return@PickerAdapter
                }
                selectedNow.add(item)
                adapter.setChecked(item.id, true)
            }
        }
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = adapter

        btnOk.setOnClickListener {
            onConfirm?.invoke(selectedNow.toList())
            // Confirmed picks come back as excluded ids when the picker is reused; kept here they would count twice.
            selectedNow.clear()
            dismiss()
        }

        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Setting one flag and clearing the other keeps a late finish from closing the
                // wrong spinner.
                pendingRefresh = true
                pendingLoadMore = false
                // 刷新时可重置“没有更多”
                this@BookmarkPickerDialog.refreshLayout.setNoMoreData(false)
                vm.loadFirstPage()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pendingLoadMore = true
                pendingRefresh = false
                vm.loadNextPage()
            }
        })

        // 观察
        vm.items.observe(viewLifecycleOwner) { list ->
            all.clear()
            // The list is replaced wholesale, since updateNoMore compares its size with total as
            // the accumulated count.
            all.addAll(list)
            refreshList()
            updateNoMore()
            finishRefreshIfNeeded()
        }
        vm.total.observe(viewLifecycleOwner) { updateNoMore() }
        // A load that ends without a new items value still closes its spinner here.
        vm.loading.observe(viewLifecycleOwner) { if (!it) finishRefreshIfNeeded() }

        // 首屏加载
        if (!loadedOnce) {
            loadedOnce = true
            // The post defers autoRefresh to a later main-thread pass. autoRefresh fires
            // onRefresh, which sets pendingRefresh and loads the first page.
            refreshLayout.post { refreshLayout.autoRefresh() }
        } else {
            // 重新 onViewCreated 时，重新绘一次列表
            refreshList()
        }
    }

    /** 外部传入“已绑定”的 id（用于过滤掉） */
    fun setExcludedIds(ids: Collection<Long>) {
        excluded.clear()
        excluded.addAll(ids)
        refreshList()
    }

    private fun refreshList() {
        // setExcludedIds may run before the adapter exists. The ids are kept and applied by the
        // first refreshList after onViewCreated.
        if (!::adapter.isInitialized) return
        val selectedIds = selectedNow.map { it.id }.toSet()
        val filtered = all.filterNot { excluded.contains(it.id) }
        adapter.submit(filtered, selectedIds)
    }

    private fun updateNoMore() {
        val total = vm.total.value ?: 0
        val got = vm.items.value?.size ?: 0
        // Example: total 40 with 40 loaded ends paging. A total of 0 or null never sets no-more.
        refreshLayout.setNoMoreData(got >= total && total > 0)
    }

    private fun finishRefreshIfNeeded() {
        // True only once loading is false; a null value counts as still loading.
        val loading = vm.loading.value == false
        if (pendingRefresh && loading) {
            refreshLayout.finishRefresh(true)
            pendingRefresh = false
        }
        if (pendingLoadMore && loading) {
            refreshLayout.finishLoadMore(true)
            pendingLoadMore = false
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Example: a 2000 px tall screen gives a 1600 px sheet anchored to the bottom.
            val height = (context.resources.displayMetrics.heightPixels * 0.8).toInt()
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
            setGravity(Gravity.BOTTOM)
        }
    }

    private fun toast(msg: String) =
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
}
