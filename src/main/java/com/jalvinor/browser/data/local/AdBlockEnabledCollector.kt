/*
 * Turns each Preferences snapshot into the ad-block Boolean and passes it on.
 */
package com.jalvinor.browser.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** [adBlockEnabledFlow] 的叶子 collector。 */
internal class AdBlockEnabledCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    // An absent key reads as true, so blocking defaults on.
    collector.emit(value[Keys.AD_BLOCK] ?: true)
  }
}
