/*
 * Two row kinds let one list interleave date headers with history entries.
 */
package com.jalvinor.browser.ui.history

import com.jalvinor.browser.data.history.WebHistory

// 统一列表数据：日期头 + 历史记录条目。
sealed class HistoryListItem {
    data class DateHeader(val date: String) : HistoryListItem()       // 日期头
    /**
     * time holds the record's ts already formatted as HH:mm.
     */
    data class Entry(val data: WebHistory, val time: String) : HistoryListItem() // 历史条目
}
