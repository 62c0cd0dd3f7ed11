/*
 * Describes one shared group with its bookmarks, an optional NodeData and a required creation time
 * string.
 */
package com.jalvinor.browser.data.response

data class ShareGroup(
    val id: Long,
    val userId:Long?,
    val username:String?,
    val shareCode:String?,
    val name:String?,
    val bookmarkList: List<BookmarkItem> = emptyList(),
    val tunnelVO: NodeData?,
    val createTime:String
)
