/*
 * Tracks the most recently resumed activity through lifecycle callbacks and runs a one-shot "kick"
 * action on it. requestKick runs the action at once if an activity is on top; otherwise it defers
 * the action until the next onActivityResumed. resetKick re-arms the kick so it can fire again.
 */
package com.jalvinor.browser

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

object AppActivityHolder : Application.ActivityLifecycleCallbacks {

    /**
     * Held weakly so a finished activity can still be collected; onActivityDestroyed clears it
     * only if that activity is still the tracked one.
     */
    private var topRef: WeakReference<Activity> = WeakReference(null)
    private val kicked = AtomicBoolean(false)

    private val pendingKick = AtomicBoolean(false)
    private var kickAction: ((Activity) -> Unit)? = null

    fun top(): Activity? = topRef.get()

    fun requestKick(action: (Activity) -> Unit) {
        // Stored before the once-only guard, so a repeated request replaces the action that a
        // pending kick will run, even though the repeat does not trigger again.
        kickAction = action
        // 只允许触发一次（防重复）
        if (!kicked.compareAndSet(false, true)) return

        val act = top()
        if (act != null) {
            // 当前有 Activity 在前台，立即执行
            action(act)
        } else {
            // 还没有 Activity，先记住，等 onResume 再执行
            pendingKick.set(true)
        }
    }

    fun resetKick() {
        kicked.set(false)
        pendingKick.set(false)
        kickAction = null
    }

    override fun onActivityResumed(activity: Activity) {
        topRef = WeakReference(activity)
        if (pendingKick.compareAndSet(true, false)) {
            kickAction?.invoke(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (topRef.get() === activity) topRef = WeakReference(null)
    }

    // 其它方法可空实现
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
