/*
 * Builds a whole SettingsState from each Preferences snapshot and passes it on, so a change to any
 * one key emits a full new state.
 */
package com.jalvinor.browser.data.local

import androidx.datastore.preferences.core.Preferences
import com.jalvinor.browser.ui.settings.model.SearchEngine
import com.jalvinor.browser.ui.settings.model.SettingsState
import kotlinx.coroutines.flow.FlowCollector

/** [settingsFlow] 的叶子 collector。 */
internal class SettingsCollector(private val collector: FlowCollector<SettingsState>) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    // Absent keys fall back field by field: ALLOW_WINDOW and AD_BLOCK default to true and the
    // other Booleans to false. The fallbacks for AD_BLOCK, AGGRESSIVE and BLOCK_PAGE_POPUP match
    // their single-key collectors.
    collector.emit(SettingsState(
      keepScreenOn = value[Keys.KEEP_SCREEN_ON] ?: false,
      followSystemDark = value[Keys.FOLLOW_SYSTEM] ?: false,
      allowWindowOpen = value[Keys.ALLOW_WINDOW] ?: true,
      disableCookies = value[Keys.DISABLE_COOKIES] ?: false,
      disableJs = value[Keys.DISABLE_JS] ?: false,
      forceZoom = value[Keys.FORCE_ZOOM] ?: false,
      adBlockEnabled = value[Keys.AD_BLOCK] ?: true,
      aggressiveBlock = value[Keys.AGGRESSIVE] ?: false,
      blockPagePopup = value[Keys.BLOCK_PAGE_POPUP] ?: false,
      searchEngine = SearchEngine.fromValue(value[Keys.SEARCH_ENGINE]),
    ))
  }
}
