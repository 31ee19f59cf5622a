/*
 * Keeps a reference to the current activity. init seeds the value and, on its first call for an
 * application, registers lifecycle callbacks. Those callbacks set the value on create and resume
 * and clear it on destroy.
 */
package shared.app.logic.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Tracks the top activity, for code that needs a context but is handed none. */
object ActivityUtils {
    var currentActivity: Activity? = null
        private set
    private var app: Application? = null

    fun init(activity: Activity) {
        currentActivity = activity
        // Comparing against the stored application skips registration on later calls, so callbacks
        // are not added twice.
        if (app === activity.application) return
        app = activity.application
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                currentActivity = activity
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Clears only if the destroyed activity is the tracked one; destroying a
                // background activity leaves the current one in place.
                if (currentActivity === activity) currentActivity = null
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}
