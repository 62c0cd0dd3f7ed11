/*
 * Login result holding the user identity, both tokens and their expiry strings.
 */
package com.jalvinor.browser.data.response

data class LoginData(
    val userId: Long,
    val username: String,
    val accessToken: String,
    val refreshToken: String,
    val accessTokenExpire: String,
    val refreshTokenExpire: String
)
