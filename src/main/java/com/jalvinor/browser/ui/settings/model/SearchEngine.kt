/*
 * Search engine choices with user-facing labels; fromValue returns BAIDU for null or unrecognised
 * names.
 */
package com.jalvinor.browser.ui.settings.model

enum class SearchEngine(val displayName: String) {
    BAIDU("百度"),
    BING("必应"),
    GOOGLE("Google");

    companion object {
        fun fromValue(v: String?) = entries.firstOrNull { it.name == v } ?: BAIDU
    }
}
