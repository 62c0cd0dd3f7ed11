package com.jalvinor.browser.ui.history

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvinor.browser.adapter.HistoryAdapter
import com.jalvinor.browser.databinding.ActivityHistoryBinding

/**
 * HistoryActivity
 * 功能：
 *  1. RecyclerView 以多类型布局展示日期头 + 历史记录项。
 *  2. 顶部“清空”按钮删除所有历史。
 *  3. 点击列表项 URL 回传给调用方（setResult）并关闭。
 * 设计要点：
 *  - 使用 sealed 模型 HistoryListItem 统一列表数据结构。
 *  - ViewModel 提供 LiveData<List<HistoryListItem>>，与 Adapter 解耦。
 *  - extras 中携带 URL。
 */
class HistoryActivity : AppCompatActivity() {
    // VB
    private lateinit var vb: ActivityHistoryBinding
    // ViewModel：提供历史分组后的数据（日期头 + 条目）。
    private val vm: HistoryViewModel by viewModels()
    // 适配器实例（延迟初始化）。
    private lateinit var adapter: HistoryAdapter

    companion object {
        const val EXTRA_IS_BACKGROUND = "EXTRA_IS_BACKGROUND"
        /**
         * Callers read the selected URL from the result Intent under this key, so both sides must
         * use the same string.
         */
        const val EXTRA_URL = "HISTORY_URL"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(vb.root)
        // Back goes through the dispatcher like system back; no result is set, so the caller sees
        // RESULT_CANCELED.
        vb.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // 清空按钮：删除所有历史记录。
        vb.tvClear.setOnClickListener { vm.clearAll() }
        vb.recycler.layoutManager = LinearLayoutManager(this)
        // 点击条目：返回 URL 给调用方并结束本 Activity。
        adapter = HistoryAdapter { item ->
            setResult(RESULT_OK, Intent().putExtra(EXTRA_URL, item.data.url))
            // setResult must run before finish, or the caller never receives the URL.
            finish()
        }
        vb.recycler.adapter = adapter
        // 数据观察：当 items LiveData 更新时提交给 Adapter。
        vm.items.observe(this) { adapter.submitList(it) }
    }

}
