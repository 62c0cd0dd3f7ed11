/*
 * A list of bookmark items paired with a total count.
 */
package com.jalvinor.browser.data.response

data class BookmarkPage(
    val total: Int,
    val list: List<BookmarkItem>
)
