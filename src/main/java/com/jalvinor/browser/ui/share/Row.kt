/*
 * Two kinds of list row: a bookmark entry or an add button.
 */
package com.jalvinor.browser.ui.share

import com.jalvinor.browser.data.response.BookmarkItem

sealed interface Row {
    data class BookmarkRow(val item: BookmarkItem) : Row
    data object AddRow : Row
}
