/*
 * Provides the app's shared HTTP client, whose interceptor attaches the current access token and,
 * on an HTTP 401 or a JSON body whose "code" is 401, refreshes the token and replays the request.
 * Refresh goes through a second client without that interceptor and is serialized by a mutex. A
 * successful refresh writes the new tokens to DataStore and points tokenProvider at them. A
 * refresh that cannot run or is rejected clears the stored auth and posts onRequireLogin to the
 * main thread. The get and post helpers wrap a call on the authenticated client in a Result and
 * parse its body with Gson using reified type tokens.
 */
package com.jalvinor.browser.data.remote

import android.os.Handler
import android.os.Looper
import androidx.datastore.preferences.core.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalvinor.browser.App
import com.jalvinor.browser.data.local.AuthPrefs
import com.jalvinor.browser.data.local.dataStore
import com.jalvinor.browser.data.response.ApiResp
import com.jalvinor.browser.data.response.LoginData
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetworkClient {
    /**
     * This is published so the public inline helpers below can reach the internal member.
     * The system property browser.baseUrl (read once) points the app at another server.
     */
    @PublishedApi
    internal val BASE_URL = System.getProperty("browser.baseUrl") ?: "https://api.sample-host.example/"

    /**
     * Runs on the main thread whenever stored auth is cleared; if it is null at that moment,
     * nothing happens.
     */
    var onRequireLogin: (() -> Unit)? = null
    /**
     * When this returns null or blank, resolveTokenOrNull reads the token from DataStore instead;
     * writeNewAuth and clearAuthPrefs both replace it.
     */
    var tokenProvider: (() -> String?)? = null

    private val hasNotifiedLogin = AtomicBoolean(false)

    /**
     * Lets the next notifyLoginRequired call post again.
     */
    fun resetLoginNotice() {
        hasNotifiedLogin.set(false)
    }

    private fun notifyLoginRequired() {
        // compareAndSet lets only one of several concurrent OkHttp threads post the callback until
        // the flag is reset.
        if (hasNotifiedLogin.compareAndSet(false, true)) {
            // The interceptor runs on an OkHttp worker thread, so the callback is posted to the
            // main looper; onRequireLogin is read when the post runs, not when it is queued.
            Handler(Looper.getMainLooper()).post { onRequireLogin?.invoke() }
        }
    }

    @PublishedApi
    internal val gson = Gson()

    private val logging = HttpLoggingInterceptor().apply {
        // BODY logs full request and response bodies; only the Authorization header value is
        // redacted.
        level = HttpLoggingInterceptor.Level.BODY
        redactHeader("Authorization")
    }

    // 不带鉴权的 OkHttp/Retrofit，用于 refresh
    // It logs nothing, since its query and answers carry the tokens.
    private val okHttpNoAuth = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .build()

    /**
     * Because this client has no token interceptor, a 401 from the refresh call cannot trigger
     * another refresh.
     */
    private val retrofitNoAuth = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(okHttpNoAuth)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    private val refreshApi = retrofitNoAuth.create(RawApi::class.java)
    private val refreshMutex = Mutex()
    // Authorization value sent by the request on this thread that is about to ask for a refresh.
    private val sentAuthToken = ThreadLocal<String?>()

    /**
     * Only refreshToken and refreshExpire are read from this snapshot.
     */
    private data class QuadAuth(
        val accessToken: String?,
        val refreshToken: String?,
        val accessExpire: String?,
        val refreshExpire: String?,
        val username: String?
    )

    private fun parseMillis(s: String?): Long? =
        try {
            // Blank input, or text not matching the pattern, gives null; parsing uses the default
            // time zone.
            if (s.isNullOrBlank()) null
            else java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
                .parse(s)?.time
        } catch (_: Throwable) { null }

    private fun isExpired(expireAt: String?): Boolean {
        // A missing or unparsable expiry counts as expired, which makes a refresh give up and
        // clear auth.
        val t = parseMillis(expireAt) ?: return true
        return System.currentTimeMillis() >= t
    }

    private suspend fun clearAuthPrefs() {
        App.context.dataStore.edit { p ->
            p.remove(AuthPrefs.KEY_ACCESS_TOKEN)
            p.remove(AuthPrefs.KEY_REFRESH_TOKEN)
            p.remove(AuthPrefs.KEY_USER)
            p.remove(AuthPrefs.KEY_AT_EXPIRE)
            p.remove(AuthPrefs.KEY_RT_EXPIRE)
        }
        // Once this provider returns null, resolveTokenOrNull falls back to DataStore, which no
        // longer holds a token.
        tokenProvider = { null }
        // Resetting first means every clear posts the callback, even if one was already sent.
        hasNotifiedLogin.set(false)
        notifyLoginRequired()
    }

    /**
     * Blocks the calling thread until DataStore emits its current preferences.
     */
    private fun readAuthFromStoreBlocking(): QuadAuth = runBlocking {
        val p = App.context.dataStore.data.first()
        QuadAuth(
            p[AuthPrefs.KEY_ACCESS_TOKEN],
            p[AuthPrefs.KEY_REFRESH_TOKEN],
            p[AuthPrefs.KEY_AT_EXPIRE],
            p[AuthPrefs.KEY_RT_EXPIRE],
            p[AuthPrefs.KEY_USER]
        )
    }

    /**
     * Always returns true; tryRefreshBlocking uses this as its success result.
     */
    private suspend fun writeNewAuth(d: LoginData): Boolean {
        App.context.dataStore.edit { p ->
            p[AuthPrefs.KEY_ACCESS_TOKEN] = d.accessToken
            p[AuthPrefs.KEY_REFRESH_TOKEN] = d.refreshToken
            p[AuthPrefs.KEY_AT_EXPIRE] = d.accessTokenExpire
            p[AuthPrefs.KEY_RT_EXPIRE] = d.refreshTokenExpire
            p[AuthPrefs.KEY_USER] = d.username
        }
        tokenProvider = { d.accessToken }
        return true
    }

    /**
     * 阻塞式刷新：在 Interceptor 中直接调用（带互斥）
     */
    private fun tryRefreshBlocking(): Boolean = runBlocking {
        // Only one refresh runs at a time; requests that waited re-check the token before
        // refreshing.
        refreshMutex.withLock {
            // Another request may already have renewed the token while this one waited.
            val current = resolveTokenOrNull()
            // A non-blank token different from the one this thread's request sent means another
            // refresh already finished, so the caller just retries. runBlocking stays on the
            // calling thread, so the ThreadLocal set in intercept is visible here.
            if (!current.isNullOrBlank() && current != sentAuthToken.get()) return@withLock true
            val saved = readAuthFromStoreBlocking()
            val refresh = saved.refreshToken
            // With no refresh token, or one past its expiry, no network call is made and the user
            // is sent to login.
            if (refresh.isNullOrBlank() || isExpired(saved.refreshExpire)) {
                clearAuthPrefs()
                return@withLock false
            }
            runCatching {
                // The refresh token travels in the params map on the unauthenticated client.
                val resp = refreshApi.get(absoluteUrl("server/auth/accessToken"), mapOf("refreshToken" to saved.refreshToken))
                if (!resp.isSuccessful) throw IOException("HTTP ${resp.code()} ${resp.message()}")
                val raw = resp.body()?.string() ?: throw IOException("Empty response body")
                val type = object : TypeToken<ApiResp<LoginData>>() {}.type
                val parsed: ApiResp<LoginData> = gson.fromJson(raw, type)
                // The server signals success with code 0; any other code clears auth.
                if (parsed.code == 0 && parsed.data != null) {
                    runBlocking { writeNewAuth(parsed.data) }
                } else {
                    runBlocking { clearAuthPrefs() }
                    false
                }
            }.getOrElse { false }
        }
    }

    /** 统一获取 token：优先 provider，否则读 DataStore */
    private fun resolveTokenOrNull(): String? =
        tokenProvider?.invoke()?.takeIf { it.isNotBlank() }
            ?: runCatching {
                // A failed DataStore read yields null, so the request goes out without
                // Authorization.
                runBlocking { App.context.dataStore.data.first()[AuthPrefs.KEY_ACCESS_TOKEN] }
            }.getOrNull()

    /** Interceptor：自动携带 token；401 或 { code:401 } -> 刷新重试 */
    private val okHttp = OkHttpClient.Builder()
        .addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val original = chain.request()
                val builder = original.newBuilder()
                    .header("Accept", "application/json")
                    .header("Content-Type", "application/json; charset=utf-8")

                // The token is sent as the whole header value, with no scheme prefix added.
                resolveTokenOrNull()?.takeIf { it.isNotBlank() }?.let { builder.header("Authorization", it) }

                val request = builder.build()
                // Remembered so tryRefreshBlocking can tell whether the token changed after this
                // request was sent; null when none was attached.
                sentAuthToken.set(request.header("Authorization"))
                var response = chain.proceed(request)

                // The retry is sent once, and its response replaces the 401 whatever its status.
                if (response.code == 401 && tryRefreshBlocking()) {
                    response.close()
                    // The original request is rebuilt with whatever token is current after the
                    // refresh.
                    response = chain.proceed(request.newBuilder().apply {
                        resolveTokenOrNull()?.takeIf { it.isNotBlank() }?.let { header("Authorization", it) }
                    }.build())
                }

                if (response.isSuccessful) {
                    // Matches subtypes such as "json" or anything containing it.
                    val ct = response.body?.contentType()?.subtype
                    if (ct != null && ct.contains("json", true) && response.body != null) {
                        // peekBody copies up to 1 MiB without consuming the body, so the caller
                        // can still read it; a longer body is cut off, fails to parse, and gives
                        // no retry.
                        val peek: ResponseBody = response.peekBody(1024 * 1024)
                        val code = runCatching {
                            val s = peek.string()
                            // A JSON object without "code" yields Int.MIN_VALUE; non-object or
                            // invalid JSON throws and becomes null.
                            if (s.isNullOrBlank()) null else JSONObject(s).optInt("code", Int.MIN_VALUE)
                        }.getOrNull()

                        // This check also runs on a response that already came from the HTTP 401
                        // retry, so one call can reach the server up to three times.
                        if (code == 401 && tryRefreshBlocking()) {
                            response.close()
                            response = chain.proceed(request.newBuilder().apply {
                                resolveTokenOrNull()?.takeIf { it.isNotBlank() }?.let { header("Authorization", it) }
                            }.build())
                        }
                    }
                }

                return response
            }
        })
        .addInterceptor(logging)
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .build()

    private val retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(okHttp)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @PublishedApi
    internal val api: RawApi = retrofit.create(RawApi::class.java)

    // ---- Helpers for raw endpoints ----
    fun absoluteUrl(path: String): String =
        if (path.startsWith("http://") || path.startsWith("https://")) path
        else BASE_URL + path.trimStart('/')

    /**
     * Throws IOException carrying status, message and any error body; otherwise the whole body is
     * read and deserialized into T.
     */
    inline fun <reified T> parseBodyOrThrow(resp: retrofit2.Response<ResponseBody>): T {
        if (!resp.isSuccessful) {
            val code = resp.code()
            val msg = resp.message()
            val err = resp.errorBody()?.string().orEmpty()
            throw IOException("HTTP $code $msg${if (err.isBlank()) "" else " - $err"}")
        }
        val s = resp.body()?.string() ?: throw IOException("Empty response body")
        val type = object : TypeToken<T>() {}.type
        return gson.fromJson<T>(s, type)
    }

    /**
     * The reified type keeps generic arguments, so List<Foo> parses into Foo elements.
     */
    inline fun <reified T> fromJson(json: String): T {
        val type = object : TypeToken<T>() {}.type
        return gson.fromJson<T>(json, type)
    }

    // =============== 可直接用 ===============
    suspend inline fun <reified T> get(path: String, params: Map<String, Any?> = emptyMap()): Result<T> =
        runCatching {
            // Any exception, including HTTP errors thrown by parseBodyOrThrow, ends up as a failed
            // Result instead of propagating.
            val resp = api.get(absoluteUrl(path), params)
            parseBodyOrThrow<T>(resp)
        }

    suspend inline fun <reified T> post(path: String, body: Any): Result<T> =
        runCatching {
            // The body is passed to RawApi.post unchanged and serialized by the Gson converter.
            val resp = api.post(absoluteUrl(path), body)
            parseBodyOrThrow<T>(resp)
        }
}
