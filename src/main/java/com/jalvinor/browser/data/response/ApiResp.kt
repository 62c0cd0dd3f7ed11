/*
 * Generic response envelope with a code, optional message, typed payload and optional extras.
 */
package com.jalvinor.browser.data.response

data class ApiResp<T>(
    val code: Int,
    val msg: String?,
    val data: T,
    val extra: Map<String, Any>? = null
)
