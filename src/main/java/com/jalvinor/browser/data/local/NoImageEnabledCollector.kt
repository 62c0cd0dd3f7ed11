/*
 * Turns each Preferences snapshot into the NO_IMAGE Boolean and passes it on.
 */
package com.jalvinor.browser.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** [noImageEnabledFlow] 的叶子 collector。 */
internal class NoImageEnabledCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    // An absent key reads as false; every snapshot emits again, even when the value is unchanged.
    collector.emit(value[Keys.NO_IMAGE] ?: false)
  }
}
