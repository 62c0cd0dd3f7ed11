/*
 * Pairs a bookmark with its resolved icon address, which may be null.
 */
package com.jalvinor.browser.ui.share

import com.jalvinor.browser.data.response.BookmarkItem

data class LinkRow(val item: BookmarkItem, val iconUrl: String?)
