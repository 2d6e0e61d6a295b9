/*
 * Bundles many small callback roles into one final object: a Room migration registry, RxJava error
 * consumers, ContentInfo builder delegates, Glide loader, fetcher and transcoder factories, screen
 * navigation on completion, note-list diff checks, Gson list (de)serialisation, WorkManager job-id
 * allocation and a Tasks continuation. Each instance holds two fields set once at construction, an
 * int selector and an Object. Most methods cast that object to the one type they need, so a method
 * may only be called on an instance built with a matching object, or the cast throws
 * ClassCastException. Some constructors create the object themselves, and the selector picks the
 * branch in the switch-based methods.
 */
package app.core2;

import adapters.NoteItemCallback;

import analytics.EventLogger;
import analytics.EventLoggerImpl;

import io.reactivex.rxjava3.functions.Consumer;
import app.ads.CompletionListener;
import app.callbacks.BundleListener;
import app.tasks.LaunchRunnable;
import app.timeline.TimelineHandler;
import bridge.ContentInfoBaseImpl;
import android.view.inputmethod.InputContentInfo;
import compat.ContentInfoHelper;
import data.notes.NoteEntity;
import data.notes.NotesListTypeToken;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import json.model.ParsedItem;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.util.LruCache;
import loaders.ModelLoaderFactory;
import androidx.core.view.ContentInfoCompat;
import androidx.room.migration.Migration;
import com.bumptech.glide.load.engine.Resource;
import kotlin.jvm.internal.Intrinsics;
import support.DiffRequest;
import support.TaskHolder;
import sync.SyncJob;
import text.Strings;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.google.gson.reflect.TypeToken;
import viewsupport.ContentBuilder;
import androidx.work.impl.model.Preference;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ContentInfo;
import android.widget.Toast;

import androidx.work.impl.WorkDatabase;

import com.example.todolistapp.Activitys.EdtTodoListActivity;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.simple.easycalc.decimal.calculator.Notes.activity.ImageActivity;
import com.simple.easycalc.decimal.calculator.Notes.activity.SelImageActivity;
import com.simple.easycalc.decimal.calculator.WorldTime.activity.WorldTimeAddedListActivity;
import com.simple.easycalc.decimal.calculator.activity.AreaCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.DataCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.GenSettingActivity;
import com.simple.easycalc.decimal.calculator.activity.HistoryCalActivity;
import com.simple.easycalc.decimal.calculator.activity.LangActivity;
import com.simple.easycalc.decimal.calculator.activity.LengthCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.MassCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.ScientificCalActivity;
import com.simple.easycalc.decimal.calculator.activity.SettingActivity;
import com.simple.easycalc.decimal.calculator.activity.SplashActivity;
import com.simple.easycalc.decimal.calculator.activity.ToolsActivity;
import com.simple.easycalc.decimal.calculator.activity.UnitTimeCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.UnitVolumeCrtActivity;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;

// Shared callback implementation; "kind" selects which behaviour a method runs.
public final class BackPressAction implements Consumer, BundleListener, SuccessContinuation, ModelLoaderFactory, UriLoader.LocalUriFetcherFactory, CompletionListener, ResourceTranscoder, ContentBuilder, TimelineHandler {
    /**
     * Its required type depends on which method will be called, for example a LinkedHashMap for
     * addMigration, a Gson for toJson2 and fromJson2, a WorkDatabase for nextJobSchedulerId or a
     * DiffRequest for the diff checks.
     */
    public final Object target;
    /**
     * Read only by accept, onComplete, build(MultiModelLoaderFactory) and the int constructor;
     * every other method ignores it.
     */
    public final int kind;

