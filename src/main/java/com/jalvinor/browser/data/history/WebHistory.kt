package com.jalvinor.browser.data.history

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 历史记录实体
 */
@Entity(tableName = "web_history")
data class WebHistory(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val title: String,
    val url: String,
    val ts: Long // 访问时间戳
)
