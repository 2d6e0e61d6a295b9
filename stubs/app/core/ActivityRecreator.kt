package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Stand-in for androidx.core's ActivityRecreator (package-private in the real library; used by
 * DownloadRunnable kind 1): the ActivityThread members looked up by reflection (relaunch method
 * for API 26/27, the two performStopActivity forms, the activity's token and thread fields), the
 * main-thread handler, the lifecycle callbacks that stop an activity destroyed before it started,
 * and the two posted steps (4 records the token being recreated, 5 unregisters the callbacks).
 */
object ActivityRecreator {
    private val activityThreadClass: Class<*>? = runCatching { Class.forName("android.app.ActivityThread") }.getOrNull()

    val handler = Handler(Looper.getMainLooper())

    val threadField: Field by lazy { Activity::class.java.getDeclaredField("mMainThread").apply { isAccessible = true } }

    val tokenField: Field by lazy { Activity::class.java.getDeclaredField("mToken").apply { isAccessible = true } }

    /** performStopActivity(IBinder, boolean, String). */
    val field: Method? = lookup("performStopActivity", android.os.IBinder::class.java, Boolean::class.javaPrimitiveType!!, String::class.java)

    /** performStopActivity(IBinder, boolean). */
    val other: Method? = lookup("performStopActivity", android.os.IBinder::class.java, Boolean::class.javaPrimitiveType!!)

    /** requestRelaunchActivity, needed on API 26 and 27. */
    val method: Method? = if (android.os.Build.VERSION.SDK_INT == 26 || android.os.Build.VERSION.SDK_INT == 27) {
        lookup(
            "requestRelaunchActivity", android.os.IBinder::class.java, List::class.java, List::class.java,
            Int::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!, android.content.res.Configuration::class.java,
            android.content.res.Configuration::class.java, Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!
        )
    } else {
        null
    }

    private fun lookup(name: String, vararg types: Class<*>): Method? = runCatching {
        activityThreadClass!!.getDeclaredMethod(name, *types).apply { isAccessible = true }
    }.getOrNull()

    /** Stops the activity through ActivityThread when it is destroyed before it ever started. */
    class Callbacks(private var activity: Activity?) : Application.ActivityLifecycleCallbacks {
        @Volatile
        var token: Any? = null
        private var started = false
        private var destroyed = false
        private var stopQueued = false

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {
            if (this.activity === activity) started = true
        }

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {
            if (destroyed && !stopQueued && !started && queueStop(token, activity)) {
                stopQueued = true
                token = null
            }
        }

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            if (this.activity === activity) {
                this.activity = null
                destroyed = true
            }
        }

        private fun queueStop(token: Any?, activity: Activity): Boolean = runCatching {
            if (token == null || tokenField.get(activity) !== token) return false
            val thread = threadField.get(activity)
            handler.postAtFrontOfQueue {
                // androidx rethrows a RuntimeException whose message starts "Unable to stop"; this
                // stub swallows every failure of the stop call.
                runCatching {
                    if (field != null) field.invoke(thread, token, false, "AppCompat recreation")
                    else other?.invoke(thread, token, false)
                }
            }
            true
        }.getOrDefault(false)
    }

    /** Step 4 records the token being recreated; step 5 unregisters the callbacks. */
    class Step(private val kind: Int, private val first: Any, private val second: Any) : Runnable {
        override fun run() {
            when (kind) {
                4 -> (first as Callbacks).token = second
                else -> (first as Application).unregisterActivityLifecycleCallbacks(second as Callbacks)
            }
        }
    }
}
