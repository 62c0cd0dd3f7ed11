package com.jalvinor.browser.ui.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.jalvinor.browser.data.history.HistoryRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

// HistoryViewModel：数据层转 UI 数据层，负责分组与格式化。
/**
 * HistoryViewModel
 * 职责：
 *  1. 从 HistoryRepository 获取 Flow 数据，转换为带日期头的 UI 模型列表。
 *  2. 通过 LiveData 暴露给 Activity，避免直接持有仓库或 Flow 的复杂度。
 *  3. 提供 clearAll() 清空数据。
 * 分组逻辑：
 *  - 按 yyyy.MM.dd 日期字符串比较，变化时插入日期头。
 *  - 每条历史时间格式化为 HH:mm。
 */
class HistoryViewModel : ViewModel() {
    // 日期格式：用于判断是否同一天或生成日期头。
    private val sdfDate = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
    // 时间格式：展示每条历史的发生时刻（HH:mm）。
    private val sdfTime = SimpleDateFormat("HH:mm", Locale.getDefault())
    /** 对外暴露的列表数据（LiveData）。来源：HistoryRepository.all() Flow -> 转换。 */
    val items: LiveData<List<HistoryListItem>> =
        // 监听历史数据的 Flow。
        HistoryRepository.all().map { list ->
            if (list.isEmpty()) emptyList() else {
                val result = mutableListOf<HistoryListItem>()
                var lastDate = ""
                // 顺序遍历：在日期变化时插入 header，确保后续条目归属正确日期。
                for (h in list) {
                    // Days are cut in the device's default time zone, so a record near midnight
                    // can change day when the zone changes.
                    val d = sdfDate.format(Date(h.ts))
                    // A header is added only when the day differs from the previous record, so the
                    // list must arrive ordered by ts; otherwise one day gets several headers.
                    // Example: records at 23:50 and 00:10 the next day get separate headers.
                    if (d != lastDate) {
                        result.add(HistoryListItem.DateHeader(d))
                        lastDate = d
                    }
                    result.add(HistoryListItem.Entry(h, sdfTime.format(Date(h.ts))))
                }
                result
            }
        }.asLiveData()

    // 清空所有历史记录
    fun clearAll(): Job = viewModelScope.launch { HistoryRepository.clearAll() }
}
