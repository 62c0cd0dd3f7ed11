/*
 * Holds a paged bookmark list and a multi-select state for a screen, loading pages from the
 * server, deleting selected entries remotely or locally, saving new bookmarks and reordering
 * items. fetch is the single loader: loadFirstPage resets page to 1 and replaces items,
 * loadNextPage advances page and appends, and a failed append steps page back. Selection lives in
 * the plain selectedIds set, so every change to it bumps selectionTick to make observers re-read
 * it. Network calls run on viewModelScope and report results through LiveData fields, toastMsg, or
 * the callback given to saveBookmark.
 */
package com.jalvinor.browser.ui.bookmark

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.jalvinor.browser.data.remote.NetworkClient
import com.jalvinor.browser.data.request.BookMarkReq
import com.jalvinor.browser.data.response.ApiResp
import com.jalvinor.browser.data.response.BookmarkItem
import com.jalvinor.browser.data.response.BookmarkPage
import java.io.IOException
import kotlinx.coroutines.launch

class BookmarkViewModel : ViewModel() {
    /**
     * Grows by appending each fetched page; it is replaced outright on a reset load, a remote
     * delete, a local delete or a reorder.
     */
    val items = MutableLiveData<List<BookmarkItem>>(emptyList())
    /**
     * Server-reported item count; loadNextPage compares the loaded size against it, so while it is
     * 0 no next page is requested.
     */
    val total = MutableLiveData(0)
    val loading = MutableLiveData(false)

    // 选择模式相关的 UI 状态
    val inSelectMode = MutableLiveData(false)
    /**
     * Not observable by itself; insertion order is kept, so the id list sent on remote delete
     * follows selection order.
     */
    val selectedIds = linkedSetOf<Long>()
    val selectionTick = MutableLiveData(0) // 每次选择集合发生变化时递增，通知视图刷新

    // 用于通知 UI 的 Toast 数据
    val toastMsg = MutableLiveData<String?>()

    /**
     * 1-based page number sent to the server; it is advanced before an append and restored when
     * that append fails.
     */
    var page = 1
    var limit = 20

    // 发送一次性提示消息
    private fun postToast(msg: String) {
        // postValue can be called from any thread, but if several messages are posted before the
        // main thread delivers them, observers see only the last one.
        toastMsg.postValue(msg)
    }

    fun loadFirstPage() {
        page = 1
        fetch(reset = true)
    }

    fun loadNextPage() {
        val current = items.value ?: emptyList()
        // Example: with 40 items loaded and total 40, no request is made and loading is just
        // cleared.
        if (current.size >= (total.value ?: 0)) { loading.value = false; return }
        page++
        fetch(reset = false)
    }

    /**
     * Builds the request from the current page and limit fields, so callers must set page before
     * calling; reset decides whether the results replace or extend items.
     */
    private fun fetch(reset: Boolean) {
        loading.value = true
        viewModelScope.launch {
            runCatching {
                val url = NetworkClient.absoluteUrl("server/bookmark/page")
                val resp = NetworkClient.api.get(url, mapOf("page" to page, "limit" to limit))
                if (!resp.isSuccessful) {
                    val err = resp.errorBody()?.string().orEmpty()
                    // The error text is the status code and reason, plus the error body after " -
                    // " when that body is not blank.
                    throw IOException("HTTP ${resp.code()} ${resp.message()}" + if (err.isNullOrBlank()) "" else " - $err")
                }
                val bodyStr = resp.body()?.string() ?: throw IOException("Empty response body")
                // The anonymous TypeToken subclass keeps the generic ApiResp<BookmarkPage> type
                // available to Gson at runtime.
                val t = object : TypeToken<ApiResp<BookmarkPage>>() {}.type
                NetworkClient.gson.fromJson<ApiResp<BookmarkPage>>(bodyStr, t)
            }.onSuccess { body ->
                loading.value = false
                val list = body.data?.list ?: emptyList()
                if (body.code == 0) {
                    // When the server omits total, the size of this page is used instead.
                    total.value = body.data?.total ?: list.size
                    items.value = if (reset) list else ((items.value ?: emptyList()) + list)
                } else {
                    // 把服务端的开小差信息弹出来
                    val friendly = body.msg?.takeIf { it.isNotBlank() } ?: "服务器开小差了（code=${body.code}）"
                    println("Bookmark VM: server error code=${body.code}, msg=${body.msg}")
                    // Undoes the increment from loadNextPage so the same page is requested next
                    // time.
                    if (!reset) page--
                    postToast(friendly)
                }
            }.onFailure { e ->
                loading.value = false
                println("Bookmark VM: ${e.message}")
                if (!reset) page--
                // 网络/解析异常也给个友好提示
                val friendly = e.message?.takeIf { it.isNotBlank() } ?: "网络异常，请稍后重试"
                postToast(friendly)
            }
        }
    }

