/*
 * Immutable value carrying one share code, compared by that code.
 */
package com.jalvinor.browser.data

data class ShareFillReq(val shareCode: String)
