/*
 * Clears browser data according to a CleanOptions selection by running two phases in order:
 * WebView, WebStorage, WebViewDatabase and cookie calls on the main dispatcher, then file deletion
 * and caller-supplied history callbacks on the IO dispatcher. The recursive deleteDir helper
 * serves only the app-cache step, and failures in deletion or the callbacks are swallowed so later
 * steps still run.
 */
package com.jalvinor.browser.web

import android.content.Context
import android.os.Build
import android.webkit.CookieManager
import android.webkit.ServiceWorkerController
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewDatabase

import com.jalvinor.browser.data.local.SettingsQuick
import com.jalvinor.browser.ui.dialog.CleanOptions

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object WebDataCleaner {
    /**
     * Recursive depth-first delete: children are removed before their parent so the parent's
     * delete can succeed; a null or missing directory returns at once, and the directory itself is
     * removed too, not just its contents.
     */
    private fun deleteDir(dir: File?) {
        if (dir == null || !dir.exists()) return
        dir.listFiles()?.forEach { f ->
            if (f.isDirectory) deleteDir(f) else runCatching { f.delete() }
        }
        runCatching { dir.delete() }
    }

    /**
     * ⚠️ 注意：Cookie / WebStorage 是全局的（WebView 没有按 tab/profile 隔离）。
     * 依次清理各类数据。
     */
    suspend fun clean(
        context: Context,
        webView: WebView?,
        opt: CleanOptions,
        clearBrowseHistory: suspend () -> Unit = {},
        clearSearchHistory: suspend () -> Unit = {}
    ) {
        // WebView and its related singletons are driven from the main thread, so every
        // WebView-touching option is grouped in this block before any disk work starts.
        withContext(Dispatchers.Main) {
            if (opt.clearPageCache) {
                webView?.clearCache(true)
            }
            if (opt.clearFormData) {
                webView?.clearFormData()
            }
            // clearWebData is a superset here: it also wipes WebStorage even when
            // clearLocalStorage is false.
            if (opt.clearLocalStorage || opt.clearWebData) {
                WebStorage.getInstance().deleteAllData()
            }
            if (opt.clearWebData) {
                // 清理 HTTP 认证缓存、Service Worker 缓存等
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Only applied on API 26 (O) and above; older devices skip straight to the
                    // database step.
                    ServiceWorkerController.getInstance().serviceWorkerWebSettings.cacheMode =
                        WebSettings.LOAD_NO_CACHE
                }
                // Wrapped so a failure in the deprecated database API does not abort the cookie
                // and history steps that follow.
                runCatching {
                    @Suppress("DEPRECATION")
                    WebViewDatabase.getInstance(context).apply {
                        clearHttpAuthUsernamePassword()
                        clearFormData()
                    }
                }
            }
            if (opt.clearCookies) {
                val cm = CookieManager.getInstance()
                // Cookie acceptance is re-applied from the current settings snapshot before
                // removal.
                cm.setAcceptCookie(!SettingsQuick.snapshot().disableCookies)
                // A null callback means removal is not awaited here; flush then asks the manager
                // to persist its cookie state.
                cm.removeAllCookies(null)
                cm.flush()
            }
            // The back/forward stack is dropped whenever any page-related option ran, e.g. cookies
            // alone also clears it, while clearFormData alone does not.
            if (opt.clearPageCache || opt.clearLocalStorage || opt.clearCookies || opt.clearWebData) {
                // 清 back/forward 历史栈
                webView?.clearHistory()
            }
        }

        // 缓存文件夹、浏览历史等
        withContext(Dispatchers.IO) {
            if (opt.clearAppCache) {
                // cacheDir, externalCacheDir and codeCacheDir are each deleted including the root
                // folder; a null externalCacheDir is ignored by deleteDir.
                deleteDir(context.cacheDir)
                deleteDir(context.externalCacheDir)
                deleteDir(context.codeCacheDir)
            }
            if (opt.clearBrowseHistory) {
                // Callback errors are caught and dropped, so a failing browse-history clear still
                // lets search history be cleared.
                runCatching { clearBrowseHistory() }
            }
            if (opt.clearSearchHistory) {
                runCatching { clearSearchHistory() }
            }
        }
    }
}
