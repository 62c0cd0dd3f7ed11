/*
 * Request body carrying one bookmark's id, title and URL.
 */
package com.jalvinor.browser.data.request

data class BookMarkReq(
    val id: Int,
    val title: String,
    val url: String,
)
