package com.jalvinor.browser.data.local

import com.jalvinor.browser.data.response.NavItem
import com.jalvinor.browser.data.response.ShareGroup

/** 本地化状态 */
data class LocalState(
    val nav: List<NavItem> = emptyList(),
    val sharePages: List<ShareGroup> = emptyList(),
)
