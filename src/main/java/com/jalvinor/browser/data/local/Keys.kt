/*
 * Defines typed DataStore preference keys, mostly Boolean switches plus one String and one Int.
 * Each key is matched by its name string, so changing a name string stops the key from finding
 * values already stored under the old name.
 */
package com.jalvinor.browser.data.local

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * 所有 DataStore Key。
 */
object Keys {
    // ── 设置 ──
    val KEEP_SCREEN_ON = booleanPreferencesKey("keep_screen_on")
    /**
     * The stored name differs from the constant name, so search by the string when tracing where
     * this is persisted.
     */
    val FOLLOW_SYSTEM = booleanPreferencesKey("follow_system_dark")

    val ALLOW_WINDOW = booleanPreferencesKey("allow_window_open")
    val DISABLE_COOKIES = booleanPreferencesKey("disable_cookies")
    val DISABLE_JS = booleanPreferencesKey("disable_js")
    val FORCE_ZOOM = booleanPreferencesKey("force_zoom")
    val AD_BLOCK = booleanPreferencesKey("ad_block_enabled")
    val AGGRESSIVE = booleanPreferencesKey("aggressive_block")
    val BLOCK_PAGE_POPUP = booleanPreferencesKey("block_page_popup")
    val SEARCH_ENGINE = stringPreferencesKey("search_engine")
    /**
     * This Int key has no range check or default here.
     */
    val TEXT_ZOOM = intPreferencesKey("text_zoom_percent")
    val NO_IMAGE = booleanPreferencesKey("no_image_enabled")
    val TRANSLATE = booleanPreferencesKey("translate_enabled")
}
