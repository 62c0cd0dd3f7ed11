/*
 * Lazily built, shared OkHttp client for image downloads, with a 15 s connect timeout, a 20 s read
 * timeout, and redirects followed, including between HTTP and HTTPS.
 */
package com.jalvinor.browser.util

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/** 图片下载用的 HTTP 客户端 */
internal val ImageHttpClient: OkHttpClient by lazy {
    OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .followRedirects(true)
        .followSslRedirects(true)
        .build()
}