    /**
     * Takes the object and selector as given; nothing is checked here, so a mismatch only shows up
     * later as a failed cast.
     */
    public BackPressAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Registers a migration in a two-level map keyed first by start version and then by end
     * version, so the migrations leaving one version stay sorted by their target version. The
     * target must be a LinkedHashMap, such as the one the int constructor's default branch
     * creates. A null migration is rejected with an exception before the map is touched.
     */
    public void addMigration(Migration migration) {
        Intrinsics.checkNotNullParameter(migration, "migration");
        LinkedHashMap migrationMap = (LinkedHashMap) this.target;
        int startVersion = migration.startVersion;
        // The inner TreeMap for a start version is created on first use; for example adding 1→2
        // and then 1→3 yields {1: {2: m12, 3: m13}}.
        TreeMap treeMap = (TreeMap) migrationMap.get(Integer.valueOf(startVersion));
        if (treeMap == null) {
            treeMap = new TreeMap();
            migrationMap.put(Integer.valueOf(startVersion), treeMap);
        }
        int endVersion = migration.endVersion;
        if (treeMap.containsKey(Integer.valueOf(endVersion))) {
            Objects.toString(treeMap.get(Integer.valueOf(endVersion)));
            migration.toString();
        }
        // A later migration with the same start and end versions replaces the earlier one.
        treeMap.put(Integer.valueOf(endVersion), migration);
    }

