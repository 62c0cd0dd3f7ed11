/*
 * Exposes the repository's settings flow as LiveData and forwards each setter's value to the
 * repository in a coroutine on viewModelScope, so pending writes are cancelled when the view model
 * is cleared; the UI sees a change only after the repository's state flow emits it.
 */
package com.jalvinor.browser.ui.settings.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.jalvinor.browser.data.repo.SettingsRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SettingsViewModel(app: Application) : AndroidViewModel(app) {

    private val repo = SettingsRepository(app)

    /**
     * asLiveData collects the flow only while observers are active, and stops shortly after the
     * last one leaves.
     */
    val state: LiveData<SettingsState> = repo.state.asLiveData()

    /**
     * Returns the launched Job so callers can join or cancel the write; the setters below follow
     * the same pattern.
     */
    fun setKeepScreenOn(v: Boolean): Job {
        return viewModelScope.launch { repo.setKeepScreenOn(v) }
    }

    fun setFollowSystem(v: Boolean): Job {
        return viewModelScope.launch { repo.setFollowSystem(v) }
    }

    fun setAllowWindow(v: Boolean): Job {
        return viewModelScope.launch { repo.setAllowWindow(v) }
    }

    fun setDisableCookies(v: Boolean): Job {
        return viewModelScope.launch { repo.setDisableCookies(v) }
    }

    fun setDisableJs(v: Boolean): Job {
        return viewModelScope.launch { repo.setDisableJs(v) }
    }

    fun setForceZoom(v: Boolean): Job {
        return viewModelScope.launch { repo.setForceZoom(v) }
    }

    fun setAdBlock(v: Boolean): Job {
        return viewModelScope.launch { repo.setAdBlock(v) }
    }

    fun setAggressive(v: Boolean): Job {
        return viewModelScope.launch { repo.setAggressive(v) }
    }

    fun setBlockPagePopup(v: Boolean): Job {
        return viewModelScope.launch { repo.setBlockPagePopup(v) }
    }

    fun setSearchEngine(e: SearchEngine): Job {
        return viewModelScope.launch { repo.setSearchEngine(e) }
    }
}
