/*
 * One class plays many unrelated callback roles, and each role reads the shared target field as
 * the type it needs. The kind field only steers onComplete() and toString(); every other method
 * assumes target already holds the right object, and a mismatch fails with a ClassCastException.
 * The cache helpers work as a pair: writeTempCacheFile streams data into a temp-named file in the
 * network cache directory, while findCachedFile looks only for final names. Both build their names
 * through buildCacheFileName and the directory through getNetworkCacheDir. The RecyclerView
 * helpers reach private RecyclerView members through Hidden to queue item animations.
 */
package app.network;

import androidx.recyclerview.widget.DefaultItemAnimator;
import recycler.ItemAnimatorListener;
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import encoders.ExitListener;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

import engine.ImageDecoder2;
import engine.LoaderBundle;

import kotlin.jvm.internal.Intrinsics;

import factories.ResourceFactory;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import loaders.ModelLoaderFactory;

import kotlinx.coroutines.CancellableContinuation;

import sheets.AppDialog;
import sheets.InsetsSheetCallback;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import S.I;

import commands.ViewCommand;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bridge.Provider;
import app.database.transaction.FileEntryEditor;

import com.example.todolistapp.Activitys.MainTodoListActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.simple.easycalc.decimal.calculator.Notes.activity.ImageActivity;
import com.simple.easycalc.decimal.calculator.Notes.activity.NoteAlbumActivity;
import com.simple.easycalc.decimal.calculator.activity.AreaCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.DataCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.DurationCalActivity;
import com.simple.easycalc.decimal.calculator.activity.LengthCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.LoanCalActivity;
import com.simple.easycalc.decimal.calculator.activity.MassCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.TipCalActivity;
import com.simple.easycalc.decimal.calculator.activity.UnitVolumeCrtActivity;

import db.Driver;
import db.TransactionOwner;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import bindings.CalSettingBinding;

import pickers.ImagePickResultHandler;

import wrappers.BridgeWrapper;

import reflection.Hidden;

import text.TextHelper;

import kotlin.ResultKt;

import com.google.android.material.behavior.SwipeDismissBehavior.OnDismissListener;

import com.bumptech.glide.load.Option.CacheKeyUpdater;

