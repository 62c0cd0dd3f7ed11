/*
 * Starts the app the way a launcher does and checks its first screen. The application must be App,
 * and the package's launch intent must name HomeActivity. That intent builds the activity, and the
 * main looper is drained so posted work runs before any check. The checks are a tab badge of "1",
 * the navigation buttons, input and shortcut list shown, a non-empty engine label, and a dialog
 * showing.
 */
package com.jalvinor.browser

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.jalvinor.browser.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { Backend.server }
    }

    @Test
    fun launcherStartsHomeTabWithPrivacyDialog() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(HomeActivity::class.java.name, launch.component!!.className)

        val act = Robolectric.buildActivity(HomeActivity::class.java, launch).setup().get()
        // Without draining the looper, work posted during setup, such as showing the dialog, would
        // not have run yet.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("1", act.findViewById<TextView>(R.id.tvBadge).text.toString())
        for (id in listOf(R.id.btnBack, R.id.btnForward, R.id.btnHome, R.id.btnMenu, R.id.llInput, R.id.rvShortcuts)) {
            assertTrue(act.findViewById<View>(id).isShown)
        }
        assertTrue(act.findViewById<TextView>(R.id.tvEngine).text.isNotEmpty())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
