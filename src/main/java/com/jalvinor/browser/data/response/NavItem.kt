/*
 * Navigation entry with a name, icon, URL and integer sort order.
 */
package com.jalvinor.browser.data.response

data class NavItem(
    val id: Long,
    val name: String,
    val icon: String,
    val url: String,
    val sort: Int
)
