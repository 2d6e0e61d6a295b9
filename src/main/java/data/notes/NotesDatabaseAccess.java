/*
 * One class with five untyped slots serves several unrelated roles, and each constructor decides
 * what the slots hold. The Room constructor makes it the Notes DAO, the SharedPreferences
 * constructor and load make a comma-separated string queue, the ComponentRegistry constructor
 * makes a Crashlytics data-collection switch, and the remaining constructors back schedule, get
 * and an asset holder. Each method casts the slots to the types its own constructor stored, so
 * calling it on an instance built by another constructor fails with ClassCastException. In the
 * Room role, the insert and update adapters keep a reference back here to reach the converter, and
 * NoteQuery reaches all three adapters through these slots.
 */
package data.notes;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;

import app.core2.BackPressAction;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.ProductData;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.simple.easycalc.decimal.calculator.database.NotesRoomDatabase_Impl;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import javax.inject.Provider;

import components.ComponentRegistry;

public final class NotesDatabaseAccess implements Factory, NoteDao {
    /**
     * The field names fit only the Room role; in the other roles the slots hold the types set by
     * each constructor.
     */
    public final Object database;
    public final Object insertAdapter;
    public final Object converter;
    public final Object deleteAdapter;
    public Object updateAdapter;

    /**
     * Stores the five values in order; schedule reads them as transport context, backend name,
     * encoding, transformer and runtime object, and get reads them as five providers.
     */
    public NotesDatabaseAccess(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {

        this.database = obj;
        this.insertAdapter = obj2;
        this.converter = obj3;
        this.deleteAdapter = obj4;
        this.updateAdapter = obj5;
    }

    /**
     * Builds a queue store and fills its deque from the saved string, clearing any earlier content
     * first.
     */
    public static NotesDatabaseAccess load(SharedPreferences sharedPreferences,
                                           ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        NotesDatabaseAccess queueStore = new NotesDatabaseAccess(sharedPreferences,
                scheduledThreadPoolExecutor);
        ArrayDeque arrayDeque = (ArrayDeque) queueStore.deleteAdapter;
        // The load holds the deque's monitor, so any code synchronizing on the same deque waits
        // until it is filled.
        synchronized (arrayDeque) {
            ((ArrayDeque) queueStore.deleteAdapter).clear();
            String string = ((SharedPreferences) queueStore.database).getString(
                    (String) queueStore.insertAdapter, "");
            if (!TextUtils.isEmpty(string) && string.contains((String) queueStore.converter)) {
                // A limit of -1 keeps trailing empty pieces, which the loop then drops. Example:
                // "a,,b," splits into a, empty, b, empty, and the deque receives a then b.
                String[] split = string.split((String) queueStore.converter, -1);
                int length = split.length;
                for (String str : split) {
                    if (!TextUtils.isEmpty(str)) {
                        ((ArrayDeque) queueStore.deleteAdapter).add(str);
                    }
                }
            }
        }
        return queueStore;
    }


    /**
     * A flag stored by the constructor wins; with none, the app's default data-collection setting
     * decides, and an IllegalStateException from that call yields false.
     */
    public synchronized boolean isCrashlyticsEnabled() {
        Boolean bool = (Boolean) this.deleteAdapter;
        if (bool != null) {
            return bool.booleanValue();
        }
        boolean enabled = false;

        try {
            enabled = ((ComponentRegistry) this.database).isDataCollectionDefaultEnabled();
        } catch (IllegalStateException unused) {
        }
        return enabled;
    }

    /**
     * Turns a public Event into an EventInternal for the backend named in insertAdapter and hands
     * it to the runtime's scheduler, with the event's priority applied to the transport context.
     */
    public void schedule(Event eventInput, TransportScheduleCallback listener) {
        TransportContext transportContext = (TransportContext) this.database;
        String backEndName = (String) this.insertAdapter;
        Transformer transformer = (Transformer) this.deleteAdapter;

        // The transformer is checked first, so a missing one fails before any event is built.
        if (transformer == null) {
            throw new NullPointerException("Null transformer");
        }
        Encoding encoding = (Encoding) this.converter;
        j2.p_2 runtime = (j2.p_2) this.updateAdapter;
        TransportContext eventContext = transportContext.withPriority(eventInput.getPriority());
        EventInternal.Builder builderForEvent = EventInternal.builder();

        // EventInternal.builder() starts with an empty metadata map.
        builderForEvent.setEventMillis(runtime.a.getTime());
        builderForEvent.setUptimeMillis(runtime.b.getTime());
        builderForEvent.setTransportName(backEndName);
        // The transformer turns the event payload into bytes, which are wrapped together with this
        // instance's encoding.
        builderForEvent.setEncodedPayload(new EncodedPayload(encoding, (byte[]) transformer.apply(eventInput.getPayload())));
        builderForEvent.setCode(null);

        ProductData metadata = eventInput.getProductData();

        // The product id is set only when the event carries product data.
        if (metadata != null) {
            builderForEvent.setProductId(metadata.getProductId());
        }
        EventInternal event = builderForEvent.build();
        DefaultScheduler transportRuntime = (DefaultScheduler) runtime.c;
        transportRuntime.getClass();

        // The scheduler's own executor runs the send task.
        transportRuntime.schedule(eventContext, event, listener);
    }


    /**
     * Resolves all five providers on every call and returns a new DefaultScheduler. Nothing is cached.
     */
    @Override
    public Object get() {
        // The slot order fixes the argument order of DefaultScheduler's constructor, so the
        // providers must be stored to match.
        Executor executor = (Executor) ((Provider) this.database).get();
        BackendRegistry clock = (BackendRegistry) ((Provider) this.insertAdapter).get();
        WorkScheduler uploader = (WorkScheduler) ((Provider) this.converter).get();
        EventStore eventStore = (EventStore) ((Provider) this.deleteAdapter).get();
        SynchronizationGuard guard = (SynchronizationGuard) ((Provider) this.updateAdapter).get();
        return new DefaultScheduler(executor, clock, uploader, eventStore, guard);
    }

    /**
     * Queue role: the preference key and the comma separator are fixed here, and the executor is
     * kept in updateAdapter.
     */
    public NotesDatabaseAccess(SharedPreferences sharedPreferences,
                               ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        this.deleteAdapter = new ArrayDeque();
        this.database = sharedPreferences;
        this.insertAdapter = "topic_operation_queue";
        this.converter = ",";
        this.updateAdapter = scheduledThreadPoolExecutor;
    }

    /**
     * Asset role: a mutable pair, two maps and the ".ttf" suffix, with assets taken from the
     * callback's View context. Without a View only a warning is logged, and the asset manager
     * stays null.
     */
    public NotesDatabaseAccess(Drawable.Callback callback) {
        this.database = new com.airbnb.lottie.model.MutablePair();
        this.insertAdapter = new HashMap();
        this.converter = new HashMap();
        this.updateAdapter = ".ttf";

        if (!(callback instanceof View)) {
            com.airbnb.lottie.utils.Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.deleteAdapter = null;
            return;
        }
        this.deleteAdapter = ((View) callback).getContext().getAssets();
    }

    /**
     * The adapters are created before converter is assigned; this order works because they read it
     * only when binding. Kind 0 makes the delete adapter run the Notes DELETE.
     */
    public NotesDatabaseAccess(NotesRoomDatabase_Impl notesDatabase) {
        this.database = notesDatabase;
        this.insertAdapter = new NoteInsertAdapter(this);
        this.deleteAdapter = new NotesDeleteUpdateAdapter(0);
        this.updateAdapter = new NoteUpdateAdapter(this);
        this.converter = new BackPressAction(24);
    }

    /**
     * Crashlytics role: a value saved in the app's Crashlytics SharedPreferences wins, then the
     * manifest meta-data key, and otherwise none; the result is cached in deleteAdapter, where
     * null means deferring to the app default.
     */
    public NotesDatabaseAccess(ComponentRegistry firebaseApp) {

        this.insertAdapter = new Object();
        this.converter = new TaskCompletionSource();
        this.updateAdapter = new TaskCompletionSource();

        Context context = firebaseApp.getApplicationContext();

        this.database = firebaseApp;

        SharedPreferences google_crashlytics = context.getSharedPreferences(

                "com.google.firebase.crashlytics", 0);

        Boolean bool = null;

        if (google_crashlytics.contains("firebase_crashlytics_collection_enabled")) {
            bool = google_crashlytics.getBoolean("firebase_crashlytics_collection_enabled", true);
        }

        if (bool == null) {

            // A NameNotFoundException or missing meta-data leaves the flag unset.
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context
                            .getPackageName(), 128);
                    if (applicationInfo != null) {
                        BaseBundle bundle = applicationInfo.metaData;
                        if (bundle != null && bundle.containsKey("firebase_crashlytics_collection_enabled")) {
                            bool = applicationInfo.metaData.getBoolean("firebase_crashlytics_collection_enabled");
                        }

                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }

        Boolean bool2 = null;

        // A found value is normalized through Boolean.TRUE.equals; an unset one stays null, so
        // isCrashlyticsEnabled falls back to the default.
        if (bool == null) {

            bool = bool2;
        } else {
            bool = Boolean.TRUE.equals(bool);
        }

        this.deleteAdapter = bool;

        // Completed under the lock on insertAdapter. trySetResult does nothing if the task already
        // has a result, so a repeated completion cannot throw.
        synchronized (this.insertAdapter) {
            if (isCrashlyticsEnabled()) {
                ((TaskCompletionSource) this.converter).trySetResult((Object) null);
            }
        }
    }

    /**
     * Notes layout: every note, in id order, as LiveData that Room's invalidation tracker reloads
     * after each write to the Notes table. items is read back through the same converter that
     * the adapters write with.
     */
    @Override
    public LiveData<List<NoteEntity>> getAllNotes() {
        // false means the query does not run inside a transaction.
        return ((RoomDatabase) this.database).getInvalidationTracker().createLiveData(new String[]{"Notes"}, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT `noteId`,`date`,`title`,`description`,`colorcode`,`imgpath`,`items` FROM `Notes` ORDER BY `noteId`");
            try {
                List<NoteEntity> notes = new ArrayList<>();
                while (statement.step()) {
                    // Column indexes follow the SELECT list. Only date and imgpath are checked for
                    // NULL, matching the nullable constructor parameters.
                    notes.add(new NoteEntity((int) statement.getLong(0), statement.isNull(1) ? null : statement.getText(1),
                            statement.getText(2), statement.getText(3), statement.getText(4),
                            statement.isNull(5) ? null : statement.getText(5),
                            ((BackPressAction) this.converter).fromJson2(statement.getText(6))));
                }
                return notes;
            } finally {
                // Closed even if reading a row or converting items throws.
                statement.close();
            }
        });
    }
}
