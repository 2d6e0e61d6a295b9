/*
 * Runs one of seven background jobs, chosen by mode, through Callable.call, so it can be submitted
 * to an executor and its result read later. Modes 0 and 1 scan the device image store: 0 appends
 * each file path to an activity's list, and 1 groups images into albums. Mode 2 checks or removes
 * a marker file, mode 3 sends a settings request over HTTP and parses the body as JSON, mode 4
 * parses a Lottie animation from bytes, mode 5 delegates to its target, and the default reads a
 * JSON file under the storage object's lock. Modes 3 and the default return null for the failures
 * they catch; other exceptions reach the caller.
 */
package app.tasks;

import F3.o_2;
import F3.s_2;

import U0.SettingsSpiCall;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.simple.easycalc.decimal.calculator.Notes.activity.ImageActivity;
import com.simple.easycalc.decimal.calculator.Notes.activity.NoteAlbumActivity;

import G4.ValueItem;

import com.airbnb.lottie.LottieCompositionFactory;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class QueryTask implements Callable {
    public final int mode;
    public final Object target;

    public QueryTask(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object call() throws Exception {
        Object obj = null;
        switch (this.mode) {
            case 0:
                int i = ImageActivity.DEFAULT_POSITION;
                final ImageActivity activity = (ImageActivity) this.target;
                ContentResolver contentResolver = activity.getContentResolver();
                // Only the _data column is requested; a null cursor leaves the list unchanged and
                // still returns TRUE.
                Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, null, null, null);
                if (cursor != null) {
                    try {
                        int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_data");
                        while (cursor.moveToNext()) {
                            String string = cursor.getString(columnIndexOrThrow);
                            // Rows are appended to whatever images already holds, without clearing
                            // it first; checkNotNull throws if a row has a null path.
                            ArrayList<String> arrayList = activity.images;
                            Intrinsics.checkNotNull(string);
                            arrayList.add(string);
                        }
                    } catch (Throwable th) {
                        // The rethrow and catch pair with closeFinally to close the cursor on
                        // failure while keeping the original error, as Kotlin's use does; the
                        // closeFinally after the loop closes it on success.
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            CloseableKt.closeFinally(cursor, th);
                            throw th2;
                        }
                    }
                    CloseableKt.closeFinally(cursor, null);
                }
                // TRUE is returned whether or not any rows were read.
                return Boolean.TRUE;
            case 1:
                int i2 = NoteAlbumActivity.DEFAULT_POSITION;
                Context context = (NoteAlbumActivity) this.target;
                Intrinsics.checkNotNullParameter(context, "context");
                ArrayList arrayList2 = new ArrayList();
                ContentResolver contentResolver2 = context.getContentResolver();
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // Sorting by datetaken DESC makes the first uri in each album its newest image,
                // which becomes the last ValueItem argument below.
                Cursor cursor2 = contentResolver2.query(uri, new String[]{"_id", "bucket_display_name", "bucket_id"}, null, null, "datetaken DESC");
                // Album name -> (bucket id, image uris)
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                if (cursor2 != null) {
                    try {
                        int columnIndexOrThrow2 = cursor2.getColumnIndexOrThrow("_id");
                        int columnIndexOrThrow3 = cursor2.getColumnIndexOrThrow("bucket_display_name");
                        int columnIndexOrThrow4 = cursor2.getColumnIndexOrThrow("bucket_id");
                        while (cursor2.moveToNext()) {
                            long j = cursor2.getLong(columnIndexOrThrow2);
                            String string2 = cursor2.getString(columnIndexOrThrow3);
                            // Null bucket names fall back to "Unknown" and null ids to "0", so all
                            // nameless images merge into one album.
                            if (string2 == null) {
                                string2 = "Unknown";
                            }
                            String string3 = cursor2.getString(columnIndexOrThrow4);
                            if (string3 == null) {
                                string3 = "0";
                            }
                            Uri withAppendedId = ContentUris.withAppendedId(uri, j);
                            Intrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(...)");
                            // Albums are keyed by display name, not by bucket id: two buckets with
                            // the same name merge and keep the id of whichever appeared first.
                            Object obj2 = linkedHashMap.get(string2);
                            if (obj2 == null) {
                                ArrayList arrayList3 = new ArrayList();
                                obj2 = new Pair(string3, arrayList3);
                                linkedHashMap.put(string2, obj2);
                            }
                            ((List) ((Pair) obj2).getSecond()).add(withAppendedId);
                        }
                    } catch (Throwable th3) {
                        try {
                            throw th3;
                        } catch (Throwable th4) {
                            CloseableKt.closeFinally(cursor2, th3);
                            throw th4;
                        }
                    }
                    CloseableKt.closeFinally(cursor2, null);
                }
                // LinkedHashMap keeps first-seen order, so albums come out ordered by their newest
                // image.
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    String str = (String) entry.getKey();
                    Pair pair = (Pair) entry.getValue();
                    String str2 = (String) pair.getFirst();
                    List list = (List) pair.getSecond();
                    int size = list.size();
                    // Each entry gets a uri in the same step that creates it, so the list is never
                    // empty here and the first uri's string is used.
                    Uri firstUri = (Uri) (list.isEmpty() ? null : list.get(0));
                    String string4;
                    if (firstUri == null || (string4 = firstUri.toString()) == null) {
                        string4 = "";
                    }
                    // For example, three photos named under Camera with bucket id 123 give
                    // ValueItem(3, "Camera", "123", newest uri).
                    arrayList2.add(new ValueItem(size, str, str2, string4));
                }
                return arrayList2;
            case 2:
                o_2 core = ((s_2) this.target).g;
                core.getClass();
                G3.d_2.a();
                A0.d_2 marker = core.c;
                String markerName = (String) marker.m;
                L3.c_2 fileStore = (L3.c_2) marker.n;
                fileStore.getClass();
                // The marker name from marker.m is resolved against the directory in fileStore.n,
                // and only its existence is checked.
                boolean exists = new File((File) fileStore.n, markerName).exists();
                boolean result = true;
                // Without the marker file, the result depends on the first open session; with it, the file is deleted.
                if (!exists) {
                    // c() returns a sorted set; its first element, if there is one, is passed to
                    // core.j.c, and an empty set gives false.
                    NavigableSet c = ((L3.a_2) core.m.b).c();
                    String str3 = c.isEmpty() ? null : (String) c.first();
                    result = str3 != null && core.j.c(str3);
                } else {
                    fileStore.getClass();
                    // When the marker existed it is deleted and true is returned; the result of
                    // delete is ignored, so true comes back either way.
                    new File((File) fileStore.n, (String) marker.m).delete();
                }
                return Boolean.valueOf(result);
            case 3:
                N3.SettingsController request = (N3.SettingsController) ((A0.d_2) this.target).n;
                N3.d_2 requestData = (N3.d_2) request.b;
                SettingsSpiCall settingsCall = (SettingsSpiCall) request.f;
                settingsCall.getClass();
                G3.d_2.b();
                String body;
                try {
                    // Query parameters are built from the request data and sent with the URL in
                    // settingsCall.m; fixed User-Agent and token headers then go into the
                    // request's header map.
                    HashMap q = SettingsSpiCall.q(requestData);
                    a2.d_2 httpRequest = new a2.d_2((String) settingsCall.m, q);
                    HashMap hashMap = (HashMap) httpRequest.o;
                    hashMap.put("User-Agent", "Crashlytics Android SDK/19.4.1");
                    hashMap.put("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_DEVELOPER_TOKEN");
                    SettingsSpiCall.i(httpRequest, requestData);
                    q.toString();
                    D1.i response = httpRequest.q();
                    int i3 = response.f;
                    // Only 200-203 responses carry a body to parse
                    if (i3 != 200 && i3 != 201 && i3 != 202 && i3 != 203) {
                        return null;
                    }
                    body = (String) response.m;
                } catch (IOException unused) {
                    return null;
                }
                try {
                    // A null body or one that is not a JSON object leaves obj null, so callers see
                    // the same null for network and parse failures.
                    obj = new JSONObject(body);
                } catch (Exception unused2) {
                }
                return obj;
            case 4:
                // Parses synchronously on the calling thread with a null cache key, so the
                // composition is not cached; the target stream must hold the whole animation JSON.
                return LottieCompositionFactory.fromJsonInputStreamSync((ByteArrayInputStream) this.target, null);
            case 5:
                return ((j4.k_2) this.target).a();
            default:
                k4.m_2 storage = (k4.m_2) this.target;
                // Locks the storage object, the same lock TaskCallable's default branch holds
                // while writing, so a read never interleaves with that write.
                synchronized (storage) {
                    FileInputStream fileInputStream = null;
                    // A missing file or invalid JSON gives null
                    try {
                        fileInputStream = storage.a.openFileInput(storage.b);
                        // available() is taken as the file size and one read fills the buffer; the
                        // bytes are decoded as UTF-8 JSON and passed to k4.e_2.a.
                        int available = fileInputStream.available();
                        byte[] bArr = new byte[available];
                        fileInputStream.read(bArr, 0, available);
                        return k4.e_2.a(new JSONObject(new String(bArr, "UTF-8")));
                    } catch (JSONException | FileNotFoundException unused3) {
                        return null;
                    } finally {
                        // The stream is closed in finally on every path, including the null
                        // returns.
                        if (fileInputStream != null) {
                            fileInputStream.close();
                        }
                    }
                }
        }
    }
}
