/*
 * Caches nav items and share groups as one Gson JSON file in the app's private files directory.
 * read falls back to an empty LocalState when the file is missing or fails to parse. Each save
 * reads the whole state and replaces one field.
 */
package com.jalvinor.browser.data.local

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalvinor.browser.data.response.NavItem
import com.jalvinor.browser.data.response.ShareGroup
import java.io.File

/**
 * 本地书签/分享码数据缓存（简易实现，无加密）。
 */
class BookmarksLocalCache(
    private val context: Context,
    private val gson: Gson = Gson()
) {
    private val file = File(context.filesDir, "bookmarks_cache.json")

    fun read(): LocalState = if (!file.exists()) LocalState() else
        runCatching {
            val type = object : TypeToken<LocalState>() {}.type
            gson.fromJson<LocalState>(file.readText(), type)
        }.getOrElse { LocalState() }

    fun write(state: LocalState) {
        // Overwrites the whole file on every call.
        file.writeText(gson.toJson(state))
    }

    fun saveNav(nav: List<NavItem>) = write(read().copy(nav = nav))
    fun saveSharePages(pages: List<ShareGroup>) = write(read().copy(sharePages = pages))
}
