/*
 * Records page visits into the Room history and merges a repeat visit to the same normalized URL
 * within 5 seconds into one row. record and updateTitleIfRecent return at once: each takes its
 * timestamp on the caller's thread, then launches its work on a process-wide IO scope. writeLock
 * serialises those jobs, so each lookup-then-write stays consistent. Reads go through all(), a
 * Flow taken straight from the DAO.
 */
package com.jalvinor.browser.data.history

import com.jalvinor.browser.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/* 仓库层：暴露 Flow，并提供记录接口 */
object HistoryRepository {

    /**
     * The database is opened on first use, not when the object loads.
     */
    private val dao: HistoryDao by lazy { AppDatabase.get(App.context).historyDao() }
    /**
     * SupervisorJob keeps one failed write from cancelling the scope and every later write.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    // Serialises read-then-write on history rows, in call order. The DAO calls leave the caller
    // thread on their own.
    private val writeLock = Mutex()

    /** 最近时间窗口：5秒内二次记录将更新标题/时间而非重复插入 */
    private const val MERGE_WINDOW_MS: Long = 5_000

    fun all(): Flow<List<WebHistory>> = dao.allFlow()

    suspend fun clearAll() = withContext(Dispatchers.IO) { dao.clearAll() }

    // ----------- 记录逻辑（带最小去重/合并） -----------

    /** 规范化 URL（去首尾空格、去末尾 '/'） */
    private fun normalize(url: String): String = url.trim().removeSuffix("/")

    private fun isHttpUrl(url: String): Boolean =
        url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true)

    /**
     * 记录一次访问：
     * 1) 规范化 URL；
     * 2) 如果与最近同 URL 间隔 <= 5s，则更新该条记录的 title 与 ts（不新增）；
     * 3) 否则插入新记录。
     */
    fun record(url: String, title: String?) {
        if (!isHttpUrl(url)) return
        val norm = normalize(url)
        // A null or blank title falls back to the normalized URL.
        val titleToStore = title?.takeIf { it.isNotBlank() } ?: norm
        // The time is read before launch, so it reflects call time, not when the lock was
        // acquired.
        val now = System.currentTimeMillis()
        // UNDISPATCHED runs up to the lock request on the caller's thread, so jobs queue in the
        // order the calls were made.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { writeLock.withLock {
            val last = dao.lastByUrl(norm)
            // Example: with last.ts 10_000 and now 14_000 the gap is 4000 and the row is merged,
            // while now 15_001 inserts a new row. Since touch resets ts, visits every 4 seconds
            // keep merging into one row.
            if (last != null && (now - last.ts) <= MERGE_WINDOW_MS) {
                // 合并到最近一条：更新标题与时间
                dao.touch(id = last.id, title = titleToStore.take(200), ts = now)
            } else {
                // 直接插入新纪录
                dao.insert(
                    WebHistory(
                        title = titleToStore.take(200),
                        url   = norm,
                        ts    = now
                    )
                )
            }
        } }
    }

    /**
     * 在页面 Title 到达时补写真实标题：
     * - 仅当同 URL 最近一条记录在 5 秒内时更新其标题与时间
     */
    fun updateTitleIfRecent(url: String, newTitle: String?) {
        if (!isHttpUrl(url)) return
        // A null or blank title ends the call with no write.
        val t = newTitle?.takeIf { it.isNotBlank() } ?: return
        val norm = normalize(url)
        val now = System.currentTimeMillis()
        scope.launch(start = CoroutineStart.UNDISPATCHED) { writeLock.withLock {
            dao.lastByUrl(norm)?.let { last ->
                if ((now - last.ts) <= MERGE_WINDOW_MS) {
                    dao.touch(id = last.id, title = t.take(200), ts = now)
                }
            }
        } }
    }
}
