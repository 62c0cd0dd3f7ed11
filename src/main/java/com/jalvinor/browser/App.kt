/*
 * Sets up app-wide state when the process starts. It stores the application for static lookup,
 * initializes quick settings and registers the activity tracker. It then wires the network
 * client's login-required hook to open the account screen on whichever activity is on top, and
 * clears any leftover kick and login-notice flags.
 */
package com.jalvinor.browser

import android.app.Application
import android.content.Context
import android.content.Intent
import com.jalvinor.browser.data.local.SettingsQuick
import com.jalvinor.browser.data.remote.NetworkClient
import com.jalvinor.browser.ui.account.AccountActivity

class App : Application() {
    companion object {
        @JvmStatic
        lateinit var instance: App
            private set
        @JvmStatic
        val context: Context
            get() = instance.applicationContext
    }
    override fun onCreate() {
        super.onCreate()
        // The static context getter reads this lateinit field, so reading it before this
        // assignment throws.
        instance = this
        SettingsQuick.init(applicationContext)
        registerActivityLifecycleCallbacks(AppActivityHolder)

        NetworkClient.onRequireLogin = {
            AppActivityHolder.requestKick { act ->
                val intent = Intent(act, AccountActivity::class.java).apply {
                    // Together these flags bring an existing account screen to the front instead
                    // of stacking a new copy.
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                }
                act.startActivity(intent)
            }
        }
        AppActivityHolder.resetKick()
        NetworkClient.resetLoginNotice()
    }
}
