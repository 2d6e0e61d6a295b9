/*
 * Holds three untyped slots whose meaning is fixed by the constructor that filled them, recorded
 * as an integer kind. Each method casts the slots back to what one kind stores, so calling a
 * method meant for another kind fails with a ClassCastException. Styled-attribute holders (kind 4,
 * made by obtain) serve the resolve methods and must be recycled. Kind 5 serves view model lookup,
 * kind 2 posts lifecycle events through a handler, and kind 1 shares a listener set with a
 * realtime client. Kind 8 feeds buildSettingsUrl, kind 7 drives toString, and get() builds an
 * event runtime for kind 0 and a job scheduler for any other kind.
 */
package app.settings

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.util.AttributeSet
import android.util.TypedValue
import holders.InstanceHolder as ContextHolder
import androidx.appcompat.content.res.AppCompatResources as ContextResources
import core.AppInstance
import kotlin.coroutines.CoroutineContext as DispatcherContext
import dispatch.DispatchRunnable
import androidx.lifecycle.viewmodel.CreationExtras as Extras
import androidx.lifecycle.viewmodel.MutableCreationExtras as MutableExtras
import factories.UploaderFactory
import androidx.core.content.res.ResourcesCompat as FontLoader
import helpers.SchedulerFactory
import helpers.ValueHolder
import inject.InstanceFactory as InstanceProvider
import installations.InstallationsApi
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation as ShapeAnimation
import androidx.lifecycle.ViewModelProvider.Companion.VIEW_MODEL_KEY as ViewModelKey
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent
import androidx.lifecycle.LifecycleOwner as LifecycleOwnerRef
import androidx.lifecycle.ViewModelProvider.Factory as ModelFactory
import lifecycle.ModelStore
import androidx.lifecycle.LifecycleRegistry as OwnerLifecycle
import lifecycle.SavedStateHandles
import lifecycle.SavedStateModelFactory
import lifecycle.ViewModelBase
import com.airbnb.lottie.model.content.Mask as MaskShape
import persistence.EventStorageProvider
import providers.InitializerFactory
import realtime.ConfigCache
import realtime.ConfigFetchHandler
import realtime.ConfigMetadataClient
import realtime.RealtimeHttpClient
import androidx.appcompat.content.res.AppCompatResources as ResourceLoader
import runtime.TypedProvider
import scheduling.EventScheduler
import sessions.AppInfo
import persistence.EventStore as EventStorage
import support.UptimeClock
import upload.EventUploader
import upload.JobWorkScheduler
import upload.UploadInitializer
import upload.UploadSchedulerConfig
import androidx.appcompat.widget.AppCompatDrawableManager as DrawableManager
import androidx.core.content.res.ResourcesCompat.FontCallback
import java.net.MalformedURLException
import java.net.URL
import java.util.Arrays
import java.util.LinkedHashSet
import java.util.concurrent.ScheduledExecutorService
import kotlin.reflect.KClass

// Holds up to three values whose meaning depends on kind
class ObjectHolder : InstanceProvider {

    /**
     * Set once by the constructor and never changed; get() and toString() branch on it, and the
     * no-argument constructor uses 10.
     */
    @JvmField val kind: Int
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var tertiary: Any? = null

    constructor() {
        kind = 10
    }

