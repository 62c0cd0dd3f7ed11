/*
 * Loads, pages and edits a list of bookmark share groups for a screen, keeping the results in
 * LiveData. refresh and loadMore both go through load, which fetches one page from the share page
 * endpoint and either replaces or appends the groups. The loading flag keeps a second fetch from
 * starting while one is in flight. saveShareGroup and deleteShareGroup post to the server, show a
 * HUD during the request, patch items and total locally on success, and report the outcome through
 * a callback.
 */
package com.jalvinor.browser.ui.share

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.jalvinor.browser.data.remote.NetworkClient
import com.jalvinor.browser.data.request.ShareSaveReq
import com.jalvinor.browser.data.response.ApiResp
import com.jalvinor.browser.data.response.BookmarkItem
import com.jalvinor.browser.data.response.ShareBookmarkPage
import com.jalvinor.browser.data.response.ShareGroup
import com.jalvinor.browser.data.response.ShareGroupUi
import com.jalvinor.browser.ui.common.Hud
import java.io.IOException
import kotlinx.coroutines.launch

class ShareBookmarkViewModel : ViewModel() {

    /**
     * Always assigned a new list rather than mutated in place, so observers receive each change as
     * a fresh value.
     */
    val items = MutableLiveData<List<ShareGroupUi>>(emptyList())

    /**
     * Server-reported group count; loadMore compares it with the loaded size to decide whether
     * more pages exist, and save and delete adjust it locally.
     */
    val total = MutableLiveData(0)

    val loading = MutableLiveData(false)

    /**
     * One-based page number. loadMore bumps it before requesting, and load rolls it back if that
     * request fails.
     */
    var page = 1
    var limit = 20

    fun refresh() {
        page = 1
        load(reset = true)
    }

    fun loadMore() {
        if (loading.value == true) return
        val cur = items.value?.size ?: 0
        val tot = total.value ?: 0
        // Stops paging once every group is loaded; for example 20 loaded of a total of 20 means no
        // request is made.
        if (cur >= tot) { loading.value = false; return }
        page += 1
        load(reset = false)
    }

    fun toggleExpand(id: Long) {
        val list = items.value ?: return
        // Produces a copied list with only the matching group's expanded flag flipped, so the
        // assignment emits a new value.
        items.value = list.map {
            if (it.data.id == id) it.copy(expanded = !it.expanded) else it
        }
    }

    private fun load(reset: Boolean) {
        // A call made while a fetch is in flight returns here without requesting anything.
        if (loading.value == true) return
        loading.value = true
        viewModelScope.launch {
            val client = NetworkClient
            val params = mapOf("page" to page, "limit" to limit)
            runCatching {
                val response = client.api.get(client.absoluteUrl("server/bookmark/share/page"), params)
                if (response.isSuccessful) {
                    val body = response.body()?.string() ?: throw IOException("Empty response body")
                    client.gson.fromJson<ApiResp<ShareBookmarkPage>>(
                        body,
                        object : TypeToken<ApiResp<ShareBookmarkPage>>() {}.type
                    )
                } else {
                    // Non-2xx: report status line plus any error body text
                    val err = response.errorBody()?.string() ?: ""
                    throw IOException(
                        "HTTP ${response.code()} ${response.message()}" + if (err.isNotBlank()) " - $err" else ""
                    )
                }
            }.onSuccess { resp ->
                loading.value = false
                val pageData = resp.data
                // A non-zero code or missing data counts as failure; undoing the page bump means
                // the next loadMore asks for the same page again.
                if (resp.code != 0 || pageData == null) {
                    if (!reset) page -= 1
                    return@onSuccess
                }

                total.value = pageData.total

                // Every fetched group starts collapsed, including on append.
                val mapped = pageData.list.map { ShareGroupUi(it, expanded = false) }
                // Refresh replaces the list; loadMore appends, so 20 loaded plus a page of 20
                // gives 40.
                val newList = if (reset) mapped else (items.value ?: emptyList()) + mapped
                items.value = newList
            }.onFailure {
                loading.value = false
                // Network, HTTP or parse errors also undo the page bump for loadMore.
                if (!reset) page -= 1
            }
        }
    }

    // Request body for deleting a share group
    private data class DeleteReq(val id: Long)

