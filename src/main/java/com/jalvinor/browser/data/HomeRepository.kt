/*
 * Builds the home screen's tile list from cached navigation sites and share groups, and refreshes
 * those from the server. Every read goes through readLocal, and every result goes through
 * buildTiles, which orders tiles as nav sites, then share cards, then one final Add tile. As a
 * side effect, buildTiles rewrites the shared Constant.NODEDATA_LIST and Constant.NODEDATA
 * selection. Network replies are read as raw strings and parsed with Gson through a TypeToken.
 */
package com.jalvinor.browser.data

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.jalvinor.browser.constant.Constant
import com.jalvinor.browser.data.local.BookmarksLocalCache
import com.jalvinor.browser.data.local.LocalState
import com.jalvinor.browser.data.remote.NetworkClient
import com.jalvinor.browser.data.response.ApiResp
import com.jalvinor.browser.data.response.NavItem
import com.jalvinor.browser.data.response.ShareGroup
import com.jalvinor.browser.utils.FaviconResolver
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

class HomeRepository(
    private val context: Context,
    internal val local: BookmarksLocalCache = BookmarksLocalCache(context)
) {

    /**
     * Cached tiles are always emitted first. If the request fails, getOrNull yields null and the
     * flow ends after that single emission.
     */
    fun tilesLocalFirst(): Flow<List<HomeTile>> = flow {
        // 1) 本地快速出首屏
        val cached = readLocal()
        emit(buildTiles(cached))

        // 2) 远程拉取
        val navRes = runCatching {
            val url = NetworkClient.absoluteUrl("server/bookmark/index/nav")
            val resp = NetworkClient.api.get(url, emptyMap())
            if (resp.isSuccessful) {
                val raw = resp.body()?.string() ?: throw IOException("Empty response body")
                val type = object : TypeToken<ApiResp<List<NavItem>>>() {}.type
                NetworkClient.gson.fromJson<ApiResp<List<NavItem>>>(raw, type)
            } else {
                val err = resp.errorBody()?.string().orEmpty()
                throw IOException("HTTP ${resp.code()} ${resp.message()}" + (if (err.isNotBlank()) " - $err" else ""))
            }
        }.getOrNull()

        val navNew = navRes?.data.orEmpty()
            .sortedBy { it.sort } // 按后端给的顺序

        // A refreshed list is saved and re-emitted with the cached share pages only when it is
        // non-empty and not equal to the cached list. An empty server reply never clears the
        // cache.
        if (navNew.isNotEmpty() && navNew != cached.nav) {
            local.saveNav(navNew)
            // 3) 合并发射
            val newData = LocalState(navNew, cached.sharePages)
            emit(buildTiles(newData))
        }
    }

    /** 读取本地数据并返回最新 tiles */
    suspend fun loadTiles(): List<HomeTile> = withContext(Dispatchers.IO) {
        buildTiles(readLocal())
    }

    /** 直接走网络：填充提取码成功后写入本地；成功返回最新 tiles */
    suspend fun addByShareCode(shareCode: String): List<HomeTile> = withContext(Dispatchers.IO) {
        val req = ShareFillReq(shareCode)
        // Any transport, HTTP or parsing failure collapses into IllegalStateException("network
        // error"), so the IOException text never reaches the caller. A reply with a non-zero code
        // throws IllegalArgumentException carrying the server message.
        val res = runCatching {
            val url = NetworkClient.absoluteUrl("server/bookmark/share/fill")
            val resp = NetworkClient.api.post(url, req)
            if (resp.isSuccessful) {
                val raw = resp.body()?.string()
                    ?: throw IOException("Empty response body")
                val type = object : TypeToken<ApiResp<ShareGroup>>() {}.type
                NetworkClient.gson.fromJson<ApiResp<ShareGroup>>(raw, type)
            } else {
                val err = resp.errorBody()?.string().orEmpty()
                throw IOException(
                    "HTTP ${resp.code()} ${resp.message()}" +
                            if (err.isNotBlank()) " - $err" else ""
                )
            }
        }.getOrNull() ?: throw IllegalStateException("network error")

        if (res.code != 0) {
            throw IllegalArgumentException(res.msg ?: "add failed")
        }
        val newGroup = res.data ?: throw IllegalStateException("empty data")

        // distinctBy keeps the first occurrence. With cached ids [3, 5] and a new group with id 5,
        // the result is [3, 5], and the old copy of 5 stays instead of the new one.
        val cached = readLocal()

        // 去重合并：按 id 去重
        val merged = (cached.sharePages + newGroup)
            .distinctBy { it.id }

        // 写本地
        local.saveSharePages(merged)

        // 返回最新 tiles
        buildTiles(cached.copy(sharePages = merged))
    }

    /**
     * An unknown pageId leaves the list unchanged, but it is still saved and the tiles are
     * rebuilt.
     */
    suspend fun deleteSharePage(pageId: Long): List<HomeTile> = withContext(Dispatchers.IO) {
        val cached = readLocal()
        val merged = cached.sharePages.filter { it.id != pageId }
        local.saveSharePages(merged)
        buildTiles(cached.copy(sharePages = merged))
    }

    // ------- 内部工具 -------

    private suspend fun readLocal(): LocalState = withContext(Dispatchers.IO) {
        local.read()
    }

    private suspend fun buildTiles(data: LocalState): List<HomeTile> = withContext(Dispatchers.IO) {
        // 把 I/O（favicon 解析）放在 IO 线程，减少卡顿
        // 网站图标：保持原顺序（NavItem 已有 icon 字段）
        val navTiles = supervisorScope {
            // awaitAll returns results in the order of the list, so the nav order sorted in
            // tilesLocalFirst is kept.
            data.nav.map { item -> async { HomeTile.NavSite(item, item.icon) } }.awaitAll()
        } // List<HomeTile.NavSite>

        // 分享卡片：favicon 解析并保持原顺序
        val shareTiles = supervisorScope {
            data.sharePages.map { sharePage ->
                async {
                    // 提取该分享下子节点非空的 NodeData（tunnelVO 或 children 为空时为 null）
                    val dynamicNds = sharePage.tunnelVO
                        ?.children
                        ?.filter { !it.children.isNullOrEmpty() }

                    // 生成该卡片的图标列表
                    val iconUrls = sharePage.bookmarkList
                        .take(4)
                        .map { item ->
                            runCatching { FaviconResolver.getFaviconUrl(item.url, 48) }.getOrNull()
                        }

                    val tile = HomeTile.SharePage(sharePage, iconUrls)
                    tile to dynamicNds // 返回该卡片对应的 nds，后续用“最后一组”即可
                }
            }.awaitAll()
        }.also { results ->
            val listNds = results.mapNotNull { it.second }
            // Cards without node children are skipped, so the list comes from the last card that
            // has them. If no card has them, it is null.
            Constant.NODEDATA_LIST = listNds.lastOrNull()
            val nodeId = loadNodeId()
            // 若当前没有选择过节点，则尝试按 id 命中
            if (Constant.NODEDATA == null && nodeId != -1) {
                Constant.NODEDATA_LIST
                    ?.flatMap { it.children.orEmpty() }
                    ?.find { it.id == nodeId }
                    ?.let { Constant.NODEDATA = it }
            }

            if (Constant.NODEDATA_LIST != null) {
                // If the current selection is missing from every group's children, a random child
                // of the first group is chosen. Rebuilds can therefore change the selection, and
                // it stays null if the first group has no children.
                if (Constant.NODEDATA == null || Constant.NODEDATA_LIST!!
                        .all { nd -> nd.children.orEmpty().all { it.id != Constant.NODEDATA?.id } }
                ) {
                    // 兜底：从第一个国家的子节点中随机选一个
                    Constant.NODEDATA = Constant.NODEDATA_LIST!!.firstOrNull()
                        ?.children.orEmpty().randomOrNull()
                }
            } else {
                // Without a node list, any previous selection is cleared.
                Constant.NODEDATA = null
            }
        }.map {
            it.first
        }

        // 顺序：网站、分享、加号
        navTiles + shareTiles + HomeTile.Add


    }

    /**
     * Returns -1 when "NODEDATA_ID" was never written to "app_prefs".
     */
    private fun loadNodeId(): Int {
        val sharedPreferences = context
            .getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        return sharedPreferences.getInt("NODEDATA_ID", -1)
    }
}
