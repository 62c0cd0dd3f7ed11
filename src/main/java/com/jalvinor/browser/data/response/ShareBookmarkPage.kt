/*
 * Pairs a total count with one list of share groups.
 */
package com.jalvinor.browser.data.response

data class ShareBookmarkPage(
    val total: Int,
    val list: List<ShareGroup>
)
