/*
 * Shows a paged bookmark list that can be pulled to refresh, paged, reordered by drag,
 * multi-selected and deleted, and hands a chosen URL back to the caller as the activity result.
 * BookmarkViewModel holds all list, total, selection, select-mode and loading state. The activity
 * observes its LiveData and pushes changes into the adapter and the refresh layout. A refresh or
 * load-more sets one of two pending flags, and finishRefreshIfNeeded closes the matching spinner
 * only once loading reports false.
 */
package com.jalvinor.browser.ui.bookmark

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalvinor.browser.adapter.BookmarkAdapter
import com.jalvinor.browser.common.Immersive
import com.jalvinor.browser.data.response.BookmarkItem
import com.jalvinor.browser.databinding.ActivityBookmarkBinding
import com.jalvinor.browser.ui.dialog.BookmarkActionPopup
import com.jalvinor.browser.ui.dialog.BookmarkEditDialog

class BookmarkActivity : AppCompatActivity() {

    private lateinit var vb: ActivityBookmarkBinding

    private val vm: BookmarkViewModel by viewModels()

    private lateinit var adapter: BookmarkAdapter

    private lateinit var touchHelper: ItemTouchHelper

    /**
     * True from the start of a pull-to-refresh until its header is finished; the refresh and
     * load-more listeners always set one flag and clear the other.
     */
    private var pendingRefresh = false

    private var pendingLoadMore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        vb = ActivityBookmarkBinding.inflate(layoutInflater)
        setContentView(vb.root)

        Immersive.install(this, true, true)

        vb.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        vb.btnAdd.setOnClickListener {
            val dialog = BookmarkEditDialog.newInstance(null, "http://")
            dialog.onConfirm = { title, url ->
                vm.saveBookmark(title, url) { _, msg ->
                    vm.loadFirstPage()
                    // The save callback's first argument is ignored; the list reloads from the
                    // first page and the message is shown either way.
                    toast(msg)
                }
            }
            dialog.show(supportFragmentManager, "bookmark_edit")
        }

        vb.btnSelect.setOnClickListener { vm.enterSelectMode() }
        vb.btnDone.setOnClickListener {
            // 退出时提交排序 + 选中状态
            vm.submitReorderAndSelection()
            vm.exitSelectMode()
        }

        // The adapter reads select mode and selection through these lambdas on each call, so it
        // keeps no copy of that state. touchHelper is assigned further down in onCreate, before
        // any drag can be requested.
        adapter = BookmarkAdapter(
            inSelect = { vm.inSelectMode.value == true },
            isSelected = { id -> vm.selectedIds.contains(id) },
            onToggle = { id ->
                vm.toggleSelect(id)
                adapter.notifySelectionChanged()
            },
            onItemClick = { item ->
                if (vm.inSelectMode.value == true) {
                    vm.toggleSelect(item.id)
                    adapter.notifySelectionChanged()
                } else {
                    // The caller reads the picked URL from the "HISTORY_URL" extra.
                    setResult(Activity.RESULT_OK, Intent().putExtra("HISTORY_URL", item.url))
                    finish()
                }
            },
            onLongAnchor = { anchor, item -> showItemMenu(anchor, item) },
            askDrag = { vh -> touchHelper.startDrag(vh) }
        )

        vb.recycler.layoutManager = LinearLayoutManager(this)
        vb.recycler.adapter = adapter
        vb.recycler.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        touchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
        ) {
            override fun isLongPressDragEnabled(): Boolean = false // 拖拽只由适配器回调触发

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Moves are applied to the view model's list as they happen; dragging row 2 onto
                // row 0 calls reorder(2, 0). Returning true accepts the move.
                vm.reorder(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
                return true
            }

            // Swipe directions are 0, so this is never reached.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
        })
        touchHelper.attachToRecyclerView(vb.recycler)

        // SmartRefresh
        vb.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pendingRefresh = true
                pendingLoadMore = false
                // Clears a previous no-more-data state so the footer can load again after the list
                // restarts.
                vb.refreshLayout.setNoMoreData(false)
                vm.loadFirstPage()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pendingLoadMore = true
                pendingRefresh = false
                vm.loadNextPage()
            }
        })

        // 底栏操作
        vb.btnSelectAll.setOnClickListener {
            vm.selectAll()
            adapter.notifySelectionChanged()
        }

        vb.btnDelete.setOnClickListener {
            // 删除选中项（本地）
            vm.deleteSelectedLocal()
            // Redraws every row after the local delete.
            adapter.notifyDataSetChanged()
        }

        // 观察数据
        vm.items.observe(this) { data ->
            adapter.submitList(data)

            // SmartRefresh：无更多数据
            val total = vm.total.value ?: 0
            // With total 25 and 25 items loaded, loading more stops. A total of 0 never marks the
            // end, so the footer stays active.
            vb.refreshLayout.setNoMoreData(data.size >= total && total > 0)

            // Called here and from the loading observer, so the spinner closes whichever of the
            // two emissions arrives last.
            finishRefreshIfNeeded()
        }

        vm.toastMsg.observe(this) { msg -> msg?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() } }

        vm.inSelectMode.observe(this) { inSelect ->
            vb.btnSelect.visibility = if (inSelect) View.GONE else View.VISIBLE
            vb.btnAdd.visibility = if (inSelect) View.GONE else View.VISIBLE
            vb.btnDone.visibility = if (inSelect) View.VISIBLE else View.GONE

            vb.bottomBar.visibility = if (inSelect) View.VISIBLE else View.GONE
            // Rebinds every row so each one redraws for the current select-mode value.
            adapter.notifyDataSetChanged()
        }

        // 加载结束时收起刷新/加载更多
        vm.loading.observe(this) {
            if (!it) finishRefreshIfNeeded()
        }

        // 初次加载
        vb.refreshLayout.autoRefresh()
    }

    private fun finishRefreshIfNeeded() {
        // The loading LiveData must already hold a value here, since !! throws on null.
        if (pendingRefresh && !vm.loading.value!!) {
            vb.refreshLayout.finishRefresh(true)
            pendingRefresh = false
        }
        if (pendingLoadMore && !vm.loading.value!!) {
            vb.refreshLayout.finishLoadMore(true)
            pendingLoadMore = false
        }
    }

    private fun showItemMenu(anchor: View, item: BookmarkItem) {
        val popup = BookmarkActionPopup(this).apply {
            onEdit = {
                // 编辑：进入选择模式
                vm.enterSelectMode()
            }
            // Goes through the shared selection: this item's id is toggled, then
            // deleteSelectedRemote acts on the selection.
            onDelete = {
                // 单条删除
                vm.toggleSelect(item.id)
                vm.deleteSelectedRemote()
            }
            onCopy = {
                val cm = getSystemService(ClipboardManager::class.java)
                cm.setPrimaryClip(ClipData.newPlainText(item.title, item.url))
                Toast.makeText(this@BookmarkActivity, "已复制链接", Toast.LENGTH_SHORT).show()
            }
            // Sets the result with the background flag but does not finish, so the result is
            // delivered only when the activity later closes.
            onOpenBg = {
                setResult(Activity.RESULT_OK, Intent().putExtra("HISTORY_URL", item.url)
                    .putExtra("EXTRA_IS_BACKGROUND", true)
                )
            }
        }
        popup.showAtAnchor(anchor)
    }

    /**
     * Short toast helper used by the save callback.
     */
    private fun toast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}
