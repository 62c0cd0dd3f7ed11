/*
 * Immutable record of a shortcut with id, title, integer icon and optional deep link.
 */
package com.jalvinor.browser.data

data class Shortcut(
    val id: String,
    val title: String,
    val icon: Int,
    val deepLink: String? = null
)