    /**
     * Stores the values unchanged under any kind; it is the only constructor that can produce kind
     * 0, the branch of get() that builds the event runtime.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        primary = first
        secondary = second
        tertiary = third
    }

    // (primary=path animations, secondary=opacity animations, tertiary=masks)
    constructor(masks: List<*>) {
        // Both lists are presized and filled in step, so index i of primary and secondary holds
        // the path and opacity animation of masks[i]; an empty mask list gives two empty lists.
        kind = 3
        tertiary = masks
        primary = ArrayList<Any?>(masks.size)
        secondary = ArrayList<Any?>(masks.size)
        for (i in masks.indices) {
            // Any element that is not a MaskShape throws here, leaving the lists partly filled.
            val animations = primary as ArrayList<Any?>
            val path = (masks[i] as MaskShape).maskPath
            animations.add(ShapeAnimation(path.keyframes))
            val opacity = (masks[i] as MaskShape).opacity
            (secondary as ArrayList<Any?>).add(opacity.createAnimation())
        }
    }

    // (primary=store, secondary=factory, tertiary=extras)
    constructor(store: ModelStore, factory: ModelFactory, extras: Extras) {
        // getViewModel reads all three slots.
        kind = 5
        primary = store
        secondary = factory
        tertiary = extras
    }

    // (primary=app info, secondary=blocking context, tertiary=settings host)
    constructor(rdma: AppInfo?, userAccessor: DispatcherContext?) {
        // The fixed host in tertiary becomes the URL authority in buildSettingsUrl, and primary
        // supplies the app id and version query values.
        kind = 8
        primary = rdma
        secondary = userAccessor
        tertiary = "firebase-settings.crashlytics.com"
    }

    // (primary=owner lifecycle, secondary=handler, tertiary=pending runnable)
    constructor(owner: LifecycleOwnerRef) {
        kind = 2
        // Handler() binds to the looper of the constructing thread, so this must run on a thread
        // that has one; tertiary stays null until the first postAtFront.
        primary = OwnerLifecycle(owner)
        secondary = Handler()
    }

    // (primary=listeners, secondary=realtime client, tertiary=executor)
    constructor(
        app: AppInstance?,
        installations: InstallationsApi?,
        fetchHandler: ConfigFetchHandler?,
        activatedCache: ConfigCache?,
        context: Context?,
        metadataClient: ConfigMetadataClient?,
        executor: ScheduledExecutorService?
    ) {
        kind = 1
        // The same set instance goes to the client and into primary, so listeners added through
        // primary are seen by the client and checked by flushPending.
        val listeners = LinkedHashSet<Any?>()
        primary = listeners
        secondary = RealtimeHttpClient(app, installations, fetchHandler, activatedCache, context, listeners, metadataClient, executor)
        tertiary = executor
    }

    // (primary=context, secondary=typed array, tertiary=cached typed value)
    constructor(context: Context?, attributes: TypedArray?) {
        // tertiary starts null and resolveFont creates its TypedValue on first use; the typed
        // array must be released with recycle() once resolving is done.
        kind = 4
        primary = context
        secondary = attributes
    }

    // (primary=name, secondary=value chain head, tertiary=value chain tail)
    constructor(name: String?) {
        kind = 7
        // One holder is both the chain's head and tail; toString starts at head.next, so with
        // nothing chained after it the output is just name{}.
        tertiary = ValueHolder(29, false)
        secondary = tertiary
        primary = name
    }

    /**
     * Synchronized on this holder; with no listeners it returns without connecting, otherwise the
     * client connects with a zero delay.
     */
    @Synchronized
    fun flushPending() {
        if ((primary as LinkedHashSet<*>).isEmpty()) return
        (secondary as RealtimeHttpClient).startConnection(0L)
    }

    /**
     * A resource reference is resolved through the holder's context first; the typed array's own
     * value is used when the index is unset, the id is 0 (for example a literal color) or the
     * lookup returns null.
     */
    fun resolveColorStateList(index: Int): ColorStateList? {
        val a = secondary as TypedArray
        if (a.hasValue(index)) {
            val resourceId = a.getResourceId(index, 0)
            if (resourceId != 0) {
                val csl = ContextResources.getColorStateList(primary as Context, resourceId)
                if (csl != null) {
                    return csl
                }
            }
        }
        return a.getColorStateList(index)
    }

    /**
     * Unlike resolveColorStateList, a non-zero id returns the loader's result even when it is
     * null; only an unset index or id 0 falls back to the typed array.
     */
    fun resolveDrawable(index: Int): Drawable? {
        val a = secondary as TypedArray
        if (a.hasValue(index)) {
            val resourceId = a.getResourceId(index, 0)
            if (resourceId != 0) {
                return ResourceLoader.getDrawable(primary as Context, resourceId)
            }
        }
        return a.getDrawable(index)
    }

    /**
     * Only resource references are resolved, with no fallback: an unset index or a literal value
     * gives null. The shared manager is locked while it loads.
     */
    fun resolveCachedDrawable(index: Int): Drawable? {
        val a = secondary as TypedArray
        if (a.hasValue(index)) {
            val resourceId = a.getResourceId(index, 0)
            if (resourceId != 0) {
                val manager = DrawableManager.get()
                val context = primary as Context
                synchronized(manager) {
                    return manager.getDrawable(context, resourceId)
                }
            }
        }
        return null
    }

    /**
     * An unset index or non-reference value gives id 0 and returns null before the context is
     * touched; the TypedValue is created once and reused on later calls.
     */
    fun resolveFont(index: Int, style: Int, fontCallback: FontCallback?): Typeface? {
        val id = (secondary as TypedArray).getResourceId(index, 0)
        if (id == 0) return null
        if (tertiary == null) tertiary = TypedValue()
        val value = tertiary as TypedValue
        val ctx = primary as Context
        return if (ctx.isRestricted) null
        else FontLoader.getFont(ctx, id, value, style, fontCallback)
    }

