package com.jalvinor.browser.data.response

/**
 * UI 层使用的对象，带上本地控制展开的字段
 */
data class ShareGroupUi(
    val data: ShareGroup,
    var expanded: Boolean = false // 本地控制是否展开二级分组显示
)
