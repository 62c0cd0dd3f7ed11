/*
 * Request body giving a share name and the bookmark ids it lists.
 */
package com.jalvinor.browser.data.request

data class ShareSaveReq(val name: String, val bookmarkIds: List<Long>)
