/*
 * Persists browser settings in one Preferences DataStore and exposes them as Context extensions.
 * Flows re-emit on every store change, suspend reads take the first emission, and each suspend
 * setter writes one key in its own edit. The non-suspending "Now" helpers go through SettingsQuick
 * instead. Every read substitutes a default for an absent key, so an empty store yields defaults
 * without writing anything. toSettingsState builds the settings snapshot, while text zoom,
 * no-image and translate stay outside it and are read through their own functions.
 */
package com.jalvinor.browser.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.jalvinor.browser.ui.settings.model.SearchEngine
import com.jalvinor.browser.ui.settings.model.SettingsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The top-level preferencesDataStore delegate gives one DataStore per process for the file named
 * "settings". Every helper below goes through this property, because opening a second DataStore on
 * the same file is an error.
 */
val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/**
 * Emits a fresh SettingsState whenever any key in the store changes, including keys that
 * SettingsState does not hold.
 */
fun Context.settingsFlow(): Flow<SettingsState> = settingsDataStore.data.map { it.toSettingsState() }

suspend fun Context.setKeepScreenOn(v: Boolean) =
    settingsDataStore.edit { it[Keys.KEEP_SCREEN_ON] = v }

suspend fun Context.setFollowSystem(v: Boolean) =
    settingsDataStore.edit { it[Keys.FOLLOW_SYSTEM] = v }

suspend fun Context.setAllowWindow(v: Boolean) =
    settingsDataStore.edit { it[Keys.ALLOW_WINDOW] = v }

suspend fun Context.setDisableCookies(v: Boolean) =
    settingsDataStore.edit { it[Keys.DISABLE_COOKIES] = v }

suspend fun Context.setDisableJs(v: Boolean) =
    settingsDataStore.edit { it[Keys.DISABLE_JS] = v }

suspend fun Context.setForceZoom(v: Boolean) =
    settingsDataStore.edit { it[Keys.FORCE_ZOOM] = v }

suspend fun Context.setAdBlock(v: Boolean) =
    settingsDataStore.edit { it[Keys.AD_BLOCK] = v }

suspend fun Context.setAggressive(v: Boolean) =
    settingsDataStore.edit { it[Keys.AGGRESSIVE] = v }

suspend fun Context.setBlockPagePopup(v: Boolean) =
    settingsDataStore.edit { it[Keys.BLOCK_PAGE_POPUP] = v }

/**
 * Stores the constant's name rather than an ordinal, so reordering constants keeps saved choices
 * intact.
 */
suspend fun Context.setSearchEngine(e: SearchEngine) =
    settingsDataStore.edit { it[Keys.SEARCH_ENGINE] = e.name }

// Text zoom percentage (User preference). 100 = default.
suspend fun Context.getTextZoomPercent(): Int =
    settingsDataStore.data.map { it[Keys.TEXT_ZOOM] ?: 100 }.first()

/**
 * Clamps before writing, e.g. 250 stores 200 and 30 stores 50; textZoomFlow and getTextZoomPercent
 * do not clamp again on read.
 */
suspend fun Context.setTextZoomPercent(percent: Int) {
    val coerced = percent.coerceIn(50, 200)
    settingsDataStore.edit { it[Keys.TEXT_ZOOM] = coerced }
}

// -------------------- Browser ad-block simple toggle & flows --------------------

fun Context.textZoomFlow(): Flow<Int> =
    settingsDataStore.data.map { it[Keys.TEXT_ZOOM] ?: 100 }

/**
 * An absent key reads as the SettingsState default, matching the settings snapshot.
 */
fun Context.adBlockEnabledFlow(): Flow<Boolean> =
    settingsDataStore.data.map { it[Keys.AD_BLOCK] ?: SettingsState().adBlockEnabled }

/**
 * Reads only the current value. With the key absent it returns the SettingsState default.
 */
suspend fun Context.isAdBlockEnabled(): Boolean = adBlockEnabledFlow().first()

suspend fun Context.setAdBlockEnabled(enabled: Boolean) = setAdBlock(enabled)

/**
 * Returns the value it just wrote: stored true writes and returns false. An absent key is first
 * read as the SettingsState default, then inverted.
 */
suspend fun Context.toggleAdBlock(): Boolean {
    val now = isAdBlockEnabled()
    setAdBlock(!now)
    return !now
}

/**
 * An absent key reads as false here, taken directly rather than from SettingsState.
 */
fun Context.aggressiveBlockFlow(): Flow<Boolean> =
    settingsDataStore.data.map { it[Keys.AGGRESSIVE] ?: false }

suspend fun Context.isAggressiveBlock(): Boolean = aggressiveBlockFlow().first()

fun Context.blockPagePopupFlow(): Flow<Boolean> =
    settingsDataStore.data.map { it[Keys.BLOCK_PAGE_POPUP] ?: false }

suspend fun Context.isBlockPagePopup(): Boolean = blockPagePopupFlow().first()

fun Context.searchEngineFlow(): Flow<SearchEngine> =
    settingsDataStore.data.map {
        // Unset, or a name no constant has any more, falls back to the first declared constant.
        SearchEngine.fromValue(it[Keys.SEARCH_ENGINE])
    }

