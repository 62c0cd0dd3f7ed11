/*
 * Immutable value holding a username and password, compared by both fields.
 */
package com.jalvinor.browser.data.request

data class LoginReq(val username: String, val password: String)
