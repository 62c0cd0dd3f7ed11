/*
 * Builds a leaf config from the current node, writes it to leaf.json in app storage, and drives
 * the native runtime through LeafBridge. start writes with applyNow false so nothing reloads,
 * checks that the file exists, then starts the runtime. The volatile started flag makes a repeated
 * start or stop return 0 without calling native code. applyConfigJson is the only write path, and
 * it reloads only when the runtime is already running.
 */
package com.jalvinor.browser.leaf

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.jalvinor.browser.constant.Constant
import org.json.JSONObject
import java.io.File

object LeafManager {
    private const val CONFIG_NAME = "leaf.json"

    @Volatile private var started = false
    /** 没有本地配置（无节点/写入失败）时的错误码：-10001 */
    const val ERR_NO_LOCAL_CONFIG = -10001

    /** 启动（用当前节点信息重写 leaf.json 再启动），返回 leaf 的错误码 */
    fun start(context: Context): Int {
        // A second call returns 0 without rewriting the config or restarting.
        if (started) return 0
        if(Constant.NODEDATA==null){
            Toast.makeText(context,"暂无隧道可以使用",0).show()
            return ERR_NO_LOCAL_CONFIG
        }
        // 组装并写入
        val node= Constant.NODEDATA
        val addr=node!!.host
        val port=node.port
        val user=node.username
        val pass=node.password

        val jsonStr = """
{
  "log": { "level": "debug" },
  "inbounds": [
    { "address": "127.0.0.1", "port": 1087, "protocol": "http" }
  ],
  "outbounds": [
    {
      "protocol": "socks",
      "settings": {
        "address": ${JSONObject.quote(addr)},
        "port": $port,
        "username": ${JSONObject.quote(user)},
        "password": ${JSONObject.quote(pass)}
      }
    }
  ]
}
""".trimIndent()
        if (applyConfigJson(context, jsonStr, applyNow = false) != 0) {
            Toast.makeText(context,"隧道写入失败",0).show()
            return ERR_NO_LOCAL_CONFIG
        }

        val cfgFile = File(context.filesDir, CONFIG_NAME)
        if (!cfgFile.exists()) {
            Log.w("LeafManager", "start: missing ${cfgFile.absolutePath}")
            return ERR_NO_LOCAL_CONFIG
        }
        val rc = LeafBridge.start(cfgFile.absolutePath)
        // Only a 0 code marks the runtime as started, so a failed start can be tried again.
        if (rc == 0) started = true
        return rc
    }

    fun reload(): Int = LeafBridge.reload()

    fun stop(): Int {
        if (!started) return 0
        val rc = LeafBridge.stop()
        // The flag clears even when the native stop returns an error.
        started = false
        return rc
    }

    /**
     * 将任意 JSON 写入 files/leaf.json，applyNow=true 时立即 reload（引擎已启动）
     */
    fun applyConfigJson(context: Context, json: String, applyNow: Boolean = true): Int {
        return try {
            val out = File(context.filesDir, CONFIG_NAME)
            val tmp = File(out.parentFile, out.name + ".tmp")
            tmp.writeText(json)
            // If the rename fails, the same text is written straight to leaf.json.
            if (!tmp.renameTo(out)) out.writeText(json)
            Log.d("LeafManager", "applyConfigJson: saved to ${out.absolutePath} (${json.length} chars)")
            if (started && applyNow) reload() else 0
        } catch (e: Exception) {
            Log.w("LeafManager", "applyConfigJson: write failed: ${e.message}")
            -1
        }
    }

    val isStarted: Boolean get() = started
}
