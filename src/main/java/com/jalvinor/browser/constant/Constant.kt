package com.jalvinor.browser.constant

import com.jalvinor.browser.data.response.NodeData

/**
 * 全局运行状态：隧道是否开启、当前节点与节点分组列表。
 */
object Constant {
    /** 隧道（加密）是否开启 */
    @JvmField
    var isStart: Boolean = false

    /** 当前选中的节点（某个分组下的子节点） */
    @JvmField
    var NODEDATA: NodeData? = null

    /** 节点分组（国家/地区），children 为可用节点 */
    @JvmField
    var NODEDATA_LIST: List<NodeData>? = null
}
