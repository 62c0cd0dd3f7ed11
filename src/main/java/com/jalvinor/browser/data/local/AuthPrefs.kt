/*
 * Declares the preference keys for the stored tokens, the user and both expiry values. The
 * expiries are kept as strings.
 */
package com.jalvinor.browser.data.local

import androidx.datastore.preferences.core.stringPreferencesKey

object AuthPrefs {
    // 说明：认证相关字段
    val KEY_ACCESS_TOKEN = stringPreferencesKey("access_token")
    val KEY_REFRESH_TOKEN = stringPreferencesKey("refresh_token")
    val KEY_USER = stringPreferencesKey("user")
    val KEY_AT_EXPIRE = stringPreferencesKey("access_token_expire")
    val KEY_RT_EXPIRE = stringPreferencesKey("refresh_token_expire")
}
