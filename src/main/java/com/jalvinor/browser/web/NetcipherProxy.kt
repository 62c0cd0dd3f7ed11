package com.jalvinor.browser.web

import android.content.Context
import android.util.Log
import info.guardianproject.netcipher.webkit.WebkitProxy

/**
 * 通过 NetCipher 的 WebkitProxy 为 WebView 设置或清除代理。
 */
object NetcipherProxy {
    @Volatile private var host: String = "127.0.0.1"
    @Volatile private var port: Int = 1087
    @Volatile private var enabled = false

    /**
     * The route is read only in enable, so an applied proxy keeps its old route until enable runs
     * again.
     */
    fun setRoute(h: String, p: Int) {
        host = h
        port = p
    }

    fun enable(ctx: Context) {
        val app = ctx.applicationContext
        try {
            enabled = WebkitProxy.setProxy(app.javaClass.name, app, null, host, port)
        }catch (e:Exception){
            Log.e("NetcipherProxy", "======>${e}",)
        }
    }

    fun disable(ctx: Context) {
        val app = ctx.applicationContext
        // Unlike enable, a failure here propagates. A throw in either leaves enabled unchanged.
        WebkitProxy.resetProxy(app.javaClass.name, app)
        enabled = false
    }

    val isEnabled: Boolean get() = enabled
}
