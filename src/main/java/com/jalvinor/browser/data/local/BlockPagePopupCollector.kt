/*
 * Turns each Preferences snapshot into the BLOCK_PAGE_POPUP Boolean and passes it on.
 */
package com.jalvinor.browser.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** [blockPagePopupFlow] 的叶子 collector。 */
internal class BlockPagePopupCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    // An absent key reads as false, unlike AD_BLOCK, which defaults to true.
    collector.emit(value[Keys.BLOCK_PAGE_POPUP] ?: false)
  }
}
