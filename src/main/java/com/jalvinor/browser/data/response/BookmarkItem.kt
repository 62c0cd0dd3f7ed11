/*
 * One bookmark record, Serializable so it can go into Bundles or Intents.
 */
package com.jalvinor.browser.data.response

import java.io.Serializable

data class BookmarkItem(
    val id: Long,
    val title: String,
    val url: String,
    val createTime: String
) : Serializable
