/*
 * Keeps an in-memory copy of the browser settings so that synchronous callers can read switches
 * without waiting on storage. init starts coroutines that collect four flows from the application
 * context into atomic holders. Getters only read those holders. Setters update a holder first and
 * then queue a disk write on a single-threaded scope, so readers see the new value before it is
 * stored. Until the flows first emit, getters return the defaults declared here.
 */
package com.jalvinor.browser.data.local

import android.content.Context
import com.jalvinor.browser.ui.settings.model.SearchEngine
import com.jalvinor.browser.ui.settings.model.SettingsState
import com.jalvinor.browser.web.WebViewConfigurator
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 极速取值层：把 DataStore 的 Flow 缓存到原子引用里，供同步调用路径无阻塞读取开关。
 *
 * init 启动 Flow 收集后，读取只访问 AtomicReference / AtomicInteger / AtomicBoolean。
 */
object SettingsQuick {

    /**
     * Read outside the lock as a fast path, then checked again inside synchronized so that two
     * concurrent init calls launch the collectors only once.
     */
    @Volatile
    private var inited = false

    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Runs the disk writes one at a time in call order, so the last flip is the value stored. */
    private val writeScope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))

    private val snapshotRef = AtomicReference(
        SettingsState(false, false, true, false, false, false, true, false, false, SearchEngine.BING)
    )

    /**
     * Defaults to 100 percent. Values from storage or setters are clamped to 50..200, so 300
     * becomes 200 and 20 becomes 50.
     */
    private val textZoomRef = AtomicInteger(100)
    private val noImageRef = AtomicBoolean(false)
    private val translateRef = AtomicBoolean(false)

    /** 启动订阅，只生效一次。 */
    fun init(context: Context) {
        if (inited) return
        synchronized(this) {
            if (inited) return
            inited = true
            // The application context is used so the long-lived collectors do not hold a
            // shorter-lived context such as an Activity.
            val app = context.applicationContext
            ioScope.launch {
                // Each emission replaces the whole snapshot, including any fields a setter has
                // just changed locally.
                app.settingsFlow().collect { snapshotRef.set(it) }
            }
            ioScope.launch {
                app.textZoomFlow().collect { textZoomRef.set(it.coerceIn(50, 200)) }
            }
            ioScope.launch {
                app.noImageEnabledFlow().collect { noImageRef.set(it) }
            }
            ioScope.launch {
                app.translateEnabledFlow().collect { translateRef.set(it) }
            }
        }
    }

    fun snapshot(): SettingsState = snapshotRef.get()

    fun adBlockEnabled(): Boolean = snapshotRef.get().adBlockEnabled
    fun aggressiveBlock(): Boolean = snapshotRef.get().aggressiveBlock
    fun blockPagePopup(): Boolean = snapshotRef.get().blockPagePopup
    fun searchEngine(): SearchEngine = snapshotRef.get().searchEngine
    fun textZoomPercent(): Int = textZoomRef.get()
    fun noImageEnabled(): Boolean = noImageRef.get()
    fun translateEnabled(): Boolean = translateRef.get()

    // 写入：更新本地 ref 并异步落盘。
    fun setAdBlockEnabled(context: Context, enabled: Boolean) {
        // Goes through the compare-and-set loop below, so concurrent setters that change different
        // fields do not drop each other's update.
        snapshotRef.updateAndGet { it.copy(adBlockEnabled = enabled) }
        val app = context.applicationContext
        writeScope.launch { app.setAdBlock(enabled) }
    }

    fun setAggressive(context: Context, enabled: Boolean) {
        snapshotRef.updateAndGet { it.copy(aggressiveBlock = enabled) }
        val app = context.applicationContext
        writeScope.launch { app.setAggressive(enabled) }
    }

    fun setBlockPagePopup(context: Context, enabled: Boolean) {
        snapshotRef.updateAndGet { it.copy(blockPagePopup = enabled) }
        val app = context.applicationContext
        writeScope.launch { app.setBlockPagePopup(enabled) }
    }

    fun setSearchEngine(context: Context, engine: SearchEngine) {
        snapshotRef.updateAndGet { it.copy(searchEngine = engine) }
        val app = context.applicationContext
        writeScope.launch { app.setSearchEngine(engine) }
    }

    fun setTextZoomPercentNow(context: Context, percent: Int) {
        val v = percent.coerceIn(50, 200)
        textZoomRef.set(v)
        val app = context.applicationContext
        writeScope.launch { app.setTextZoomPercent(v) }
    }

    fun setNoImageEnabled(context: Context, enabled: Boolean) {
        noImageRef.set(enabled)
        // Unlike the other setters, this one also pushes the flag straight to the WebView
        // configuration.
        WebViewConfigurator.setNoImageEnabled(enabled)
        val app = context.applicationContext
        writeScope.launch { app.setNoImageEnabled(enabled) }
    }

    fun setTranslateEnabled(context: Context, enabled: Boolean) {
        translateRef.set(enabled)
        val app = context.applicationContext
        writeScope.launch { app.setTranslateEnabled(enabled) }
    }

    /**
     * Retries until no other thread has replaced the value between get and compareAndSet, which
     * compares by reference. The transform may run more than once, so it must have no side
     * effects.
     */
    private fun <T> AtomicReference<T>.updateAndGet(transform: (T) -> T): T {
        while (true) {
            val cur = get()
            val next = transform(cur)
            if (compareAndSet(cur, next)) return next
        }
    }
}
