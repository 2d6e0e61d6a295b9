/*
 * Runs one of five background jobs through Callable.call, chosen by mode, using two untyped
 * arguments, target and id, whose types depend on the mode. Mode 0 lists the image uris of one
 * bucket, mode 1 queues an intent and starts the app's messaging-event service, and mode 2 loads a
 * Lottie composition from an asset. Mode 3 stores remote-config fetch settings, and the default
 * writes a container's JSON to a file under the same lock that QueryTask's default branch holds
 * while reading it. The second constructor fixes mode 2, with the asset name as target and the
 * view as id.
 */
package app.tasks;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.airbnb.lottie.LottieAnimationView;
import com.simple.easycalc.decimal.calculator.Notes.activity.SelImageActivity;

import g4.D_2;
import g4.u_2;

import G4.ItemWrapper;

import com.airbnb.lottie.LottieCompositionFactory;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

import k4.l_2;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import reflection.Hidden;

public final class TaskCallable implements Callable {
    public final int mode;
    public final Object target;
    public final Object id;

    /**
     * Arguments are stored as given and cast by each branch, so a mismatched pair fails with
     * ClassCastException only when call runs.
     */
    public TaskCallable(int i, Object obj, Object obj2) {
        this.mode = i;
        this.target = obj;
        this.id = obj2;
    }

    @Override
    public final Object call() throws IOException {
        Object obj;
        String str = null;
        switch (this.mode) {
            case 0:
                // Images of one bucket, newest first
                int i = SelImageActivity.DEFAULT_POSITION;
                // target is the bucket id, bound as a selection argument instead of being joined
                // into the query text.
                String[] selectionArgs = {(String) this.target};
                // id must be the SelImageActivity whose content resolver runs the query.
                Context activityContext = (SelImageActivity) this.id;
                Intrinsics.checkNotNullParameter(activityContext, "context");
                ArrayList list = new ArrayList();
                ContentResolver contentResolver = activityContext.getContentResolver();
                Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                Cursor cursor = contentResolver.query(uri, new String[]{"_id", "bucket_id"}, "bucket_id = ?", selectionArgs,
                        "date_added DESC");
                if (cursor != null) {
                    try {
                        int columnIndex = cursor.getColumnIndex("_id");
                        while (cursor.moveToNext()) {
                            // Each row becomes a content uri made of the store uri with the row id
                            // appended, for example id 42 gives the store uri plus /42, and is
                            // wrapped as a string.
                            Uri imageUri = ContentUris.withAppendedId(uri, cursor.getLong(columnIndex));
                            Intrinsics.checkNotNullExpressionValue(imageUri, "withAppendedId(...)");
                            String uriString = imageUri.toString();
                            Intrinsics.checkNotNullExpressionValue(uriString, "toString(...)");
                            list.add(new ItemWrapper(uriString));
                        }
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            CloseableKt.closeFinally(cursor, th);
                            throw th2;
                        }
                    }
                    CloseableKt.closeFinally(cursor, null);
                }
                // A null cursor gives an empty list.
                return list;
            case 1:
                // Returns -1 when the service starts, 404 when none was found, 402 or 401 when starting fails
                Context context = (Context) this.target;
                Intent messageIntent = (Intent) this.id;
                u_2 starter = u_2.e();
                ((ArrayDeque) starter.o).offer(messageIntent);
                Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
                intent.setPackage(context.getPackageName());
                // The resolved class name is cached in starter.f under the starter's lock, so the
                // package manager is queried only until a name has been found.
                synchronized (starter) {
                    String className = (String) starter.f;
                    if (className != null) {
                        str = className;
                    } else {
                        ResolveInfo resolveService = context.getPackageManager().resolveService(intent, 0);
                        if (resolveService != null) {
                            ServiceInfo serviceInfo = resolveService.serviceInfo;
                            // Only a service declared in this app's own package is accepted;
                            // otherwise no class name is set and the intent relies on the package
                            // alone.
                            if (serviceInfo != null && context.getPackageName().equals(serviceInfo.packageName)) {
                                String str2 = serviceInfo.name;
                                if (str2 != null) {
                                    // A relative name starting with a dot is prefixed with the
                                    // package, for example package p with name .S gives p.S.
                                    if (str2.startsWith(".")) {
                                        starter.f = context.getPackageName() + serviceInfo.name;
                                    } else {
                                        starter.f = serviceInfo.name;
                                    }
                                    str = (String) starter.f;
                                }
                            }
                        }
                    }
                }
                if (str != null) {
                    intent.setClassName(context.getPackageName(), str);
                }
                // 401 stays when a SecurityException is thrown, 402 marks an
                // IllegalStateException, and otherwise the returned component decides between 404
                // for null and -1.
                int i2 = 401;
                try {
                    // g(context) picks between D_2.b and a plain startService, and a null result
                    // from either counts as not found.
                    i2 = (starter.g(context) ? D_2.b(context, intent) : context.startService(intent)) == null ? 404 : -1;
                } catch (SecurityException e2) {
                } catch (IllegalStateException e3) {
                    e3.toString();
                    i2 = 402;
                }
                return Integer.valueOf(i2);
            case 2:
                String assetName = (String) this.target;
                // cacheComposition is read from the view through Hidden.get and unboxed to a
                // boolean.
                boolean z = (boolean) Hidden.get(this.id, "cacheComposition");
                Context context2 = ((LottieAnimationView) this.id).getContext();
                if (z) {
                    // The composition factory keeps its task cache private; the key names the entry.
                    obj = LottieCompositionFactory.fromAssetSync(context2, assetName, "asset_" + assetName);
                } else {
                    // A null cache key loads the composition without caching it.
                    obj = LottieCompositionFactory.fromAssetSync(context2, assetName, null);
                }
                return obj;
            case 3:
                j4.c_2 remoteConfig = (j4.c_2) this.target;
                remote.RemoteConfigSettings settings = (remote.RemoteConfigSettings) this.id;
                l_2 metadataClient = remoteConfig.i;
                synchronized (metadataClient.b) {
                    SharedPreferences.Editor editor = metadataClient.a.edit();
                    settings.getClass();
                    // The timeout is fixed at 60 seconds whatever the settings hold; only the
                    // minimum fetch interval comes from settings, and commit writes synchronously
                    // under metadataClient.b's lock.
                    editor.putLong("fetch_timeout_in_seconds", 60L).putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).commit();
                }
                return null;
            default:
                k4.c_2 cacheClient = (k4.c_2) this.target;
                k4.e_2 container = (k4.e_2) this.id;
                k4.m_2 storage = cacheClient.b;
                synchronized (storage) {
                    // Mode 0 opens the file private and truncated, so each write replaces the
                    // previous JSON in full, and the storage lock keeps QueryTask's reader out
                    // until it is done.
                    FileOutputStream openFileOutput = storage.a.openFileOutput(storage.b, 0);
                    try {
                        openFileOutput.write(container.a.toString().getBytes("UTF-8"));
                    } finally {
                        // The stream is closed even when the write throws, and the IOException
                        // then reaches the caller.
                        openFileOutput.close();
                    }
                }
                return null;
        }
    }

    /**
     * Shorthand for mode 2 that stores the view in id and the asset name in target, the opposite
     * order to this constructor's own parameters.
     */
    public TaskCallable(LottieAnimationView view, String assetName) {
        this.mode = 2;
        this.id = view;
        this.target = assetName;
    }
}
