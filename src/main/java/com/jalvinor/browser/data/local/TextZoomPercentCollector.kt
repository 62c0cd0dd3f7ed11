/*
 * Turns each Preferences snapshot into the text zoom percentage and passes it on.
 */
package com.jalvinor.browser.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** [getTextZoomPercent] 的叶子 collector。 */
internal class TextZoomPercentCollector(private val collector: FlowCollector<Int>) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    // An absent key reads as 100, so an empty store emits 100.
    collector.emit(value[Keys.TEXT_ZOOM] ?: 100)
  }
}
