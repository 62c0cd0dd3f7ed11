/*
 * Eight on/off flags that choose which kinds of browser data to clear; by default only browse and
 * search history are on.
 */
package com.jalvinor.browser.ui.dialog

data class CleanOptions(
    var clearBrowseHistory: Boolean = true,
    var clearSearchHistory: Boolean = true,
    var clearPageCache: Boolean = false,
    var clearAppCache: Boolean = false,
    var clearFormData: Boolean = false,
    var clearCookies: Boolean = false,
    var clearLocalStorage: Boolean = false,
    var clearWebData: Boolean = false
)
