/*
 * Fetches the server config list on the IO dispatcher, checks the HTTP status, parses the JSON
 * envelope with Gson and saves its entries through AppConfigStore. The outcome comes back as a
 * Result. Any thrown error, non-2xx status, nonzero envelope code or null data becomes one
 * failure.
 */
package com.jalvinor.browser.data.config

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.jalvinor.browser.data.local.AppConfigStore
import com.jalvinor.browser.data.remote.NetworkClient
import com.jalvinor.browser.data.response.ApiResp
import com.jalvinor.browser.data.response.ConfigEntry
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ConfigRepository {

    /**
     * 调用 server/config/list，将结果保存
     * @return Result.success(Unit) 表示成功；否则返回失败原因
     */
    suspend fun fetchAndPersist(context: Context): Result<Unit> = withContext(Dispatchers.IO) {
        // runCatching catches every exception here, including the IOExceptions thrown below, and
        // getOrNull turns them into null, so the caller only gets the fallback message.
        val wrapped = runCatching {
            // 1) 组装接口地址并发起请求（api 返回 Response<ResponseBody>）
            val endpoint = NetworkClient.absoluteUrl("server/config/list")
            val respRaw = NetworkClient.api.get(endpoint, emptyMap())

            // 2) 只在 2xx 时尝试读取 body；否则读取 errorBody 并抛错
            if (!respRaw.isSuccessful) {
                val code = respRaw.code()
                val err = respRaw.errorBody()?.string().orEmpty()
                throw IOException("HTTP $code ${respRaw.message()}${if (err.isBlank()) "" else " - $err"}")
            }

            // 3) 解析 ApiResp<List<ConfigEntry>>
            val raw = respRaw.body()?.string() ?: throw IOException("Empty response body")
            // The anonymous TypeToken subclass keeps the generic arguments at runtime, so Gson
            // builds a List<ConfigEntry> rather than untyped maps.
            val type = object : TypeToken<ApiResp<List<ConfigEntry>>>() {}.type
            NetworkClient.gson.fromJson<ApiResp<List<ConfigEntry>>?>(raw, type)
        }.getOrNull()

        // 请求或解析失败时统一返回 "config error"（或服务端 msg）
        if (wrapped == null || wrapped.code != 0 || wrapped.data == null) {
            // The message prefers the server's msg: code 3 with msg "x" gives "x", while a network
            // or parse error gives "config error".
            return@withContext Result.failure(IllegalStateException(wrapped?.msg ?: "config error"))
        }

        // 4) 保存服务端配置
        AppConfigStore.saveServerConfig(context, wrapped.data)
        // This point is reached only after the data has been saved.
        Result.success(Unit)
    }
}
