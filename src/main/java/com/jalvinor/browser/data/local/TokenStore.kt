/*
 * Keeps a token and account pair in the "auth" Preferences DataStore. save writes both keys in one
 * edit, so they change together, and clear wipes every key in that store.
 */
package com.jalvinor.browser.data.local

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

val Context.dataStore by preferencesDataStore(name = "auth")

class TokenStore(private val context: Context) {
    suspend fun save(token: String, account: String) {
        context.dataStore.edit {
            it[KEY_TOKEN] = token
            it[KEY_ACCOUNT] = account
        }
    }

    suspend fun clear() {
        context.dataStore.edit { it.clear() }
    }

    // Reads only the current snapshot through first(), giving null if nothing was saved or after
    // clear.
    suspend fun token(): String? = context.dataStore.data.map { it[KEY_TOKEN] }.first()
    suspend fun account(): String? = context.dataStore.data.map { it[KEY_ACCOUNT] }.first()

    companion object {
        private val KEY_TOKEN = stringPreferencesKey("token")
        private val KEY_ACCOUNT = stringPreferencesKey("account")
    }
}
