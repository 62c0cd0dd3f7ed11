/*
 * A key, its string value and a name for one configuration entry.
 */
package com.jalvinor.browser.data.response

data class ConfigEntry(
    val key: String,
    val value: String,
    val name: String
)
