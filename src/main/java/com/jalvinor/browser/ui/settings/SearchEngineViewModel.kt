/*
 * Exposes the saved search engine as LiveData and writes a new choice through SettingsRepository.
 */
package com.jalvinor.browser.ui.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.jalvinor.browser.data.repo.SettingsRepository
import com.jalvinor.browser.ui.settings.model.SearchEngine
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SearchEngineViewModel(app: Application) : AndroidViewModel(app) {
    private val repo = SettingsRepository(app)

    /**
     * distinctUntilChanged stops changes to other settings from emitting the same engine again.
     */
    val current: LiveData<SearchEngine> =
        repo.state.map { it.searchEngine }.distinctUntilChanged().asLiveData()

    /**
     * The write runs in viewModelScope, so it is cancelled if the view model is cleared; the
     * returned Job lets callers wait for it.
     */
    fun select(engine: SearchEngine): Job = viewModelScope.launch {
        repo.setSearchEngine(engine)
    }
}
