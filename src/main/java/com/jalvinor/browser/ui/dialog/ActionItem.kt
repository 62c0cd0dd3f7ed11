package com.jalvinor.browser.ui.dialog

import androidx.annotation.DrawableRes
import java.io.Serializable

/**
 * 图标网格中的动作项
 * - id: 可用于区分动作
 * - icon: 列表中的图标
 * - title: 标题
 * - toggleable: 是否为可切换（开关）项
 * - selected: 可切换项的选中状态（仅在 toggleable=true 时生效）
 * - selectedIcon: 选中态图标（可空，若为空则按规则回退）
 */
data class ActionItem(
    val id: String,
    @DrawableRes val icon: Int,
    val title: String,
    val toggleable: Boolean = false,
    var selected: Boolean = false,
    @DrawableRes val selectedIcon: Int? = null
) : Serializable
