/*
 * Shows the user's share groups in a paged list with pull-to-refresh and load-more, and lets them
 * create a new share. The Create button opens BookmarkShareDialog, which can open a
 * BookmarkPickerDialog; picks confirmed there are handed back to the share dialog through
 * currentShareDialog. Submitting the share dialog goes through the view model, and a saved group
 * opens ShareSuccessDialog. List data and the loading state come from the view model's LiveData.
 * The pendingRefresh and pendingLoadMore flags record which gesture started a load, so that only
 * that indicator is finished once loading is false.
 */
package com.jalvinor.browser.ui.share

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.jalvinor.browser.adapter.ShareGroupAdapter
import com.jalvinor.browser.common.Immersive
import com.jalvinor.browser.data.response.ShareGroupUi
import com.jalvinor.browser.databinding.ActivityShareBookmarkBinding
import com.jalvinor.browser.ui.dialog.BookmarkPickerDialog
import com.jalvinor.browser.ui.dialog.ShareGroupMenuPopup

/** 我的分享 + 新建分享 */
class ShareBookmarkActivity : AppCompatActivity() {

    private lateinit var vb: ActivityShareBookmarkBinding
    private val vm: ShareBookmarkViewModel by viewModels()
    private lateinit var adapter: ShareGroupAdapter

    /** 区分是 loadMore 还是 refresh 触发 */
    private var pendingLoadMore = false
    /**
     * The refresh listener sets one flag and clears the other. Only finishRefreshIfNeeded clears
     * them after that.
     */
    private var pendingRefresh = false

    /** 当前 BookmarkShareDialog 引用，便于选书签结果回写到弹层 */
    private var currentShareDialog: BookmarkShareDialog? = null

    /** 当前 BookmarkPickerDialog 引用，分享弹层关闭时需要 dismiss */
    private var currentPickerDialog: BookmarkPickerDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivityShareBookmarkBinding.inflate(layoutInflater)
        setContentView(vb.root)
        Immersive.install(this, true, true)

        vb.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // The early return blocks repeat taps while a share dialog is added, so only one share
        // dialog is open at a time.
        vb.btnCreate.setOnClickListener {
            // 新建分享 → 弹出创建弹层
            if (currentShareDialog?.isAdded == true) return@setOnClickListener
            val dialog = BookmarkShareDialog().apply {
                onSubmit = { name, picked ->
                    vm.saveShareGroup(requireContext(), name, picked) { ok, msg, newSg ->
                        if (ok) {
                            // A successful save that returns no group shows nothing, neither a
                            // success page nor a toast.
                            if (newSg != null) {
                                // 创建成功后直接弹出成功页
                                ShareSuccessDialog.newInstance(newSg, "分享成功")
                                    .show(supportFragmentManager, "share_success")
                            }
                        } else {
                            // The message is shown only on failure.
                            toast(msg)
                        }
                    }
                }
                // The picker is reused while the share dialog lives. Each time it opens, its
                // excluded ids and its onConfirm callback are replaced with ones built from the
                // current picks.
                onOpenPicker = { picked ->
                    val existing = currentPickerDialog
                    val pickerDialog = existing ?: BookmarkPickerDialog().also {
                        // The new picker is cached here and kept until the share dialog is
                        // dismissed.
                        currentPickerDialog = it
                    }
                    pickerDialog.setExcludedIds(picked.map { it.id })
                    pickerDialog.onConfirm = { added ->
                        currentShareDialog?.addPicked(added)
                    }
                    if (!pickerDialog.isAdded) {
                        pickerDialog.show(supportFragmentManager, "bookmark_picker")
                    } else {
                        // 已存在则重新显示
                        pickerDialog.dialog?.show()
                    }
                }
                // Closing the share dialog also closes the picker and clears both references, so
                // the next Create tap builds fresh dialogs.
                onDismissed = {
                    currentPickerDialog?.dismissAllowingStateLoss()
                    currentPickerDialog = null
                    currentShareDialog = null
                }
            }
            currentShareDialog = dialog
            dialog.show(supportFragmentManager, "bookmark_share")
            // 确保弹层已添加后再设置初始项
            supportFragmentManager.executePendingTransactions()
            // This runs only after the executePendingTransactions call above.
            dialog.setInitialFirst(null)
        }

        adapter = ShareGroupAdapter(
            { id -> vm.toggleExpand(id) },
            { anchor, ui -> showGroupMenu(anchor, ui) }
        )
        vb.recycler.layoutManager = LinearLayoutManager(this)
        vb.recycler.adapter = adapter

        vb.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pendingRefresh = true
                pendingLoadMore = false
                // Refresh clears the no-more-data state, so load-more works again after the list
                // had reached its end.
                vb.refreshLayout.setNoMoreData(false)
                vm.refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pendingLoadMore = true
                pendingRefresh = false
                vm.loadMore()
            }
        })

        // This observer and the loading observer may fire in either order. Both call
        // finishRefreshIfNeeded, and the first one to see loading as false finishes the indicator.
        vm.items.observe(this) { list ->
            adapter.submitList(list)
            val total = vm.total.value ?: 0
            // With a total of 20 and 20 items, there is no more data. A total of 0, or a null
            // total, never marks the end.
            vb.refreshLayout.setNoMoreData(list.size >= total && total > 0)
            finishRefreshIfNeeded()
            vb.emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
        vm.loading.observe(this) { loading ->
            if (!loading) finishRefreshIfNeeded()
        }

        // autoRefresh starts onRefresh, so the first load goes through the same flag handling as a
        // manual pull.
        vb.refreshLayout.autoRefresh()
    }

    /** 仅在 pendingRefresh / pendingLoadMore 标记时才 finishRefresh / finishLoadMore */
    private fun finishRefreshIfNeeded() {
        // A null loading value does not count as finished, so the indicator stays until loading is
        // explicitly false.
        if (pendingRefresh && vm.loading.value == false) {
            vb.refreshLayout.finishRefresh(true)
            pendingRefresh = false
        }
        if (pendingLoadMore && vm.loading.value == false) {
            vb.refreshLayout.finishLoadMore(true)
            pendingLoadMore = false
        }
    }

    private fun showGroupMenu(anchor: View, ui: ShareGroupUi) {
        val menu = ShareGroupMenuPopup(this).apply {
            // Copies the row's shareCode to the clipboard as plain text.
            onCopyCode = {
                val cm = getSystemService(ClipboardManager::class.java)
                cm.setPrimaryClip(ClipData.newPlainText("shareCode", ui.data.shareCode))
                Toast.makeText(this@ShareBookmarkActivity, "已复制分享码", Toast.LENGTH_SHORT).show()
            }
            onQrcode = {
                // 二维码：弹出成功弹层展示二维码
                ShareSuccessDialog.newInstance(ui.data, "二维码")
                    .show(supportFragmentManager, "share_success")
            }
            // The success flag is ignored, so the returned message is toasted whether or not the
            // delete succeeded.
            onDelete = {
                vm.deleteShareGroup(this@ShareBookmarkActivity, ui.data.id) { _, msg ->
                    toast(msg)
                }
            }
        }
        menu.showBelowRight(anchor)
    }

    /**
     * Short toast in this activity's context, used for view model messages.
     */
    private fun toast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
