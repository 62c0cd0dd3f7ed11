/*
 * Gives the rest of the app one object for reading and changing browser settings, with every
 * member delegating to Context extension functions. The state flow and all setters work through
 * the same context passed to the constructor. Each setter is a suspend call that writes one value
 * and hands back whatever Preferences its extension returns.
 */
package com.jalvinor.browser.data.repo

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import com.jalvinor.browser.data.local.setAdBlock
import com.jalvinor.browser.data.local.setAggressive
import com.jalvinor.browser.data.local.setAllowWindow
import com.jalvinor.browser.data.local.setBlockPagePopup
import com.jalvinor.browser.data.local.setDisableCookies
import com.jalvinor.browser.data.local.setDisableJs
import com.jalvinor.browser.data.local.setFollowSystem
import com.jalvinor.browser.data.local.setForceZoom
import com.jalvinor.browser.data.local.setKeepScreenOn
import com.jalvinor.browser.data.local.setSearchEngine
import com.jalvinor.browser.data.local.settingsFlow
import com.jalvinor.browser.ui.settings.model.SearchEngine
import com.jalvinor.browser.ui.settings.model.SettingsState
import kotlinx.coroutines.flow.Flow

class SettingsRepository(private val appCtx: Context) {

    /**
     * Built once at construction, so every collector gets this same Flow instance rather than a
     * new one per read.
     */
    val state: Flow<SettingsState> = appCtx.settingsFlow()

    /**
     * Being suspend, these setters must be called from a coroutine, and they complete only when
     * the underlying write returns.
     */
    suspend fun setKeepScreenOn(v: Boolean): Preferences   = appCtx.setKeepScreenOn(v)
    suspend fun setFollowSystem(v: Boolean): Preferences   = appCtx.setFollowSystem(v)
    suspend fun setAllowWindow(v: Boolean): Preferences    = appCtx.setAllowWindow(v)
    suspend fun setDisableCookies(v: Boolean): Preferences = appCtx.setDisableCookies(v)
    suspend fun setDisableJs(v: Boolean): Preferences      = appCtx.setDisableJs(v)
    suspend fun setForceZoom(v: Boolean): Preferences      = appCtx.setForceZoom(v)
    suspend fun setAdBlock(v: Boolean): Preferences        = appCtx.setAdBlock(v)
    suspend fun setAggressive(v: Boolean): Preferences     = appCtx.setAggressive(v)
    suspend fun setBlockPagePopup(v: Boolean): Preferences = appCtx.setBlockPagePopup(v)
    /**
     * The only setter that takes a SearchEngine rather than a Boolean; how that value is stored is
     * left to the extension.
     */
    suspend fun setSearchEngine(e: SearchEngine): Preferences = appCtx.setSearchEngine(e)
}
