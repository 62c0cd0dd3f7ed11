/*
 * Fetches a filter list over HTTP into app-private storage and reads it back as text, with both
 * steps on the IO dispatcher. The download goes to a temporary file that is renamed over the real
 * one, and loadText only sees the result after that rename.
 */
package com.jalvinor.browser.data.adblock

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AdBlockRepo {
    private const val FILE_NAME = "adblock_easylist.txt"

    // Downloads the filter list into app storage; any failure yields false.
    suspend fun updateFromRemote(context: Context, url: String): Boolean = withContext(Dispatchers.IO) {
        return@withContext runCatching {
            val connection = (URL(url).openConnection() as HttpURLConnection).apply {
                // The timeouts are in milliseconds (15 s to connect, 20 s between reads).
                // Exceeding them throws, which runCatching turns into false.
                connectTimeout = 15000
                readTimeout = 20000
            }
            // Copying into the .tmp file first means a failed or partial download never replaces
            // an earlier list.
            connection.inputStream.use { input ->
                FileOutputStream(File(context.filesDir, "$FILE_NAME.tmp")).use { output -> input.copyTo(output) }
            }
            // The Boolean from renameTo is what the function returns on success.
            File(context.filesDir, "$FILE_NAME.tmp").renameTo(File(context.filesDir, FILE_NAME))
        }.getOrDefault(false)
    }

    suspend fun loadText(context: Context): String = withContext(Dispatchers.IO) {
        val file = File(context.filesDir, FILE_NAME)
        // A missing file reads as empty text, just like an empty download.
        if (!file.exists()) "" else file.readText()
    }
}
