/*
 * Converts each Preferences snapshot into a SearchEngine and passes it on.
 */
package com.jalvinor.browser.data.local

import androidx.datastore.preferences.core.Preferences
import com.jalvinor.browser.ui.settings.model.SearchEngine
import kotlinx.coroutines.flow.FlowCollector

/** [searchEngineFlow] 的叶子 collector。 */
internal class SearchEngineCollector(private val collector: FlowCollector<SearchEngine>) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    // The raw stored value, which is null when the key is unset, is resolved by
    // SearchEngine.fromValue.
    collector.emit(SearchEngine.fromValue(value[Keys.SEARCH_ENGINE]))
  }
}
