/*
 * Turns each Preferences snapshot into the AGGRESSIVE Boolean and passes it on.
 */
package com.jalvinor.browser.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** [aggressiveBlockFlow] 的叶子 collector。 */
internal class AggressiveBlockCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    // An absent key reads as false, so this mode is off by default.
    collector.emit(value[Keys.AGGRESSIVE] ?: false)
  }
}
