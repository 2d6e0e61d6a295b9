/*
 * A single Runnable that switches on kind to run one of many unrelated deferred jobs against
 * target, which each branch casts to the type it needs, so a kind paired with the wrong target
 * fails with ClassCastException. Jobs include relaunching a retry coroutine, recreating an
 * activity, flushing a cached map to a store, fetching zone data and rates over HTTP, centering
 * horizontal scrollers, loading an emoji font, saving a word queue to preferences, and small UI
 * and lifecycle steps. Kinds 0 to 23 have their own branch, and any other value enqueues a queue
 * action on an ActionQueue.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Trace
import android.util.Xml
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.TypefaceCompat
import androidx.customview.widget.ViewDragHelper
import androidx.emoji2.text.MetadataRepo
import androidx.lifecycle.Lifecycle
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.simple.easycalc.decimal.calculator.WorldTime.service.TimeZoneDLService
import com.simple.easycalc.decimal.calculator.activity.AreaCrtActivity
import com.simple.easycalc.decimal.calculator.activity.DataCrtActivity
import com.simple.easycalc.decimal.calculator.activity.UnitTimeCrtActivity
import com.simple.easycalc.decimal.calculator.activity.UnitVolumeCrtActivity
import app.core.RefreshCoroutine as RetryCoroutine
import app.settings.ObjectHolder as FlushHolder
import data.notes.NotesDatabaseAccess
import kotlinx.coroutines.launch
import lifecycle.Releasable
import reflection.Hidden
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.lang.reflect.Method
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap
import org.xmlpull.v1.XmlPullParser

class DownloadRunnable(val target: Any, val kind: Int) : Runnable {

    /**
     * Fetches the loader's font, builds a Typeface and an emoji MetadataRepo from its mapped file,
     * then reports onLoaded or onFailed to the loader's callback under the loader's lock and calls
     * cleanUp on both paths; it returns at once, fetching nothing, when the callback is already
     * null.
     */
    private fun loadEmojiFont() {
        val loader = target as FontMetadataLoader
        synchronized(loader.lock) {
            if (loader.callback == null) {
                return
            }
        }
        try {
            val font = loader.fetchFont()
            val resultCode = font.resultCode
            if (resultCode == 2) {
                synchronized(loader.lock) {}
            }
            // Any result code other than 0 is thrown here and lands in the catch below, which
            // turns it into onFailed.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            // The outer buildTypeface trace section is closed by the matching finally below, so
            // every beginSection is paired with an endSection even when typeface or repo creation
            // throws.
            val repo = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = loader.context
                val fonts = arrayOf(font)
                CompatUtils.beginTraceSection("TypefaceCompat.createFromFontInfo")
                val typeface: Typeface? = try {
                    TypefaceCompat.createFromFontInfo(context, null, fonts, 0)
                } finally {
                    Trace.endSection()
                }
                // The font file is mapped from its uri; a null buffer or a null typeface aborts
                // with an exception that is reported through onFailed.
                val buffer = CompatUtils.mapFile(loader.context, font.uri)
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    MetadataRepo.create(typeface, buffer)
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read again with a safe call under the lock, so nothing is reported
            // if it is null by now.
            synchronized(loader.lock) {
                loader.callback?.onLoaded(repo)
            }
            loader.cleanUp()
        } catch (e: Throwable) {
            synchronized(loader.lock) {
                loader.callback?.onFailed(e)
            }
            loader.cleanUp()
        }
    }

    /**
     * Runs the job chosen by kind; each branch assumes target has the type it casts to.
     */
    override fun run() {
        when (kind) {
            // compareAndSet is evaluated before the count check, so the first run sets started
            // even when count is 0; example: a first run with count 0 launches nothing, and later
            // runs with count 3 launch nothing either because started is already true.
            0 -> {
                val task = target as RetryTask
                val relaunch = task.count > 0
                if (task.started.compareAndSet(false, true) && relaunch) {
                    val scope = task.scope.current()
                    // Launches a RefreshCoroutine on the task's dispatcher in the task's current
                    // scope, which calls reload on the task.
                    scope.launch(task.dispatcher) { RetryCoroutine(task).run() }
                }
            }

            // Recreates the activity unless it is finishing; on SDK 28 and later a plain recreate
            // is used.
            1 -> {
                val activity = target as Activity
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        // On SDK 26 and 27 the reflected method must exist, and on every older
                        // level at least one of field or other must be non-null, before the
                        // reflective path is tried.
                        val legacyOreo = sdk == 26 || sdk == 27
                        val method: Method? = ActivityRecreator.method
                        if ((!legacyOreo || method != null) &&
                            (ActivityRecreator.field != null || ActivityRecreator.other != null)
                        ) {
                            try {
                                // Token and thread are read reflectively from the activity; if
                                // either is null the code drops to the plain recreate below.
                                val token = ActivityRecreator.tokenField.get(activity)
                                val thread =
                                    if (token == null) null else ActivityRecreator.threadField.get(activity)
                                if (token != null && thread != null) {
                                    val application: Application = activity.application
                                    // Lifecycle callbacks are registered and a step is posted
                                    // before recreation, and the second step in the finally is
                                    // posted even if recreation throws.
                                    val callbacks = ActivityRecreator.Callbacks(activity)
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    val handler: Handler = ActivityRecreator.handler
                                    handler.post(ActivityRecreator.Step(4, callbacks, token))
                                    try {
                                        if (legacyOreo) {
                                            // On SDK 26 and 27 the reflected method is invoked on
                                            // the thread with the token and fixed arguments
                                            // instead of activity.recreate.
                                            method!!.invoke(
                                                thread, token, null, null, 0, false, null,
                                                null, false, false
                                            )
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        handler.post(ActivityRecreator.Step(5, application, callbacks))
                                    }
                                    // Returning skips the fallback; any Throwable from the
                                    // reflective path is swallowed and also ends in the plain
                                    // recreate.
                                    return
                                }
                            } catch (ignored: Throwable) {
                            }
                        }
                        // Fall back to a plain recreate when the reflective path is unavailable or failed
                        activity.recreate()
                    }
                }
            }

            // Clears ref, then copies the entries into an unmodifiable snapshot only when the slot
            // is marked, and writes it to the owner's store outside the holder lock; example: a
            // marked slot holding a→1 stores {a=1} under owner.key and unmarks the slot, while an
            // unmarked slot writes nothing.
            2 -> {
                val holder = target as CacheHolder
                holder.ref.set(null)
                var snapshot: Map<String, Any>? = null
                synchronized(holder) {
                    val slot = holder.entries
                    if (slot.isMarked) {
                        val local = slot.reference
                        synchronized(local) {
                            snapshot = Collections.unmodifiableMap(HashMap(local.values))
                        }
                        // Keeps the same map but clears the mark, so a run straight after this one
                        // finds nothing to write.
                        slot.set(slot.reference, false)
                    }
                }
                val data = snapshot
                if (data != null) {
                    val callback = holder.owner
                    callback.store.put(callback.key, data, holder.internal)
                }
            }

            // Downloads the zone list with a GET, joins the body into one string and hands it to
            // the service; any exception is only printed, so saveZones, notifyDownloadCompleted
            // and stopSelf are all skipped on failure.
            3 -> {
                val service = target as TimeZoneDLService
                // Call the REST API
                try {
                    // Create a stringbuilder to hold the data coming back from Zone API
                    val result = StringBuilder()

                    // Build the Rest API Url and store it to a string variable: the app preference
                    // TimeZoneDLService.API_URL_KEY, by default
                    // https://api.timezonedb.com/v2.1/list-time-zone?key=YOUR_API_KEY&format=json
                    val baseUrl = service.getSharedPreferences("SharedPref", 0).getString(TimeZoneDLService.API_URL_KEY,
                        "https://api.timezonedb.com/v2.1/list-time-zone?key=YOUR_API_KEY&format=json")

                    // Create a URL object holding our Url
                    val url = URL(baseUrl)

                    // Create a HTTP connection object from the URL object
                    val conn = url.openConnection() as HttpURLConnection

                    // Set the timeout for reading InputStream
                    conn.readTimeout = 10000
                    // Set the timeout for connect()
                    conn.connectTimeout = 15000
                    // Set the HTTP method of this request
                    conn.requestMethod = "GET"
                    // Allows input to the URL connection
                    conn.doInput = true
                    // Connect to the resource
                    conn.connect()
                    // Lines are appended without separators, so the saved text contains no line
                    // breaks.
                    val rd = BufferedReader(InputStreamReader(conn.inputStream))
                    var line: String?
                    while ((rd.readLine().also { line = it }) != null) {
                        result.append(line)
                    }
                    val jsonText = result.toString()
                    service.saveZones(jsonText)
                    service.notifyDownloadCompleted()
                    service.stopSelf()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            // Centers the scroller over primaryRow; example: row width 1000 and scroller width 400
            // give x = (1000 - 400) / 2 = 300.
            4 -> {
                val activity = target as AreaCrtActivity
                val width = activity.binding.primaryRow.width
                val x = (width - activity.binding.scroller.width) / 2
                activity.binding.scroller.scrollTo(x, 0)
            }

            // Scrolls so the last child of primaryRow sits in the viewport center, which needs at
            // least one child; example: row 1000, page 400, last child 100 give x = 1000 - 200 -
            // 50 = 750, putting the child's center 950 at 750 + 200.
            5 -> {
                val activity = target as DataCrtActivity
                val width = activity.binding.primaryRow.width
                val page = activity.binding.scroller.width
                val row: ViewGroup = activity.binding.primaryRow
                val lastWidth = row.getChildAt(row.childCount - 1).width
                val x = width - page / 2 - lastWidth / 2
                activity.binding.scroller.scrollTo(x, 0)
            }

            // Same centering on the last child of secondaryRow, with the same need for at least
            // one child.
            6 -> {
                val activity = target as UnitTimeCrtActivity
                val width = activity.binding.secondaryRow.width
                val page = activity.binding.scroller.width
                val row: ViewGroup = activity.binding.secondaryRow
                val lastWidth = row.getChildAt(row.childCount - 1).width
                val x = width - page / 2 - lastWidth / 2
                activity.binding.scroller.scrollTo(x, 0)
            }

            // Same midpoint formula as kind 4, applied to secondaryRow.
            7 -> {
                val activity = target as UnitVolumeCrtActivity
                val width = activity.binding.secondaryRow.width
                val x = (width - activity.binding.scroller.width) / 2
                activity.binding.scroller.scrollTo(x, 0)
            }

            // Invokes the method named refreshKeylineState by name through Hidden.
            8 -> Hidden.call(target as CarouselLayoutManager, "refreshKeylineState")
            9 -> {
                // Fetches feedUrl with a GET, parses the XML body with namespace processing off
                // and passes the parsed rates to the listener; on any exception the listener
                // receives null instead, so it must accept null.
                val fetcher = target as RateFetcher
                try {
                    val url = URL(fetcher.feedUrl)
                    val con = url.openConnection() as HttpURLConnection
                    con.requestMethod = "GET"
                    con.doInput = true
                    val iStream = con.inputStream
                    val parser = Xml.newPullParser()
                    parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                    parser.setInput(iStream, null)
                    val rates = fetcher.parseRates(parser)
                    iStream.close()
                    con.disconnect()
                    fetcher.listener.onRates(rates)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    fetcher.listener.onRates(null)
                }
            }

            // Requests the soft keyboard for the view; the non-null assertion throws if no
            // InputMethodManager is returned.
            10 -> {
                val view = target as View
                val service = ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
                service!!.showSoftInput(view, 1)
            }

            11 -> {
                // Runs the pending action at most once: it is cleared only after run returns, so
                // if run throws the action stays set and a later run tries it again.
                val runnable = target as PendingAction
                val action = runnable.action
                if (action != null) {
                    action.run()
                    runnable.action = null
                }
            }

            12 -> ResultDispatcher.dispatch(target as ResultDispatcher)
            13 -> loadEmojiFont()
            // Saves every queued word, each followed by converter, under the insertAdapter key
            // with a synchronous commit; example: queue [a, b] with converter "," stores "a,b,",
            // trailing separator included.
            14 -> {
                val db = target as NotesDatabaseAccess
                val pending: ArrayDeque<String> = db.deleteAdapter as ArrayDeque<String>
                // Iteration holds the deque's lock, so other code that synchronizes on the same
                // deque cannot change it mid-join.
                synchronized(pending) {
                    (db.database as SharedPreferences).edit()
                        .putString(
                            db.insertAdapter as String,
                            buildString {
                                for (word in pending) {
                                    append(word)
                                    append(db.converter)
                                }
                            }
                        )
                        .commit()
                }
            }
            // Reads the intent's action without using it, then completes the pending completion
            // with null.
            15 -> {
                val pending = target as PendingResult
                pending.intent.action
                pending.completion.trySetResult(null)
            }

            // Marks the pending step as no longer posted, then calls settleTo again while the drag
            // helper is still settling; otherwise, when the behavior's state is 2, it sets the
            // internal state to targetState by reflection.
            16 -> {
                val pending = target as SheetPending
                pending.posted = false
                val behavior = pending.behavior as SideSheetBehavior<*>
                val helper = Hidden.get(behavior, "viewDragHelper") as ViewDragHelper?
                if (helper != null && helper.continueSettling(true)) {
                    pending.settleTo(pending.targetState)
                } else if (behavior.state == 2) {
                    Hidden.call(behavior, "setStateInternal", pending.targetState)
                }
            }
            17 -> StreamUtils.closeQuietly(target as ByteArrayInputStream)
            18 -> (target as Releasable).release()
            19 -> (target as PopupHolder).setPopupVisible(true)
            // Passes the current popup state to update before overwriting last, so update can
            // still compare against the previous value.
            20 -> {
                val state = target as PopupState
                val open = state.spinner.isPopupShowing
                state.update(open)
                state.last = open
            }
            // Asks the edit text for a new layout pass; the non-null assertion throws if the
            // layout has no edit text.
            21 -> (target as TextInputLayout).editText!!.requestLayout()
            // When count is 0 it marks started and sends ON_PAUSE; then, when flag is 0 and
            // started is set, now or by an earlier run, it sends ON_STOP; example: count 0 and
            // flag 0 send both events in one run.
            22 -> {
                val observer = target as VisibilityObserver
                val registry = observer.registry
                if (observer.count == 0) {
                    observer.started = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (observer.flag == 0 && observer.started) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    observer.stopped = true
                }
            }
            23 -> (target as FlushHolder).flushPending()
            else -> {
                // Any other kind wraps the ActionQueue in a QueueAction and enqueues it on the
                // queue's dispatcher, which must be a QueueDispatcher or the cast throws.
                val scroller = target as ActionQueue
                val action = QueueAction(scroller, 22)
                val dispatcher = scroller.dispatcher as QueueDispatcher
                dispatcher.enqueue(action)
            }
        }
    }
}