    /**
     * A stored model of the requested class is returned, attaching saved state first when the
     * factory has a lifecycle. Otherwise a new model is made and stored under the key. A stored
     * model of a different class is replaced and cleared.
     */
    fun <T : ViewModelBase> getViewModel(
        modelClass: KClass<T>,
        key: String
    ): T {
        val store = primary as ModelStore
        val map = store.models
        val viewModel = map.get(key) as ViewModelBase?
        val factory = secondary as ModelFactory
        if (modelClass.isInstance(viewModel)) {
            if (factory is SavedStateModelFactory) {
                val model = viewModel!!
                val lifecycle = factory.lifecycle
                if (lifecycle != null) {
                    SavedStateHandles.attachIfNeeded(model, factory.savedStateRegistry!!, lifecycle)
                }
            }
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }
        // Copies the stored extras so the key added for this call does not change tertiary.
        val extras = MutableExtras(tertiary as Extras)
        extras[ViewModelKey] = key
        var created: T
        // Tries the factory's newest create overload first and falls back to older ones when a
        // factory lacks it: class with extras, then class alone.
        try {
            created = factory.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            created = try {
                factory.create(modelClass.java, extras)
            } catch (e2: AbstractMethodError) {
                factory.create(modelClass.java)
            }
        }
        // The displaced model is cleared so it releases its resources once it leaves the store.
        val old = map.put(key, created)
        if (old != null) {
            old.clear()
        }
        return created
    }

    /**
     * Any pending wrapper runs right away before it is replaced, so an earlier event is not left
     * behind a later one; the new wrapper jumps to the front of the handler's queue.
     */
    fun postAtFront(r: LifecycleEvent) {
        (tertiary as DispatchRunnable?)?.run()
        val wrapper = DispatchRunnable(primary as OwnerLifecycle, r)
        tertiary = wrapper
        (secondary as Handler).postAtFrontOfQueue(wrapper)
    }

    /**
     * After this the typed array may not be read, so no resolve method may be called on this
     * holder again.
     */
    fun recycle() {
        (secondary as TypedArray).recycle()
    }

    /**
     * Every call builds new objects from the providers, with nothing cached; any kind other than 0
     * takes the else branch and needs the context holder, storage provider and config provider in
     * the slots.
     */
    override fun get(): Any? {
        when (kind) {
            0 -> {
                val eventClock = TypedProvider(29)
                val uptimeClock = UptimeClock(29)
                val scheduler = (primary as SchedulerFactory).get() as EventScheduler
                val uploader = (secondary as UploaderFactory).get() as EventUploader
                val initializer = (tertiary as InitializerFactory).get() as UploadInitializer
                return EventRuntime(eventClock, uptimeClock, scheduler, uploader, initializer)
            }
            else -> {
                val context = (primary as ContextHolder).instance as Context
                val eventStorage = (secondary as EventStorageProvider).get() as EventStorage
                val config = (tertiary as TypedProvider).get() as UploadSchedulerConfig
                return JobWorkScheduler(context, eventStorage, config)
            }
        }
    }

    override fun toString(): String {
        when (kind) {
            // Renders name{v1, v2, ...} from the chain. Array values go through deepToString on a
            // one-element wrapper, and its outer brackets are cut off: intArrayOf(1, 2) gives
            // "[[1, 2]]", then "[1, 2]".
            7 -> {
                val out = StringBuilder(32)
                out.append(primary as String)
                out.append('{')
                val h = (secondary as ValueHolder).next as ValueHolder?
                var sep = ""
                var cur = h
                while (cur != null) {
                    val obj = cur.value
                    out.append(sep)
                    if (obj == null || !obj.javaClass.isArray) {
                        out.append(obj)
                    } else {
                        val arr = Arrays.deepToString(arrayOf(obj))
                        out.append(arr, 1, arr.length - 1)
                    }
                    cur = cur.next as ValueHolder?
                    sep = ", "
                }
                out.append('}')
                return out.toString()
            }
            else -> return super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun obtain(ctx: Context, attrs: AttributeSet?, attrIds: IntArray, defStyleAttr: Int): ObjectHolder {
            // Uses 0 as the default style resource; the caller owns the result and must call
            // recycle().
            return ObjectHolder(ctx, ctx.obtainStyledAttributes(attrs, attrIds, defStyleAttr, 0))
        }

        @JvmStatic
        @Throws(MalformedURLException::class)
        fun buildSettingsUrl(q: ObjectHolder): URL {
            val builder = Uri.Builder()
                .scheme("https")
                .authority(q.tertiary as String)
                .appendPath("spi")
                .appendPath("v2")
                .appendPath("platforms")
                .appendPath("android")
                .appendPath("gmp")

            val provider = q.primary as AppInfo
            builder.appendPath(provider.appId)
                .appendPath("settings")

            val appData = provider.androidAppInfo
            return URL(builder
                .appendQueryParameter("build_version", appData.buildVersion)
                .appendQueryParameter("display_version", appData.displayVersion)
                .build().toString())
        }
    }
}
