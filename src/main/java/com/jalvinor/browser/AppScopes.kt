/*
 * Holds one process-wide coroutine scope on the default dispatcher, where a failing child does not
 * cancel its siblings.
 */
package com.jalvinor.browser

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AppScopes {
    // App 级常驻作用域
    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
