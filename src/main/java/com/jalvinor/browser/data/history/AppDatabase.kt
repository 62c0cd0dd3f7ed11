/*
 * Room database holding only the WebHistory table, opened once per process through a lazily built,
 * double-checked singleton that HistoryRepository reads its DAO from.
 */
package com.jalvinor.browser.data.history

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/* 顶层数据库定义（只维护 WebHistory 表）*/
@Database(
    entities = [WebHistory::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun historyDao(): HistoryDao

    companion object {
        @Volatile private var INSTANCE: AppDatabase? = null

        fun get(ctx: Context): AppDatabase =
            INSTANCE ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // building two databases, and applicationContext keeps the singleton from holding
                // an Activity.
                INSTANCE ?: Room.databaseBuilder(
                    ctx.applicationContext,
                    AppDatabase::class.java,
                    "leaf_demo.db"
                ).build().also { INSTANCE = it }
            }
    }
}
