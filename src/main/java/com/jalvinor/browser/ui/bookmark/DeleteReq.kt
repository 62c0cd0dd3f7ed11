/*
 * Carries the ids, as Long values, that one delete request covers.
 */
package com.jalvinor.browser.ui.bookmark

internal data class DeleteReq(val ids: List<Long>)
