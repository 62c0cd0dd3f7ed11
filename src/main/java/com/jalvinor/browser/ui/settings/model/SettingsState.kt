/*
 * Immutable browser settings snapshot covering display, page behaviour, ad blocking and search,
 * with defaults for any omitted field.
 */
package com.jalvinor.browser.ui.settings.model

data class SettingsState(
    val keepScreenOn: Boolean = false,
    val followSystemDark: Boolean = false,

    val allowWindowOpen: Boolean = true,
    val disableCookies: Boolean = false,
    val disableJs: Boolean = false,
    val forceZoom: Boolean = false,

    val adBlockEnabled: Boolean = true,
    val aggressiveBlock: Boolean = false,
    val blockPagePopup: Boolean = false,

    val searchEngine: SearchEngine = SearchEngine.BAIDU
) {
    /**
     * Derived on each read, so it always tracks searchEngine and is left out of equals and copy.
     */
    val searchEngineName: String get() = searchEngine.displayName
}
