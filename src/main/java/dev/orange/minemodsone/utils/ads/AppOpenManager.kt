/*
 * Keeps a reference to the activity in front through activity lifecycle callbacks. Each time the
 * whole process comes to the foreground, it asks AdManager to show an app-open ad over that
 * activity. Both registrations happen in init, so building one instance starts it.
 */
package dev.orange.minemodsone.utils.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import dev.orange.minemodsone.App
import dev.orange.minemodsone.utils.admanager.AdManager

class AppOpenManager(private val app: App) : Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private var currentActivity: Activity? = null

    init {
        app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    /**
     * Keeps the last started or resumed activity until that activity is destroyed.
     */
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only when the destroyed activity is the stored one, so a newer activity already
        // recorded is kept and a destroyed one is not held.
        if (currentActivity === activity) currentActivity = null
    }

    /**
     * Hands the current activity to the ad manager when the app comes to the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onSTART() {
        AdManager.showAdIfAvailable(currentActivity!!)
    }
}
