/*
 * Stores config values sent by the server, plus a one-time share-prompt flag, in a preferences
 * DataStore kept apart from the auth store. saveServerConfig picks the known keys out of a config
 * list and writes them in one edit. The two flow functions expose each stored value and emit null
 * until a value has been written. The prompt flag is read once as a snapshot and counts as false
 * until it is set.
 */
package com.jalvinor.browser.data.local

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.jalvinor.browser.data.response.ConfigEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

// Its own store: logging out clears the "auth" store, which must not take the server config with it.
private val Context.configStore by preferencesDataStore(name = "app_config")

object AppConfigStore {
    // 说明：将后端下发的配置以字符串形式写入 DataStore
    private val KEY_ADBLOCK_RULE_URL = stringPreferencesKey("ad_block_rule_url")
    private val KEY_SHARE_CODE_PARAM = stringPreferencesKey("share_code_param")

    private val KEY_FIRST_SHARE_PROMPT_DONE = booleanPreferencesKey("first_share_prompt_done")

    private fun getDataStore(context: Context) = context.configStore

    /**
     * 解析服务端返回的配置数组，并持久化所需键值。
     * 约定 key：
     * - AD_BLOCK_RULE：广告拦截规则，按字符串存储。
     * - SHARE_CODE_PARAM：分享码参数名。
     * 值为空的配置项不会覆盖已存储的值。
     */
    suspend fun saveServerConfig(context: Context, list: List<ConfigEntry>) {
        // associateBy keeps the last entry for a repeated key, so if two AD_BLOCK_RULE entries
        // arrive, the later one is stored.
        val map: Map<String, ConfigEntry> = list.associateBy { it.key }
        // Both writes share one edit transaction. A key missing from the list leaves its stored
        // value untouched.
        getDataStore(context).edit { prefs ->
            map["AD_BLOCK_RULE"]?.value?.let { prefs[KEY_ADBLOCK_RULE_URL] = it }
            map["SHARE_CODE_PARAM"]?.value?.let { prefs[KEY_SHARE_CODE_PARAM] = it }
        }
    }

    /** 广告拦截规则（原始值）。上层决定如何解析与使用。 */
    fun adBlockRuleUrlFlow(context: Context): Flow<String?> =
        getDataStore(context).data.map { it[KEY_ADBLOCK_RULE_URL] }

    /** 分享码参数名。可为空，表示后端未配置。 */
    fun shareCodeParamFlow(context: Context): Flow<String?> =
        getDataStore(context).data.map { it[KEY_SHARE_CODE_PARAM] }

    suspend fun isFirstSharePromptDone(context: Context): Boolean {
        // first() takes a single snapshot rather than observing, so the caller does not see later
        // changes.
        val prefs = getDataStore(context).data.first()
        // A missing key means the flag was never set.
        return prefs[KEY_FIRST_SHARE_PROMPT_DONE] ?: false
    }

    suspend fun setFirstSharePromptDone(context: Context, done: Boolean) {
        getDataStore(context).edit { prefs ->
            prefs[KEY_FIRST_SHARE_PROMPT_DONE] = done
        }
    }
}
