/*
 * Forwards each Preferences snapshot's Keys.TEXT_ZOOM value to the wrapped Int collector, or 100
 * when the key is unset.
 */
package com.jalvinor.browser.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class TextZoomCollector(private val collector: FlowCollector<Int>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) { collector.emit(value[Keys.TEXT_ZOOM] ?: 100) }
}
