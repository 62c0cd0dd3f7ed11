/*
 * Makes a WebView's ad blocking and no-image mode follow stored settings for as long as the
 * owner's lifecycle scope is active. After a config fetch, two child coroutines run side by side:
 * one watches the ad-block toggle and rule URL, the other the no-image flag. On the ad-block path,
 * WebViewClientHolder is kept in step with the client set on the view. Each change therefore
 * unwraps an existing AdBlockingWebViewClient rather than wrapping it again.
 */
package com.jalvinor.browser.web

import android.content.Context
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.jalvinor.browser.data.adblock.AdBlockRepo
import com.jalvinor.browser.data.adblock.AdBlocker
import com.jalvinor.browser.data.config.ConfigRepository
import com.jalvinor.browser.data.local.AppConfigStore
import com.jalvinor.browser.data.local.noImageEnabledFlow
import com.jalvinor.browser.data.local.settingsFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

object AdblockInitializer {

    fun bindAuto(
        context: Context,
        owner: LifecycleOwner,
        webView: WebView
    ) {
        // Both child collectors are launched only after fetchAndPersist returns, so neither flow
        // is read before that call finishes.
        owner.lifecycleScope.launch {

            // ==================================================
            // 1) 预拉云端配置
            // ==================================================
            ConfigRepository.fetchAndPersist(context)

            // ==================================================
            // 2) AdBlock 刷新链路
            // ==================================================
            launch {
                // A null rule URL becomes an empty string, which the blank check below treats as
                // off. distinctUntilChanged means unrelated settings changes that leave the
                // (enabled, url) pair the same do not trigger another download.
                combine(
                    context.settingsFlow().map { it.adBlockEnabled },
                    AppConfigStore.adBlockRuleUrlFlow(context).map { it ?: "" }
                ) { enabled, url -> enabled to url }
                    .distinctUntilChanged()
                    .collect { (enabled, url) ->
                        val current = WebViewClientHolder.getCurrent(webView)
                            ?: WebViewClientHolder.getInitial(webView)

                        // ---------- 1) 总开关关闭 / URL 为空：恢复原 WebViewClient ----------
                        if (!enabled || url.isBlank()) {
                            // If neither a current nor an initial client was recorded, base is
                            // null and the view's client is left untouched.
                            val base = when (current) {
                                is AdBlockingWebViewClient -> current.unwrap()
                                else -> current
                            }

                            // The client is assigned on the main thread, as WebView calls require.
                            withContext(Dispatchers.Main) {
                                if (base != null) {
                                    webView.webViewClient = base
                                    WebViewClientHolder.putCurrent(webView, base)
                                }
                            }
                            // This ends only the current emission; collection continues and reacts
                            // to the next change.
                            return@collect
                        }

                        // ---------- 2) 总开关打开：拉取/加载规则 ----------
                        val blocker = withContext(Dispatchers.IO) {
                            // The download, file read and parsing all run on the IO dispatcher, so
                            // large rule lists never block the main thread.
                            AdBlockRepo.updateFromRemote(context, url)

                            val easyListText = AdBlockRepo.loadText(context)
                            Log.d("ADBLOCK", "rules size = ${easyListText.length}")

                            AdBlocker.fromEasyListTextHostOnly(easyListText)
                        }

                        // ---------- 3) 外包一层 AdBlockingWebViewClient ----------
                        val baseForWrap = when (current) {
                            is AdBlockingWebViewClient -> current.unwrap()
                            // When no client was ever recorded, a default WebViewClient becomes
                            // the base for the wrapper.
                            null -> WebViewClient()
                            else -> current
                        }

                        withContext(Dispatchers.Main) {
                            val wrapped = AdBlockingWebViewClient(
                                baseClient = baseForWrap,
                                blocker = blocker
                            )
                            webView.webViewClient = wrapped
                            // Recording the wrapper lets the next emission find and unwrap it.
                            WebViewClientHolder.putCurrent(webView, wrapped)
                        }
                    }
            }

            // ==================================================
            // 3) 无图模式
            // ==================================================
            launch {
                // Repeated emissions of the same flag are skipped, so the configurator is called
                // only when the value changes.
                context.noImageEnabledFlow()
                    .distinctUntilChanged()
                    .collect { noImage ->
                        WebViewConfigurator.setNoImageEnabled(noImage, true)
                    }
            }
        }
    }
}