    // 远端删除选中书签（服务器返回 true 才在本地移除）
    fun deleteSelectedRemote() {
        if (selectedIds.isEmpty()) {
            postToast("请先选择要删除的书签")
            return
        }
        // Copies the selection so later toggles do not change which ids are sent or removed.
        val ids = selectedIds.toList()
        loading.value = true
        viewModelScope.launch {
            runCatching {
                val url = NetworkClient.absoluteUrl("server/bookmark/delete")
                val resp = NetworkClient.api.post(url, DeleteReq(ids))
                if (!resp.isSuccessful) {
                    val err = resp.errorBody()?.string().orEmpty()
                    throw IOException("HTTP ${resp.code()} ${resp.message()}" + if (err.isNullOrBlank()) "" else " - $err")
                }
                val bodyStr = resp.body()?.string() ?: throw IOException("Empty response body")
                val t = object : TypeToken<ApiResp<Boolean>>() {}.type
                NetworkClient.gson.fromJson<ApiResp<Boolean>>(bodyStr, t)
            }.onSuccess { body ->
                loading.value = false
                // Only a zero code together with a true data flag counts as deleted; anything else
                // leaves items and selection as they were.
                if (body.code == 0 && body.data == true) {
                    // 本地移除已删除的书签
                    val removeSet = ids.toHashSet()
                    val newList = (items.value ?: emptyList()).filter { it.id !in removeSet }
                    items.value = newList
                    // Subtracts without going below zero: total 5 with 3 deleted gives 2, and
                    // total 2 with 3 deleted gives 0.
                    total.value = (total.value ?: 0).coerceAtLeast(ids.size) - ids.size
                    selectedIds.clear()
                    inSelectMode.value = false
                    selectionTick.value = (selectionTick.value ?: 0) + 1
                    postToast("已删除 ${ids.size} 条书签")
                } else {
                    val friendly = body.msg?.takeIf { it.isNotBlank() } ?: "删除失败（code=${body.code}）"
                    postToast(friendly)
                }
            }.onFailure { e ->
                loading.value = false
                val friendly = e.message?.takeIf { it.isNotBlank() } ?: "网络异常，删除失败"
                postToast(friendly)
            }
        }
    }

    // 保存书签
    fun saveBookmark(title: String, url: String, onResult: (Boolean, String) -> Unit) {
        val t = title.trim()
        val u = url.trim()
        if (t.isEmpty() || u.isEmpty()) {
            onResult(false, "标题或链接为空")
            return
        }
        viewModelScope.launch {
            val resp = runCatching {
                val r = NetworkClient.api.post(
                    NetworkClient.absoluteUrl("server/bookmark/save"),
                    BookMarkReq(id = 0, title = t, url = u)
                )
                if (!r.isSuccessful) {
                    val err = r.errorBody()?.string().orEmpty()
                    throw IOException("HTTP ${r.code()} ${r.message()}" + if (err.isNullOrBlank()) "" else " - $err")
                }
                val bodyStr = r.body()?.string() ?: throw IOException("Empty response body")
                val type = object : TypeToken<ApiResp<Any>>() {}.type
                NetworkClient.gson.fromJson<ApiResp<Any>>(bodyStr, type)
            }.getOrNull()
            val success = resp?.code == 0
            // A server message is preferred over the default text whether or not the save
            // succeeded.
            val msg = resp?.msg ?: if (success) "保存成功" else "保存失败"
            // 这里由调用方决定是否走 toast 或 showError，VM 不直接强制提示
            onResult(success, msg)
        }
    }

    // ===== 选择模式 UI 逻辑 =====
    fun enterSelectMode() {
        inSelectMode.value = true
        selectedIds.clear()
        dispatchSelectionChanged()
    }

    // 在修改 selectedIds 后调用，通知选择集合变化
    private fun dispatchSelectionChanged() {
        // 使用递增式值，保证即使 selectedIds 内容相同也能触发
        selectionTick.value = (selectionTick.value ?: 0) + 1
    }

    fun toggleSelect(id: Long) {
        if (selectedIds.contains(id)) selectedIds.remove(id) else selectedIds.add(id)
        dispatchSelectionChanged()
    }

    fun selectAll() {
        selectedIds.clear()
        // Selects only the ids of items loaded so far, not every item counted in total.
        selectedIds.addAll((items.value ?: emptyList()).map { it.id })
        dispatchSelectionChanged()
    }

    fun exitSelectMode() {
        inSelectMode.value = false
        selectedIds.clear()
        dispatchSelectionChanged()
    }

    // 本地删除（非远端 API）
    fun deleteSelectedLocal() {
        if (selectedIds.isEmpty()) return
        // Changes neither total nor inSelectMode, unlike the remote delete.
        val list = (items.value ?: emptyList()).filter { it.id !in selectedIds }
        items.value = list
        selectedIds.clear()
        dispatchSelectionChanged()
    }

    fun reorder(from: Int, to: Int) {
        val list = items.value?.toMutableList() ?: return
        // Both indices are checked against the list before removal; moving A from 0 to 2 in [A, B,
        // C] gives [B, C, A].
        if (from !in list.indices || to !in list.indices) return
        val item = list.removeAt(from)
        list.add(to, item)
        items.value = list
    }

    fun submitReorderAndSelection() {
        val ordered = items.value?.map { it.id }
        // Only prints the current order and selection; nothing is sent to the server.
        println("submit -> order=$ordered, selected=$selectedIds")
    }
}
