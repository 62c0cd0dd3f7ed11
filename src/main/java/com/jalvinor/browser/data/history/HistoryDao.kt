/*
 * Room DAO for the web_history table, used by HistoryRepository. The Flow queries re-emit
 * newest-first lists whenever the table changes. The suspend writes back the repository's merge
 * step, which calls lastByUrl and then either touch or insert.
 */
package com.jalvinor.browser.data.history

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface HistoryDao {

    @Query("SELECT * FROM web_history ORDER BY ts DESC")
    fun allFlow(): Flow<List<WebHistory>>

    /**
     * Offset counts rows, so limit 20 with offset 40 returns the third page of 20.
     */
    @Query("SELECT * FROM web_history ORDER BY ts DESC LIMIT :limit OFFSET :offset")
    fun page(limit: Int, offset: Int): Flow<List<WebHistory>>

    /**
     * REPLACE overwrites an existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: WebHistory)

    @Query("DELETE FROM web_history")
    suspend fun clearAll()

    // --- 去重/合并所需的查询与操作 ---
    @Query("SELECT * FROM web_history WHERE url = :url ORDER BY ts DESC LIMIT 1")
    suspend fun lastByUrl(url: String): WebHistory?

    @Query("DELETE FROM web_history WHERE id = :id")
    suspend fun delete(id: Long)

    /**
     * touch keeps the id and url, and the new ts moves the row to the top of every ts-ordered
     * query.
     */
    @Query("UPDATE web_history SET title = :title, ts = :ts WHERE id = :id")
    suspend fun touch(id: Long, title: String, ts: Long)

    @Query("SELECT * FROM web_history ORDER BY ts DESC")
    fun all(): Flow<List<WebHistory>>
}
