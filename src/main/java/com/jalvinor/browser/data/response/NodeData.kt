/*
 * Describes one tree node with host, port and login fields, nesting child nodes of the same type.
 */
package com.jalvinor.browser.data.response

/**
 * Only pid has no default, so every constructor call must pass it, even as null.
 */
data class NodeData(
    val children: List<NodeData> = emptyList(),
    val host: String = "",
    val icon: String = "",
    val id: Int = 0,
    val name: String = "",
    val password: String = "",
    val pid: Int?,
    val port: String = "",
    val remark: String = "",
    val sort: Int = 0,
    val username: String = ""
)