    @Override
    public void accept(Object obj) {
        // Selector 4 handles the error for the image viewer screen; every other selector expects
        // the target to be the image picker screen.
        switch (this.kind) {
            case 4:
                Throwable th = (Throwable) obj;
                // This branch never reads the throwable; it only posts a LaunchRunnable built with
                // 0 to the activity's UI thread.
                LaunchRunnable launchRunnable = new LaunchRunnable(0);
                ((ImageActivity) this.target).runOnUiThread(launchRunnable);
                return;
            default:
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th2, "throwable");
                // A null throwable fails this check before any toast is built.
                String message = Strings.concat("Error loading images: ", th2.getMessage());
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText((SelImageActivity) this.target, message, 0).show();
                return;
        }
    }

    @Override
    public ContentInfoCompat build2() {
        // Builds the platform ContentInfo from the wrapped builder and converts it to the compat
        // type; the target must be a platform ContentInfo.Builder.
        return ContentInfoCompat.toContentInfoCompat(((ContentInfo.Builder) this.target).build());
    }

    @Override
    public DataFetcher build(Uri uri) {
        // Reached through the UriLoader made in build(MultiModelLoaderFactory): each local Uri
        // gets a stream fetcher that reads from the target ContentResolver.
        return new StreamLocalUriFetcher((ContentResolver) this.target, uri);
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public Resource transcode(Resource decodedResource, Options options) {
        // A null decoded resource passes through as null; otherwise the bitmap resource is wrapped
        // so that its drawable is made later, using the target Resources.
        return decodedResource == null ? null : LazyBitmapDrawableResource.obtain((Resources) this.target, decodedResource);
    }

    @Override
    public void onComplete() {
        // Each selector names the screen held in the target; all but 11 and the default start
        // another screen first. Where overridePendingTransition(0, 0) is called, the switch
        // animation is turned off.
        switch (this.kind) {
            case 11:
                ((WorldTimeAddedListActivity) this.target).finish();
                return;
            case 13:
                AreaCrtActivity areaCrtActivity = (AreaCrtActivity) this.target;
                Intent intent = new Intent(areaCrtActivity, UnitTimeCrtActivity.class);
                areaCrtActivity.startActivity(intent);
                areaCrtActivity.overridePendingTransition(0, 0);
                areaCrtActivity.finish();
                return;
            case 14:
                HistoryCalActivity toolsActivity = (HistoryCalActivity) this.target;
                Intent mEdtTodoListActivityIntent = new Intent(toolsActivity, ToolsActivity.class);
                toolsActivity.startActivity(mEdtTodoListActivityIntent);
                toolsActivity.finish();
                toolsActivity.overridePendingTransition(0, 0);
                return;
            case 15:
                LangActivity langActivity = (LangActivity) this.target;
                Intent mEdtTodoListActivityIntent2 = new Intent(langActivity, SettingActivity.class);
                langActivity.startActivity(mEdtTodoListActivityIntent2);
                // This branch does not override the transition, so the default animation plays.
                langActivity.finish();
                return;
            case 16:
                LengthCrtActivity lengthCrtActivity = (LengthCrtActivity) this.target;
                Intent mEdtTodoListActivityIntent3 = new Intent(lengthCrtActivity, DataCrtActivity.class);
                lengthCrtActivity.startActivity(mEdtTodoListActivityIntent3);
                lengthCrtActivity.overridePendingTransition(0, 0);
                lengthCrtActivity.finish();
                return;
            case 17:
                MassCrtActivity massCrtActivity = (MassCrtActivity) this.target;
                Intent mEdtTodoListActivityIntent4 = new Intent(massCrtActivity, UnitVolumeCrtActivity.class);
                massCrtActivity.startActivity(mEdtTodoListActivityIntent4);
                massCrtActivity.overridePendingTransition(0, 0);
                massCrtActivity.finish();
                return;
            case 18:
                // Unlike most branches, 18 and 19 start the next screen without finishing the
                // current one.
                ScientificCalActivity scientificCalActivity = (ScientificCalActivity) this.target;
                Intent mEdtTodoListActivityIntent5 = new Intent(scientificCalActivity, ToolsActivity.class);
                scientificCalActivity.startActivity(mEdtTodoListActivityIntent5);
                scientificCalActivity.overridePendingTransition(0, 0);
                return;
            case 19:
                SettingActivity settingActivity = (SettingActivity) this.target;
                settingActivity.startActivity(new Intent(settingActivity, GenSettingActivity.class));
                return;
            case 20:
                SplashActivity splashActivity = (SplashActivity) this.target;
                Intent mEdtTodoListActivityIntent6 = new Intent(splashActivity, ScientificCalActivity.class);
                splashActivity.startActivity(mEdtTodoListActivityIntent6);
                splashActivity.finish();
                return;
            case 21:
                UnitTimeCrtActivity unitTimeCrtActivity = (UnitTimeCrtActivity) this.target;
                Intent mEdtTodoListActivityIntent7 = new Intent(unitTimeCrtActivity, UnitVolumeCrtActivity.class);
                unitTimeCrtActivity.startActivity(mEdtTodoListActivityIntent7);
                unitTimeCrtActivity.overridePendingTransition(0, 0);
                unitTimeCrtActivity.finish();
                return;
            case 22:
                UnitVolumeCrtActivity unitVolumeCrtActivity = (UnitVolumeCrtActivity) this.target;
                Intent mEdtTodoListActivityIntent8 = new Intent(unitVolumeCrtActivity, AreaCrtActivity.class);
                unitVolumeCrtActivity.startActivity(mEdtTodoListActivityIntent8);
                unitVolumeCrtActivity.overridePendingTransition(0, 0);
                unitVolumeCrtActivity.finish();
                return;
            // Any selector not listed only closes the to-do editing screen.
            default:
                ((EdtTodoListActivity) this.target).finish();
                return;
        }
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory loaderRegistry) {
        // Selector 8 builds an HTTP URL loader over the target ModelCache, which the int
        // constructor creates for 8. Any other selector builds a UriLoader that uses this object
        // as its fetcher factory, so the target must then be a ContentResolver for build(Uri) to
        // work.
        return this.kind != 8 ? new UriLoader(this) : new HttpGlideUrlLoader((ModelCache) this.target);
    }

    @Override
    public void setSource(int i) {
        ContentInfoHelper.setSource((ContentInfo.Builder) this.target, i);
    }

    /**
     * Passes the bundle unchanged as the parameters of one logged event; the target must be an
     * EventLoggerImpl.
     */
    @Override
    public void onBundleReceived(Bundle bundle) {
        ((EventLoggerImpl) ((EventLogger) this.target)).logEvent("clx", "_ae", bundle);
    }

    /**
     * Compares the old item at position i with the new item at position j. The target is the
     * DiffRequest holding both lists, and both indices must be valid for their lists.
     */
    public boolean areItemsTheSame(int i, int j) {
        DiffRequest adapter = (DiffRequest) this.target;
        Object oldItem = adapter.oldList.get(i);
        Object newItem = adapter.newList.get(j);
        // Two non-null items count as the same item only when NoteEntity.equals holds. The
        // callback lookup before the comparison only requires the configured diff callback to be
        // non-null and a NoteItemCallback.
        if (oldItem != null && newItem != null) {
            ((NoteItemCallback) adapter.owner.config.getDiffCallback()).getClass();
            return ((NoteEntity) oldItem).equals((NoteEntity) newItem);
        }
        // Two nulls match; a null paired with a non-null item fails with AssertionError instead of
        // returning false.
        if (oldItem == null && newItem == null) {
            return true;
        }
        throw new AssertionError();
    }

    /**
     * Uses the same lookup as areItemsTheSame, but two notes have the same contents when they
     * share a noteId.
     */
    public boolean areContentsTheSame(int i, int j) {
        DiffRequest adapter = (DiffRequest) this.target;
        Object oldItem = adapter.oldList.get(i);
        Object newItem = adapter.newList.get(j);
        if (oldItem != null && newItem != null) {
            ((NoteItemCallback) adapter.owner.config.getDiffCallback()).getClass();
            return ((NoteEntity) oldItem).noteId == ((NoteEntity) newItem).noteId;
        }
        // Unlike areItemsTheSame, a null paired with a non-null item returns false rather than
        // throwing.
        return oldItem == null && newItem == null;
    }

    /**
     * Serialises the list by its runtime class, with nulls left out at strictness 2. Write
     * failures are rethrown as JsonIOException.
     */
    public String toJson2(List list) {
        Intrinsics.checkNotNullParameter(list, "items");
        Gson gson = (Gson) this.target;
        gson.getClass();
        // The list's runtime class, for example ArrayList, is passed as the declared type, so Gson
        // receives no generic element type.
        Class<?> cls = list.getClass();
        StringWriter stringWriter = new StringWriter();
        try {
            // declares the checked exception handled below
            if (false) {
                throw new IOException();
            }
            // The writer is set up by hand from the Gson instance: its HTML-escaping setting is
            // copied, lenient mode is off and null fields are skipped.
            JsonWriter jsonWriter = gson.newJsonWriter(stringWriter);
            jsonWriter.setHtmlSafe(gson.htmlSafe());
            jsonWriter.setLenient(false);
            jsonWriter.setSerializeNulls(false);
            gson.toJson(list, cls, jsonWriter);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        String stringWriter2 = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(stringWriter2, "toJson(...)");
        return stringWriter2;
    }

    /**
     * Fails with AssertionError when either position holds null, including when both do; otherwise
     * it only reads the diff callback and returns.
     */
    public void validateItemPair(int i, int j) {
        DiffRequest adapter = (DiffRequest) this.target;
        Object oldItem = adapter.oldList.get(i);
        Object newItem = adapter.newList.get(j);
        if (oldItem == null || newItem == null) {
            throw new AssertionError();
        }
        Object cache = adapter.owner.config.getDiffCallback();
    }

    /**
     * Hands out job ids from a counter stored in the WorkDatabase preference table and keeps the
     * returned ids within 0..maxId. The class-level lock serialises callers across all instances
     * in this process, and the read and the increment run in one transaction.
     */
    public int nextJobSchedulerId(int maxId) {
        int jobId;
        synchronized (BackPressAction.class) {
            WorkDatabase workDatabase = (WorkDatabase) this.target;
            workDatabase.beginTransaction();
            int intValue;
            try {
                Long l = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id");
                jobId = 0;
                // A missing counter counts as 0.
                intValue = l != null ? l.intValue() : 0;
                // The stored next value wraps from Integer.MAX_VALUE to 0 instead of overflowing.
                int nextId = intValue == Integer.MAX_VALUE ? 0 : intValue + 1;
                workDatabase.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", (long) nextId));
                workDatabase.setTransactionSuccessful();
            } finally {
                // The transaction always ends here; if setTransactionSuccessful did not run, the
                // write is rolled back and the exception propagates.
                workDatabase.endTransaction();
            }
            // Example with maxId 10: a stored 5 returns 5 and leaves 6. A stored 11 leaves 12, but
            // 11 is out of range, so the counter is reset to 1 and 0 is returned, and the next
            // call returns 1. Negative stored values are reset the same way.
            if (intValue >= 0 && intValue <= maxId) {
                jobId = intValue;
            } else {
                ((WorkDatabase) this.target).preferenceDao().insertPreference(new Preference("next_job_scheduler_id", 1L));
            }
        }
        return jobId;
    }

    /**
     * Parses a JSON list of notes. Trailing content or malformed input is rethrown as JsonSyntaxException.
     */
    public List fromJson2(String str) {
        // Reads the text into the note-list type described by NotesListTypeToken; the target must
        // be a Gson.
        Intrinsics.checkNotNullParameter(str, "data");
        TypeToken notesListTypeToken = new NotesListTypeToken();
        Gson gson = (Gson) this.target;
        gson.getClass();
        TypeToken typeToken = TypeToken.get(notesListTypeToken.getType());
        JsonReader jsonReader = new JsonReader(new StringReader(str));
        jsonReader.setLenient(false);
        boolean isEmpty = true;
        // Leniency is on only for the read itself and is turned off again in the finally block, so
        // the trailing-content check below runs strictly.
        jsonReader.setLenient(true);
        Object result;
        try {
            // declares the checked exception handled below
            if (false) {
                throw new EOFException();
            }
            // peek throws EOFException only when no token is found. isEmpty is still true in that
            // case, which tells empty or whitespace-only input apart from a document that ends too
            // early later on.
            jsonReader.peek();
            isEmpty = false;
            result = gson.getAdapter(typeToken).read(jsonReader);
        } catch (EOFException e) {
            // an empty document reads as null
            if (!isEmpty) {
                throw new JsonSyntaxException(e);
            }
            result = null;
        } catch (IllegalStateException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e2) {
            throw new JsonSyntaxException(e2);
        } catch (AssertionError e3) {
            // Assertion failures are rethrown with Gson's version put before the message, keeping
            // the original as the cause.
            throw new AssertionError("AssertionError (GSON 2.11.0): " + e3.getMessage(), e3);
        } finally {
            jsonReader.setLenient(false);
        }
        try {
            // declares the checked exception handled below
            if (false) {
                throw new MalformedJsonException("");
            }
            // Checked only when something was read; for example "[] []" fails here because a
            // second value follows the list.
            if (result != null && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonSyntaxException("JSON document was not fully consumed.");
            }
        } catch (MalformedJsonException e4) {
            throw new JsonSyntaxException(e4);
        } catch (IOException e5) {
            throw new JsonSyntaxException(e5);
        }
        // A null result, from empty input or a literal JSON null, is rejected here, so callers
        // never get null back.
        Intrinsics.checkNotNullExpressionValue(result, "fromJson(...)");
        return (List) result;
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public Task then(Object obj) {
        // Continuation for a Task whose result is cast to ParsedItem; a result of any other type
        // fails the cast.
        obj = (ParsedItem) obj;
        // For a non-null item, the held SyncJob is prepared, the value stored under its request
        // key is replaced with null, and its completion gets a null result. Either way, the
        // returned task is already completed with null.
        if (obj != null) {
            TaskHolder vm = (TaskHolder) this.target;
            SyncJob.prepare((SyncJob) vm.value);
            SyncJob job = (SyncJob) vm.value;
            job.store.save(job.request.key, null);
            job.completion.trySetResult(null);
            return Tasks.forResult(null);
        }
        return Tasks.forResult(null);
    }

    /**
     * Selector 25. The target is the builder that ContentInfoHelper creates from the clip and
     * source; build2, setLinkUri, setSource and setExtras cast it.
     */
    public BackPressAction(ClipData clipData, int i) {
        this.kind = 25;
        this.target = ContentInfoHelper.newBuilder(clipData, i);
    }

    /**
     * Selector 27. From API 25 the target is the platform InputContentInfo; on older releases it
     * is a ContentInfoBaseImpl holding the same three values.
     */
    public BackPressAction(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 27;
        int i = Build.VERSION.SDK_INT;
        if (i >= 25) {
            this.target = new InputContentInfo(uri, clipDescription, uri2);
        } else {
            this.target = new ContentInfoBaseImpl(uri, clipDescription, uri2, 18);
        }
    }

    /**
     * Creates its own target from the selector, and each case pairs with the method that later
     * casts it: 8 with the Glide URL loader, 24 with the JSON methods, and the default
     * LinkedHashMap with addMigration.
     */
    public BackPressAction(int index) {
        this.kind = index;
        switch (index) {
            case 8:
                this.target = new ModelCache(7);
                return;
            case 9:
                // 500 is the cache's maximum size.
                this.target = new LruCache(500L);
                return;
            case 24:
                this.target = new Gson();
                return;
            case 26:
                this.target = new ArrayList();
                return;
            default:
                this.target = new LinkedHashMap();
                return;
        }
    }
}
