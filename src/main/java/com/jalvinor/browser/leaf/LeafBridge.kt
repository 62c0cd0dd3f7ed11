/*
 * Exposes the native leaf runtime to Kotlin: first use of the object loads both native libraries,
 * and each call returns the native integer code.
 */
package com.jalvinor.browser.leaf

object LeafBridge {

    init {
        System.loadLibrary("leaf")
        System.loadLibrary("leafjni")
    }

    /** 启动 leaf，传入配置文件路径 */
    @JvmStatic
    external fun start(configPath: String): Int

    /** 重载配置 */
    @JvmStatic
    external fun reload(): Int

    /** 停止 leaf runtime */
    @JvmStatic
    external fun stop(): Int
}
