/*
 * Holds one immutable snapshot of the home screen's state; the defaults describe the screen before
 * any data arrives.
 */
package com.jalvinor.browser.ui.home

import com.jalvinor.browser.data.Shortcut
import com.jalvinor.browser.ui.settings.model.SearchEngine

data class HomeUiState(
    val language: String = "日本",
    val connected: Boolean = false,
    val searchText: String = "",
   val shortcuts: List<Shortcut> = emptyList(),
    val unreadCount: Int = 1,
    val searchEngine: SearchEngine = SearchEngine.BING,
)