suspend fun Context.getSearchEngine(): SearchEngine =
    searchEngineFlow().first()

// -------------------- No-image (no pictures) toggle --------------------

fun Context.noImageEnabledFlow(): Flow<Boolean> =
    settingsDataStore.data.map { it[Keys.NO_IMAGE] ?: false }

/**
 * toSettingsState never reads NO_IMAGE, so this value is exposed only through these no-image
 * helpers.
 */
suspend fun Context.isNoImageEnabled(): Boolean = noImageEnabledFlow().first()

suspend fun Context.setNoImageEnabled(enabled: Boolean) {
    settingsDataStore.edit { prefs -> prefs[Keys.NO_IMAGE] = enabled }
}

/**
 * Same pattern as toggleAdBlock: an absent key reads false, so the first toggle stores and returns
 * true.
 */
suspend fun Context.toggleNoImage(): Boolean {
    val now = isNoImageEnabled()
    setNoImageEnabled(!now)
    return !now
}

// -------------------- Translate on/off toggle --------------------

fun Context.translateEnabledFlow(): Flow<Boolean> =
    settingsDataStore.data.map { it[Keys.TRANSLATE] ?: false }

/**
 * TRANSLATE is likewise outside SettingsState; an absent key reads false.
 */
suspend fun Context.isTranslateEnabled(): Boolean = translateEnabledFlow().first()

suspend fun Context.setTranslateEnabled(enabled: Boolean) {
    settingsDataStore.edit { prefs -> prefs[Keys.TRANSLATE] = enabled }
}

suspend fun Context.toggleTranslate(): Boolean {
    val now = isTranslateEnabled()
    setTranslateEnabled(!now)
    return !now
}

// Non-suspending quick reads and writes (fast path uses SettingsQuick)
fun Context.adBlockEnabledNow(): Boolean {
    // SettingsQuick.init runs before every quick read or write, so no caller has to initialise
    // SettingsQuick first.
    SettingsQuick.init(this)
    return SettingsQuick.adBlockEnabled()
}

fun Context.setAdBlockEnabledNow(enabled: Boolean) {
    SettingsQuick.init(this)
    SettingsQuick.setAdBlockEnabled(this, enabled)
}

fun Context.noImageEnabledNow(): Boolean {
    SettingsQuick.init(this)
    return SettingsQuick.noImageEnabled()
}

fun Context.setNoImageEnabledNow(enabled: Boolean) {
    SettingsQuick.init(this)
    SettingsQuick.setNoImageEnabled(this, enabled)
}

fun Context.translateEnabledNow(): Boolean {
    SettingsQuick.init(this)
    return SettingsQuick.translateEnabled()
}

fun Context.setTranslateEnabledNow(enabled: Boolean) {
    SettingsQuick.init(this)
    SettingsQuick.setTranslateEnabled(this, enabled)
}

fun Context.textZoomNow(): Int {
    SettingsQuick.init(this)
    return SettingsQuick.textZoomPercent()
}

/**
 * No coerceIn happens here, unlike setTextZoomPercent; any range check is left to SettingsQuick.
 */
fun Context.setTextZoomNow(percent: Int) {
    SettingsQuick.init(this)
    SettingsQuick.setTextZoomPercentNow(this, percent)
}

// Generic key helpers for misc features
suspend fun <T> Context.prefGet(key: Preferences.Key<T>, default: T): T {
    // Reads one snapshot and returns default only when the key is absent. Calls with different
    // defaults for an unwritten key therefore disagree until the key is written.
    return this.settingsDataStore.data.map { it[key] ?: default }.first()
}
/**
 * Overwrites any existing value under key inside one edit transaction.
 */
suspend fun <T> Context.prefSet(key: Preferences.Key<T>, value: T) {
    this.settingsDataStore.edit { prefs -> prefs[key] = value }
}

/** Preferences → SettingsState; unset keys take SettingsState's defaults. */
fun Preferences.toSettingsState(): SettingsState {
    // d supplies each field's default when its key is absent. searchEngine gets its fallback from
    // SearchEngine.fromValue instead.
    val d = SettingsState()
    return SettingsState(
        keepScreenOn = this[Keys.KEEP_SCREEN_ON] ?: d.keepScreenOn,
        followSystemDark = this[Keys.FOLLOW_SYSTEM] ?: d.followSystemDark,
        allowWindowOpen = this[Keys.ALLOW_WINDOW] ?: d.allowWindowOpen,
        disableCookies = this[Keys.DISABLE_COOKIES] ?: d.disableCookies,
        disableJs = this[Keys.DISABLE_JS] ?: d.disableJs,
        forceZoom = this[Keys.FORCE_ZOOM] ?: d.forceZoom,
        adBlockEnabled = this[Keys.AD_BLOCK] ?: d.adBlockEnabled,
        aggressiveBlock = this[Keys.AGGRESSIVE] ?: d.aggressiveBlock,
        blockPagePopup = this[Keys.BLOCK_PAGE_POPUP] ?: d.blockPagePopup,
        searchEngine = SearchEngine.fromValue(this[Keys.SEARCH_ENGINE])
    )
}