import app.ads.CompletionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class HistoryItemHolder implements ViewCommand, ModelLoaderFactory, CacheKeyUpdater, Encoder, ExitListener, OnCompleteListener, ItemAnimatorListener, OnApplyWindowInsetsListener, Provider, Driver, CompletionListener {
    /**
     * Values handled here are 4, 8, 14, 15 and 17 to 21, and the constructors set 6, 12, 23 or 24;
     * any other value falls to the default branches.
     */
    public final int kind;
    /**
     * Not final, and left null by the int-only constructor, so a method called on such an instance
     * fails when it dereferences target.
     */
    public Object target;

    /**
     * Checks the final, non-temp name in the order JSON, then ZIP, then GZIP, and returns the
     * first file that exists, or null if none exists.
     */
    public File findCachedFile(String str) {
        File networkCacheDir = getNetworkCacheDir();
        File file = new File(networkCacheDir, buildCacheFileName(str, FileFormat.JSON, false));
        if (file.exists()) {
            return file;
        }
        File file2 = new File(getNetworkCacheDir(), buildCacheFileName(str, FileFormat.ZIP, false));
        if (file2.exists()) {
            return file2;
        }
        File file3 = new File(getNetworkCacheDir(), buildCacheFileName(str, FileFormat.GZIP, false));
        if (file3.exists()) {
            return file3;
        }
        return null;
    }

    public File getNetworkCacheDir() {
        ImagePickResultHandler imagePickResultHandler = (ImagePickResultHandler) this.target;
        // getClass() acts as a null check: a null target throws a NullPointerException here,
        // before the context is read.
        imagePickResultHandler.getClass();
        File file = new File(((Context) imagePickResultHandler.context).getCacheDir(), "lottie_network_cache");
        // A plain file with the directory's name would stop mkdirs, so it is deleted first; this
        // runs on every call, so the directory is rebuilt whenever it is missing.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    @Override
    public void onComplete() {
        // Any kind not listed, 0 included, treats target as MainTodoListActivity and just finishes
        // it.
        switch (this.kind) {
            case 4:
                NoteAlbumActivity noteAlbumActivity = (NoteAlbumActivity) this.target;
                // The 123 request code comes back to the album activity's result callback, which
                // tells it this result came from ImageActivity.
                noteAlbumActivity.startActivityForResult(new Intent(noteAlbumActivity, ImageActivity.class), 123);
                // Passing 0, 0 turns off the enter and exit animations, so the switch is instant.
                noteAlbumActivity.overridePendingTransition(0, 0);
                return;
            case 14:
                DataCrtActivity dataCrtActivity = (DataCrtActivity) this.target;
                dataCrtActivity.startActivity(new Intent(dataCrtActivity, AreaCrtActivity.class));
                dataCrtActivity.overridePendingTransition(0, 0);
                // Finishing after startActivity swaps this converter screen for the next one, so
                // it does not stay on the back stack.
                dataCrtActivity.finish();
                return;
            case 15:
                ((DurationCalActivity) this.target).finish();
                return;
            case 17:
                LengthCrtActivity lengthCrtActivity = (LengthCrtActivity) this.target;
                lengthCrtActivity.startActivity(new Intent(lengthCrtActivity, AreaCrtActivity.class));
                lengthCrtActivity.overridePendingTransition(0, 0);
                lengthCrtActivity.finish();
                return;
            case 18:
                ((LoanCalActivity) this.target).finish();
                return;
            case 19:
                MassCrtActivity massCrtActivity = (MassCrtActivity) this.target;
                massCrtActivity.startActivity(new Intent(massCrtActivity, DataCrtActivity.class));
                massCrtActivity.overridePendingTransition(0, 0);
                massCrtActivity.finish();
                return;
            case 20:
                ((TipCalActivity) this.target).finish();
                return;
            case 21:
                UnitVolumeCrtActivity unitVolumeCrtActivity = (UnitVolumeCrtActivity) this.target;
                unitVolumeCrtActivity.startActivity(new Intent(unitVolumeCrtActivity, DataCrtActivity.class));
                unitVolumeCrtActivity.overridePendingTransition(0, 0);
                unitVolumeCrtActivity.finish();
                return;
            default:
                MainTodoListActivity mainTodoListActivity = (MainTodoListActivity) this.target;
                mainTodoListActivity.finish();
                return;
        }
    }

    @Override
    public int getLayoutItemCount() {
        // Gives the layout manager's top padding, the top edge of the content area; see
        // getUnusedOffset for the bottom edge.
        return ((LayoutManager) this.target).getPaddingTop();
    }

    @Override
    public void onComplete(Task task) {
        // A non-null exception wins; if there is none, a cancelled task cancels the continuation
        // with no cause, and a successful one resumes it with getResult().
        Exception exception = task.getException();
        CancellableContinuation taskResultSink = (CancellableContinuation) this.target;
        if (exception == null) {
            if (task.isCanceled()) {
                taskResultSink.cancel(null);
                return;
            } else {
                taskResultSink.resumeWith(task.getResult());
                return;
            }
        }
        // createFailure wraps the exception as a failed Result, so the suspended caller resumes by
        // throwing it.
        taskResultSink.resumeWith(ResultKt.createFailure(exception));
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 8:
                StringBuilder sb = new StringBuilder("NotNullProperty(");
                // For kind 8, target must be an Integer or null: 5 prints
                // "NotNullProperty(value=5)", and null prints the not-initialized text.
                sb.append((Integer) this.target != null ? "value=" + ((Integer) this.target) : "value not initialized yet");
                sb.append(')');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public TransactionOwner open(String str) {
        // fileName is checked for null but not used otherwise; every call wraps the helper's
        // writable database in a new FileEntryEditor.
        Intrinsics.checkNotNullParameter(str, "fileName");
        return new FileEntryEditor(((SupportSQLiteOpenHelper) this.target).getWritableDatabase());
    }

    @Override
    public View findViewByPosition(int index) {
        // The index counts the children attached right now, not adapter positions.
        return ((LayoutManager) this.target).getChildAt(index);
    }

    public HistoryItemHolder(Context context, GestureDetector.OnGestureListener listener) {
        this.kind = 24;
        // The null Handler makes GestureDetector use the current thread's Looper, so this
        // constructor must run on a thread that has one.
        this.target = new GestureDetector(context, listener, null);
    }

    public HistoryItemHolder() {
        this.kind = 12;
        // Eight bytes hold exactly one long for update().
        this.target = ByteBuffer.allocate(8);
    }

    @Override
    public boolean encode(Object obj, File file, Options loadOptions) {
        InputStream inputStream = (InputStream) obj;
        ArrayPool arrayPool = (ArrayPool) this.target;
        // The pool may hand back an array longer than 65536; each read fills up to the array's
        // full length.
        byte[] buffer = (byte[]) arrayPool.get(65536, byte[].class);
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
        } catch (IOException e) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            arrayPool.put(buffer);
            return false;
        } catch (Throwable throwable) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            arrayPool.put(buffer);
            throw throwable;
        }
        try {
            outputStream.close();
        } catch (IOException ignored) {
        }
        arrayPool.put(buffer);
        return true;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory loaderRegistry) {
        // The returned loader turns a resource id into a Uri and passes it on to the registry's
        // Uri-to-AssetFileDescriptor loader.
        return new ResourceLoader((Resources) this.target, loaderRegistry.build(Uri.class, AssetFileDescriptor.class));
    }

    @Override
    public boolean dismissView(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        if (swipeDismissBehavior.canSwipeDismissView(view)) {
            WeakHashMap viewMap = I.a;
            // A layout direction of 1 means right-to-left.
            boolean isRtl = view.getLayoutDirection() == 1;
            int swipeDirection = (int) Hidden.get(swipeDismissBehavior, "swipeDirection");
            // swipeDirection 0 is start-to-end and 1 is end-to-start. With a width of 300,
            // direction 1 in a left-to-right layout gives -300, direction 0 there gives +300, and
            // direction 0 in a right-to-left layout gives -300. Any other direction gives +300.
            view.offsetLeftAndRight((swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl) ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0f);
            OnDismissListener dismissListener = swipeDismissBehavior.getListener();
            if (dismissListener != null) {
                dismissListener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    public void animatePostLayoutMove(ViewHolder itemViewHolder, ItemHolderInfo itemHolderInfo, ItemHolderInfo itemHolderInfo2) {
        boolean animated;
        RecyclerView recyclerView = (RecyclerView) this.target;
        // The holder is taken out of the recycler's scrap and then added back as an animating
        // view, so it stays attached and is not reused while it animates.
        Hidden.call(Hidden.get(recyclerView, "mRecycler"), "unscrapView", itemViewHolder);
        Hidden.call(recyclerView, "addAnimatingView", itemViewHolder);
        // Stays non-recyclable until its animation ends.
        itemViewHolder.setIsRecyclable(false);
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        // Throws if no item animator is set; the cast above also requires a DefaultItemAnimator.
        itemAnimator.getClass();
        int oldLeft = itemHolderInfo.left;
        int oldTop = itemHolderInfo.top;
        View view = itemViewHolder.itemView;
        // When there is no post-layout info, the view's current position is used as the
        // destination.
        int left = itemHolderInfo2 == null ? view.getLeft() : itemHolderInfo2.left;
        int top = itemHolderInfo2 == null ? view.getTop() : itemHolderInfo2.top;
        // A removed holder, or one whose position has not changed, is faded out. For example, old
        // (0,120) to new (0,240) moves the view, but new (0,120) removes it.
        if ((boolean) Hidden.call(itemViewHolder, "isRemoved") || (oldLeft == left && oldTop == top)) {
            // animateRemove resets the holder's animation and queues it as a pending removal.
            animated = itemAnimator.animateRemove(itemViewHolder);
        } else {
            // The view is laid out at its destination first; animateMove then offsets it by
            // translation back to the old spot and animates the translation to zero.
            view.layout(left, top, view.getWidth() + left, view.getHeight() + top);
            animated = itemAnimator.animateMove(itemViewHolder, oldLeft, oldTop, left, top);
        }
        if (animated) {
            // An animate call returns true only when it queued pending work, and only then is the
            // runner posted to run it.
            Hidden.call(recyclerView, "postAnimationRunner");
        }
    }

    @Override
    public Object get() {
        CalSettingBinding calSettingBinding = (CalSettingBinding) this.target;
        return new LoaderBundle((ResourceFactory) calSettingBinding.firstFactory, (ResourceFactory) calSettingBinding.secondFactory, (ResourceFactory) calSettingBinding.thirdFactory, (ResourceFactory) calSettingBinding.fourthFactory, (ImageDecoder2) calSettingBinding.firstDecoder, (ImageDecoder2) calSettingBinding.secondDecoder, (BridgeWrapper) calSettingBinding.wrapper);
    }

    @Override
    public int getUnusedOffset() {
        LayoutManager layoutManager = (LayoutManager) this.target;
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    public HistoryItemHolder(SupportSQLiteOpenHelper databaseHelper) {
        this.kind = 6;
        // A null helper is rejected here, before it is stored.
        Intrinsics.checkNotNullParameter(databaseHelper, "openHelper");
        this.target = databaseHelper;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        AppDialog appDialog = (AppDialog) this.target;
        InsetsSheetCallback existing = appDialog.insetsCallback;
        if (existing != null) {
            appDialog.behavior.removeBottomSheetCallback(existing);
        }
        InsetsSheetCallback callback = new InsetsSheetCallback(appDialog.sheetContainer, insets);
        appDialog.insetsCallback = callback;
        callback.attachWindow(appDialog.getWindow());
        BottomSheetBehavior bottomSheetBehavior = appDialog.behavior;
        InsetsSheetCallback current = appDialog.insetsCallback;
        // addBottomSheetCallback's contains check prevents registering the same callback twice.
        bottomSheetBehavior.addBottomSheetCallback(current);
        return insets;
    }

    public void animateChangeFromPreLayout(ViewHolder itemViewHolder, ItemHolderInfo itemHolderInfo, ItemHolderInfo itemHolderInfo2) {
        // A holder with no pre-layout info, or one whose position has not changed, fades in with
        // animateAdd; otherwise it moves. itemHolderInfo2 must not be null whenever itemHolderInfo
        // is not null.
        boolean animated;
        RecyclerView recyclerView = (RecyclerView) this.target;
        // getClass() throws on a null target before any holder state is changed.
        recyclerView.getClass();
        itemViewHolder.setIsRecyclable(false);
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        if (itemHolderInfo == null) {
            // animateAdd resets the holder's animation, sets its alpha to 0 and queues it as a
            // pending addition.
            animated = itemAnimator.animateAdd(itemViewHolder);
        } else {
            itemAnimator.getClass();
            int oldLeft = itemHolderInfo.left;
            int oldTop = itemHolderInfo.top;
            int newLeft = itemHolderInfo2.left;
            int newTop = itemHolderInfo2.top;
            if (oldLeft == newLeft && oldTop == newTop) {
                animated = itemAnimator.animateAdd(itemViewHolder);
            } else {
                animated = itemAnimator.animateMove(itemViewHolder, oldLeft, oldTop, newLeft, newTop);
            }
        }
        if (animated) {
            Hidden.call(recyclerView, "postAnimationRunner");
        }
    }

    public File writeTempCacheFile(String str, InputStream inputStream, FileFormat fileFormat) throws IOException {
        // The temp flag puts ".temp" before the extension, so findCachedFile, which looks only for
        // final names, never returns a half-written file.
        String cacheFileName = buildCacheFileName(str, fileFormat, true);
        File file = new File(getNetworkCacheDir(), cacheFileName);
        try {
            // An existing file with this name is overwritten. Any IOException propagates, and the
            // input stream is closed even if opening the output fails.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read != -1) {
                        fileOutputStream.write(buffer, 0, read);
                    } else {
                        fileOutputStream.flush();
                        return file;
                    }
                }
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }

    @Override
    public int getDecoratedTop(View view) {
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        ((LayoutManager) this.target).getClass();
        // Subtracts the top decoration and the top margin. For example, top 100, decoration 8 and
        // margin 4 give 88.
        return (view.getTop() - ((LayoutManager) this.target).getTopDecorationHeight(view)) - layoutParams.topMargin;
    }

    @Override
    public void update(byte[] bytes, Object obj, MessageDigest messageDigest) {
        Long value = (Long) obj;
        messageDigest.update(bytes);
        // The one buffer is shared by every call, so access is locked, and the position is reset
        // to 0. Without the reset, a second putLong at position 8 would overflow the buffer.
        synchronized (((ByteBuffer) this.target)) {
            ((Buffer) (ByteBuffer) this.target).position(0);
            messageDigest.update(((ByteBuffer) this.target).putLong(value.longValue()).array());
        }
    }

    @Override
    public int getDecoratedBottom(View view) {
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        ((LayoutManager) this.target).getClass();
        // Adds the bottom decoration and the bottom margin. For example, bottom 300, decoration 8
        // and margin 4 give 312.
        return view.getBottom() + ((LayoutManager) this.target).getBottomDecorationHeight(view) + layoutParams.bottomMargin;
    }

    public HistoryItemHolder(LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, TextView textView, TextView textView2, TextView textView3) {
        this.kind = 23;
        // Only the second TextView is kept; the other views are not stored.
        this.target = textView2;
    }

    public HistoryItemHolder(int kind) {
        this.kind = kind;
    }

    public HistoryItemHolder(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Strips every non-word character from the key. If the result is longer than 242 minus the
     * suffix length, it is replaced by a 32-character MD5 hex string. For example, with a
     * 10-character suffix the limit is 232, so a 300-character key becomes 32 hex characters,
     * while "a/b-c.d" becomes "abcd".
     */
    public static String buildCacheFileName(String str, FileFormat fileFormat, boolean temp) {
        String suffix;
        String extension = fileFormat.extension;
        if (temp) {
            suffix = ".temp".concat(extension);
        } else {
            suffix = extension;
        }
        String cleaned = str.replaceAll("\\W+", "");
        int maxLength = 242 - suffix.length();
        if (cleaned.length() > maxLength) {
            try {
                // getBytes() uses the platform's default charset.
                byte[] digest = MessageDigest.getInstance("MD5").digest(cleaned.getBytes());
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    // %02x prints a byte as unsigned, so -1 becomes "ff" and 10 becomes "0a".
                    hex.append(String.format("%02x", new Object[]{Byte.valueOf(b)}));
                }
                cleaned = hex.toString();
            } catch (NoSuchAlgorithmException e) {
                // Without MD5, the key is cut to the first maxLength characters, so two long keys
                // that share that prefix get the same name.
                cleaned = cleaned.substring(0, maxLength);
            }
        }
        return TextHelper.join("lottie_cache_", cleaned, suffix);
    }
}
