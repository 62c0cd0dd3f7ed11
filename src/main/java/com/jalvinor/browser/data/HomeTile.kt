/*
 * A sealed set of home grid cells, so a when over HomeTile can cover all three cases without an
 * else branch.
 */
package com.jalvinor.browser.data

import com.jalvinor.browser.data.response.NavItem
import com.jalvinor.browser.data.response.ShareGroup

/**
 * 首页宫格：网站导航、分享分组、“添加”按钮。
 */
sealed class HomeTile {
    data class NavSite(val dto: NavItem, val iconUrl: String?) : HomeTile()
    data class SharePage(val dto: ShareGroup, val iconUrls: List<String?>) : HomeTile()
    object Add : HomeTile()
}
