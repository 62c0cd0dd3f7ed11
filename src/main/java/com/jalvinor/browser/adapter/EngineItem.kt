package com.jalvinor.browser.adapter

import com.jalvinor.browser.ui.settings.model.SearchEngine

/** 搜索引擎列表项 */
data class EngineItem(
    val engine: SearchEngine,
    val title: String,
    val iconRes: Int
)
