/*
 * Forwards each Preferences snapshot's Keys.TRANSLATE flag to the wrapped Boolean collector, or
 * false when the key is unset.
 */
package com.jalvinor.browser.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class TranslateEnabledCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) { collector.emit(value[Keys.TRANSLATE] ?: false) }
}
