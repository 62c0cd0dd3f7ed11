/*
 * Generic single-key form: emits one typed value for each Preferences snapshot.
 */
package com.jalvinor.browser.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** [prefGet] 的泛型叶子 collector；从 Preferences 直接取目标键，缺失时使用默认值。 */
internal class PrefGetCollector<T>(
  private val collector: FlowCollector<T>,
  private val key: Preferences.Key<T>,
  private val defaultValue: T,
) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    // The key's type fixes the value's type, so no cast is needed; only an absent entry uses
    // defaultValue.
    collector.emit(value[key] ?: defaultValue)
  }
}