    fun saveShareGroup(
        ctx: Context,
        name: String,
        bookmarks: List<BookmarkItem>,
        onResult: (ok: Boolean, msg: String, created: ShareGroup?) -> Unit
    ) {
        val cleanName = name.trim()
        if (cleanName.isEmpty()) { onResult(false, "名称不能为空", null); return }

        /**
         * Drops non-positive ids and duplicates, so bookmarks with ids 3, 0, 3, 5 send only 3 and
         * 5.
         */
        val ids = bookmarks.map { it.id }.filter { it > 0 }.distinct()
        if (ids.isEmpty()) { onResult(false, "至少选择一个书签", null); return }

        viewModelScope.launch {
            // The HUD goes up before the request, and the finally block takes it down on every
            // path.
            Hud.show(ctx, "正在创建分享…", false)
            try {
                val req = ShareSaveReq(cleanName, ids)
                val client = NetworkClient
                runCatching {
                    val response = client.api.post(client.absoluteUrl("server/bookmark/share/save"), req)
                    if (response.isSuccessful) {
                        val body = response.body()?.string() ?: throw IOException("Empty response body")
                        client.gson.fromJson<ApiResp<ShareGroup>>(
                            body,
                            object : TypeToken<ApiResp<ShareGroup>>() {}.type
                        )
                    } else {
                        // Non-2xx: report status line plus any error body text
                        val err = response.errorBody()?.string() ?: ""
                        throw IOException(
                            "HTTP ${response.code()} ${response.message()}" + if (err.isNotBlank()) " - $err" else ""
                        )
                    }
                }.onSuccess { resp ->
                    val ok = resp.code == 0 && resp.data != null
                    // The server's message wins when present; otherwise a default text is chosen
                    // by success.
                    val msg = resp.msg ?: if (ok) "创建成功" else "创建失败"
                    val created = resp.data
                    if (ok && created != null) {
                        // A null bookmark list becomes empty so the UI copy never holds null.
                        val safe = created.copy(bookmarkList = created.bookmarkList ?: emptyList())
                        val ui = ShareGroupUi(data = safe, expanded = false)
                        // The created group goes first, and any entry with the same id is removed
                        // so it is not listed twice.
                        items.value = listOf(ui) + (items.value ?: emptyList()).filter { it.data.id != safe.id }
                        val t = (total.value ?: 0)
                        total.value = t + 1
                    }
                    onResult(ok, msg, if (ok) resp.data else null)
                }.onFailure {
                    onResult(false, it.message ?: "请求失败", null)
                }
            } catch (e: Exception) {
                // Catches exceptions raised outside runCatching, such as from the onSuccess or
                // onFailure blocks or the result callback.
                onResult(false, e.message ?: "请求异常", null)
            } finally {
                Hud.dismiss()
            }
        }
    }

    fun deleteShareGroup(ctx: Context, id: Long, onResult: (ok: Boolean, msg: String) -> Unit) {
        // Non-positive ids are rejected without a request or HUD.
        if (id <= 0L) { onResult(false, "无效的分享ID"); return }
        viewModelScope.launch {
            Hud.show(ctx, "正在删除…", false)
            try {
                val req = DeleteReq(id)
                val client = NetworkClient
                runCatching {
                    val response = client.api.post(client.absoluteUrl("server/bookmark/share/delete"), req)
                    if (response.isSuccessful) {
                        val body = response.body()?.string() ?: throw IOException("Empty response body")
                        client.gson.fromJson<ApiResp<Any>>(
                            body,
                            object : TypeToken<ApiResp<Any>>() {}.type
                        )
                    } else {
                        // Non-2xx: report status line plus any error body text
                        val err = response.errorBody()?.string() ?: ""
                        throw IOException(
                            "HTTP ${response.code()} ${response.message()}" + if (err.isNotBlank()) " - $err" else ""
                        )
                    }
                }.onSuccess { resp ->
                    val ok = resp.code == 0
                    val msg = resp.msg ?: if (ok) "删除成功" else "删除失败"
                    if (ok) {
                        val cur = items.value ?: emptyList()
                        items.value = cur.filter { it.data.id != id }
                        val t = (total.value ?: 0)
                        // Clamped so a total of 0 stays 0 instead of going negative.
                        total.value = (t - 1).coerceAtLeast(0)
                    }
                    onResult(ok, msg)
                }.onFailure {
                    onResult(false, it.message ?: "请求失败")
                }
            } catch (e: Exception) {
                onResult(false, e.message ?: "请求异常")
            } finally {
                Hud.dismiss()
            }
        }
    }
}
