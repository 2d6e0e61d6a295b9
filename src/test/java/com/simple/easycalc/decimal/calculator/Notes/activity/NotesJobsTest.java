/*
 * Drives the notes screens under Robolectric: the list hosted by NotesListMainActivity, the editor
 * fragment inside AddNoteActivity, and the gallery chain of NoteAlbumActivity, SelImageActivity
 * and ImageActivity. Each test acts through views and dialogs, then reads the notes back with the
 * same Room query the list uses. The image tests register MediaImages as the MediaStore, so the
 * pickers read a small in-memory table. Saves and deletes finish off the main thread, so checks go
 * through await, which pumps the main looper until a condition holds. The static openMode and
 * currentImageUrl, and the shared database, are reset before every test.
 */
package com.simple.easycalc.decimal.calculator.Notes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import app.calendar.CalendarFragment;
import app.calendar.MainActivity;
import com.simple.easycalc.decimal.calculator.R;
import com.simple.easycalc.decimal.calculator.database.NotesRoomDatabase;
import data.notes.NoteEntity;
import io.AppPrefs;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import kotlinx.coroutines.GlobalScope;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The notes jobs: the list, the editor, and picking an image from the MediaStore. */
@RunWith(RobolectricTestRunner.class)
public class NotesJobsTest {
    /**
     * The Robolectric application, fetched afresh before each test; preferences, content resolver
     * and database all come from it.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The start (splash, tools) loads the settings that the screens' ads read.
        AppPrefs.init(app);
        // The view models reach the first test's application (AndroidViewModelFactory keeps one), so the
        // tests share one database: each starts with it empty.
        if (NotesRoomDatabase.INSTANCE != null) {
            // Room refuses database work on the main thread, so the wipe runs on its own thread
            // and the test waits for it to end.
            Thread clear = new Thread(NotesRoomDatabase.INSTANCE::clearAllTables);
            clear.start();
            try {
                clear.join();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Both are static and keep their values across tests, so each test starts from openMode 0
        // and no picked image.
        MainActivity.openMode = 0;
        CalendarFragment.currentImageUrl = null;
    }

    @Test
    public void notesList_showsSavedNotesOnceAndOpensThem() {
        ActivityController<NotesListMainActivity> list = Robolectric.buildActivity(NotesListMainActivity.class).setup();
        MainActivity fragment = listFragment(list.get());
        // With no notes the adapter still holds one row, at position 0, and linearLayout1 is
        // shown; saved notes follow from position 1.
        await(() -> fragment.binding.linearLayout1.getVisibility() == View.VISIBLE);
        assertEquals(1, fragment.binding.recyclerView1.getAdapter().getItemCount());

        // Tapping that first row starts AddNoteActivity with openMode 0, the new-note mode.
        row(fragment.binding.recyclerView1, 0).performClick();
        assertEquals(AddNoteActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, MainActivity.openMode);

        save(newEditor(), "First", "one");
        save(newEditor(), "Second", "two");
        // Two pause/resume rounds; the checks below expect still one fragment and 3 rows (the
        // first row plus two notes), not the notes listed again.
        list.pause().resume();
        list.pause().resume();
        idle();
        assertEquals(1, list.get().getSupportFragmentManager().getFragments().size());
        MainActivity shown = listFragment(list.get());
        await(() -> shown.binding.recyclerView1.getAdapter().getItemCount() == 3);
        // Once notes exist, linearLayout1 is hidden.
        assertEquals(View.GONE, shown.binding.linearLayout1.getVisibility());
        assertEquals("First", title(shown, 1));
        assertEquals("Second", title(shown, 2));

        // Row 2 holds Second; tapping it sets openMode to 1 and passes that note as the
        // noteToUpdate extra.
        row(shown.binding.recyclerView1, 2).performClick();
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(1, MainActivity.openMode);
        assertEquals("Second", ((NoteEntity) edit.getParcelableExtra("noteToUpdate")).title);
    }

    @Test
    public void notesList_followsSavesAndTheLastDeleteWhileItStaysOpen() {
        // The list stays open while notes are saved and deleted from other editors, so its rows
        // must follow the database.
        MainActivity fragment = listFragment(Robolectric.buildActivity(NotesListMainActivity.class).setup().get());
        save(newEditor(), "First", "one");
        await(() -> fragment.binding.recyclerView1.getAdapter().getItemCount() == 2);
        save(newEditor(), "Second", "two");
        await(() -> fragment.binding.recyclerView1.getAdapter().getItemCount() == 3);
        assertEquals("First", title(fragment, 1));
        assertEquals("Second", title(fragment, 2));

        // Each stored note is opened and deleted through its options dialog, where color_text is
        // the delete button; after the last one only the first row remains and linearLayout1 shows
        // again.
        for (NoteEntity note : savedNotes()) {
            openEditor(note).binding.imageView9.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.color_text).performClick();
        }
        await(() -> fragment.binding.recyclerView1.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, fragment.binding.linearLayout1.getVisibility());
    }

    @Test
    public void noteEditor_savesDateColourTextAndChecklist() {
        CalendarFragment editor = newEditor();
        // Day 15 of the shown month; the returned dd/MM/yyyy string is what the note's date must
        // equal.
        String day = pickDay(editor, 15);
        // imageView13 reveals the colour list in recyclerView2; its row 2 is the one stored as
        // #FF4444.
        editor.binding.imageView13.performClick();
        assertEquals(View.VISIBLE, editor.binding.recyclerView2.getVisibility());
        row(editor.binding.recyclerView2, 2).performClick();
        addChecklistItem(editor, "Milk");
        addChecklistItem(editor, "Eggs");
        View milk = row(editor.binding.recyclerView1, 0);
        // Checking Milk strikes its text through; the reopened editor must keep that state for
        // Milk only.
        milk.findViewById(R.id.checklist_checkbox).performClick();
        assertTrue(struck(milk));
        save(editor, "Shop", "today");

        NoteEntity note = savedNotes().get(0);
        assertEquals(day, note.date);
        assertEquals("#FF4444", note.colorcode);
        assertEquals("Shop", note.title);
        assertEquals("today", note.description);
        // Items keep the order they were added in.
        assertEquals(List.of("Milk", "Eggs"), note.items);

        CalendarFragment reopened = openEditor(note);
        assertEquals("Shop", reopened.binding.editText2.getText().toString());
        assertEquals(2, reopened.binding.recyclerView1.getAdapter().getItemCount());
        assertTrue(struck(row(reopened.binding.recyclerView1, 0)));
        assertFalse(struck(row(reopened.binding.recyclerView1, 1)));
    }

    @Test
    public void noteEditor_updateKeepsIdAndDateThenDeleteRemovesTheNote() {
        CalendarFragment editor = newEditor();
        String day = pickDay(editor, 3);
        save(editor, "Draft", "text");
        // The saved note, with its id, is read back so the update can be compared against it.
        NoteEntity saved = savedNotes().get(0);

        CalendarFragment edit = openEditor(saved);
        edit.binding.editText2.setText("Final");
        // imageView11 is the save button; in openMode 1 its toast reads Note Updated!! rather than
        // Note Saved!!.
        edit.binding.imageView11.performClick();
        assertEquals("Note Updated!!", ShadowToast.getTextOfLatestToast());
        // The update lands asynchronously, so the new title is awaited first; then the count stays
        // 1 and id and date are unchanged.
        await(() -> savedNotes().get(0).title.equals("Final"));
        NoteEntity updated = savedNotes().get(0);
        assertEquals(1, savedNotes().size());
        assertEquals(saved.noteId, updated.noteId);
        assertEquals(day, updated.date);

        CalendarFragment delete = openEditor(updated);
        delete.binding.imageView9.performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.color_text).performClick();
        // The editor finishes at once while the delete still runs, so the empty database is
        // awaited.
        assertTrue(delete.requireActivity().isFinishing());
        await(() -> savedNotes().isEmpty());
    }

    @Test
    public void noteEditor_rules() {
        CalendarFragment editor = newEditor();
        // A blank note is refused and the editor stays.
        editor.binding.imageView11.performClick();
        assertEquals("Title and Note is Empty", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.requireActivity().isFinishing());
        // The calendar steps forward freely but not back before January 2025.
        editor.calendar.set(2025, Calendar.FEBRUARY, 1);
        editor.updateCalendar();
        editor.binding.imageView8.performClick();
        assertEquals(Calendar.JANUARY, editor.calendar.get(Calendar.MONTH));
        editor.binding.imageView8.performClick();
        assertEquals(Calendar.JANUARY, editor.calendar.get(Calendar.MONTH));
        assertEquals(2025, editor.calendar.get(Calendar.YEAR));
        editor.binding.imageView7.performClick();
        assertEquals("February 2025", editor.binding.textView1.getText().toString());
        // Attaching asks for the images permission first; refused, the gallery stays closed.
        Activity host = editor.requireActivity();
        editor.binding.imageView10.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        // Attaching asks for READ_MEDIA_IMAGES; the answer is fed back as a refusal through
        // onRequestPermissionsResult.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);
        // Taking this start off the queue leaves the final assertNull to see only starts made
        // after the refusal.
        shadowOf(host).getNextStartedActivityForResult(); // the system's permission dialog
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }

    @Test
    public void themeColour_tintsTheHeaderEditorAndGallery() {
        int colour = R.color.Crimson_Scheme_primary;
        // The theme is stored as a colour resource id under selected_color, with POSITION 1; the
        // views must show that resource resolved to ARGB.
        app.getSharedPreferences("SharedPref", 0).edit().putInt("selected_color", colour).putInt("POSITION", 1).commit();
        int argb = app.getColor(colour);
        MainActivity list = listFragment(Robolectric.buildActivity(NotesListMainActivity.class).setup().get());
        await(() -> list.binding.linearLayout1.getVisibility() == View.VISIBLE);
        assertEquals(argb, ((TextView) row(list.binding.recyclerView1, 0).findViewById(R.id.back_text)).getCurrentTextColor());
        CalendarFragment editor = newEditor();
        assertEquals(argb, editor.binding.textView1.getCurrentTextColor());
        assertEquals(argb, editor.binding.imageView11.getBackgroundTintList().getDefaultColor());
        NoteAlbumActivity albums = Robolectric.buildActivity(NoteAlbumActivity.class).setup().get();
        assertEquals(argb, ((TextView) albums.binding.titleText).getCurrentTextColor());
    }

    @Test
    public void imagePicking_allImagesAndAlbumsReturnThePickToTheEditor() {
        // Registers MediaImages under the MediaStore authority, so resolver calls on MediaStore
        // uris reach its in-memory table.
        Robolectric.setupContentProvider(MediaImages.class, MediaStore.AUTHORITY);
        // Ids come out 1, 2, 3 in insert order: bucket 1 (Camera) holds ids 1 and 3 with times 100
        // and 300, bucket 2 (Screenshots) holds id 2 at 200.
        image("/sdcard/DCIM/old.png", "Camera", "1", 100);
        image("/sdcard/Pictures/shot.png", "Screenshots", "2", 200);
        image("/sdcard/DCIM/new.png", "Camera", "1", 300);
        CalendarFragment editor = newEditor();
        Activity host = editor.requireActivity();
        // With the permission already granted, the tap opens the album screen straight away, for a
        // result.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        editor.binding.imageView10.performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(NoteAlbumActivity.class.getName(), gallery.intent.getComponent().getClassName());

        // Albums, newest first, each with its cover and count.
        NoteAlbumActivity albums = Robolectric.buildActivity(NoteAlbumActivity.class, gallery.intent).setup().get();
        RecyclerView albumGrid = albums.binding.recyclerView;
        await(() -> albumGrid.getAdapter() != null);
        // Two albums; Camera comes first because its newest image (300) is newer than Screenshots'
        // (200), and it counts two images.
        assertEquals(2, albumGrid.getAdapter().getItemCount());
        View camera = row(albumGrid, 0);
        assertEquals("Camera", ((TextView) camera.findViewById(R.id.album_name_text)).getText().toString());
        assertEquals("2 images", ((TextView) camera.findViewById(R.id.album_count_text)).getText().toString());
        albums.binding.headerLayout.performClick();
        assertEquals(app.getColor(R.color.accent_default), albums.binding.titleText.getCurrentTextColor());

        // An album's images, newest first.
        camera.performClick();
        ShadowActivity.IntentForResult album = shadowOf(albums).getNextStartedActivityForResult();
        // The album's bucket_id travels to SelImageActivity as the bucketId extra.
        assertEquals("1", album.intent.getStringExtra("bucketId"));
        SelImageActivity pick = Robolectric.buildActivity(SelImageActivity.class, album.intent).setup().get();
        RecyclerView pickGrid = pick.findViewById(R.id.image_recycler);
        await(() -> pickGrid.getAdapter() != null);
        // Camera's two images, newest first: row 0 is id 3 (time 300), so the pick is the
        // MediaStore uri ending in /3.
        assertEquals(2, pickGrid.getAdapter().getItemCount());
        row(pickGrid, 0).performClick();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/3", CalendarFragment.currentImageUrl);
        assertTrue(pick.isFinishing());

        // All images, from the albums' other tab; the pick goes back through the albums to the editor.
        albums.binding.contentLayout.performClick();
        // Drains the main looper before the started activity is read.
        idle();
        ShadowActivity.IntentForResult all = shadowOf(albums).getNextStartedActivityForResult();
        assertEquals(ImageActivity.class.getName(), all.intent.getComponent().getClassName());
        ImageActivity images = Robolectric.buildActivity(ImageActivity.class, all.intent).setup().get();
        await(() -> images.imageAdapter.getItemCount() == 3);
        // All three images newest first are new.png, shot.png, old.png, so row 1 is shot.png; this
        // screen hands back the file path, not a uri.
        row(images.binding.recyclerView, 1).performClick();
        assertEquals("/sdcard/Pictures/shot.png", CalendarFragment.currentImageUrl);
        assertEquals(Activity.RESULT_OK, shadowOf(images).getResultCode());
        // Results are passed by hand along the chain: ImageActivity's RESULT_OK makes the album
        // screen finish with RESULT_OK, and that result in the editor shows frameLayout1.
        shadowOf(albums).receiveResult(all.intent, Activity.RESULT_OK, null);
        assertTrue(albums.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(albums).getResultCode());
        shadowOf(host).receiveResult(gallery.intent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, editor.binding.frameLayout1.getVisibility());

        // Saved with the note; removing it from the stored note clears it.
        save(editor, "Photo", "");
        NoteEntity note = savedNotes().get(0);
        assertEquals("/sdcard/Pictures/shot.png", note.imgpath);
        CalendarFragment edit = openEditor(note);
        assertEquals(View.VISIBLE, edit.binding.frameLayout1.getVisibility());
        // imageView3 removes the attached image: the frame hides and the stored note's imgpath
        // becomes null once the update lands.
        edit.binding.imageView3.performClick();
        assertEquals(View.GONE, edit.binding.frameLayout1.getVisibility());
        await(() -> savedNotes().get(0).imgpath == null);
    }

    @Test
    public void noteEditor_theBoxHintedTitleIsTheTitle() {
        // Typed as a user would: into the box labelled Title, and the one below it.
        CalendarFragment editor = newEditor();
        // Fields are found by their visible hint rather than by binding id, tying the box labelled
        // Title to the stored title.
        EditText titleBox = byHint(editor.requireView(), "Title");
        EditText textBox = byHint(editor.requireView(), "Write your note");
        assertTrue(titleBox.getTop() < textBox.getTop());
        titleBox.setText("Groceries");
        textBox.setText("milk and eggs");
        editor.binding.imageView11.performClick();
        assertEquals("Note Saved!!", ShadowToast.getTextOfLatestToast());
        await(() -> savedNotes().size() == 1);
        NoteEntity note = savedNotes().get(0);
        assertEquals("Groceries", note.title);
        assertEquals("milk and eggs", note.description);

        // The list's row shows the title as its title and the text as its text.
        MainActivity list = listFragment(Robolectric.buildActivity(NotesListMainActivity.class).setup().get());
        // Two rows: the fixed first row and the one note.
        await(() -> list.binding.recyclerView1.getAdapter().getItemCount() == 2);
        View row = row(list.binding.recyclerView1, 1);
        assertEquals("Groceries", ((TextView) row.findViewById(R.id.note_title_text)).getText().toString());
        assertEquals("milk and eggs", ((TextView) row.findViewById(R.id.note_content_text)).getText().toString());

        // Opened again, each text is back in its own box.
        CalendarFragment reopened = openEditor(note);
        assertEquals("Groceries", byHint(reopened.requireView(), "Title").getText().toString());
        assertEquals("milk and eggs", byHint(reopened.requireView(), "Write your note").getText().toString());
    }

    @Test
    public void images_showInTheGalleryInTheNoteAndWhenTheNoteIsOpenedAgain() throws IOException {
        Robolectric.setupContentProvider(MediaImages.class, MediaStore.AUTHORITY);
        // A real 40x30 PNG, so Glide has actual bytes to decode.
        File picture = png("red.png");
        Uri stored = image(picture.getPath(), "Camera", "1", 100);
        // The MediaStore hands out the picture's bytes under its uri.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(stored, () -> {
            try {
                return new FileInputStream(picture);
            } catch (FileNotFoundException e) {
                throw new AssertionError(e);
            }
        });
        CalendarFragment editor = newEditor();
        Activity host = editor.requireActivity();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        editor.binding.imageView10.performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(host).getNextStartedActivityForResult();

        // The album's cover (a MediaStore uri).
        NoteAlbumActivity albums = Robolectric.buildActivity(NoteAlbumActivity.class, gallery.intent).setup().get();
        RecyclerView albumGrid = albums.binding.recyclerView;
        // Each image check awaits Glide's asynchronous load through shown: album cover, then album
        // images, then the all-images grid.
        await(() -> albumGrid.getAdapter() != null && albumGrid.getAdapter().getItemCount() == 1);
        await(() -> shown(row(albumGrid, 0).findViewById(R.id.album_image)));

        // The album's images (MediaStore uris).
        row(albumGrid, 0).performClick();
        ShadowActivity.IntentForResult album = shadowOf(albums).getNextStartedActivityForResult();
        SelImageActivity pick = Robolectric.buildActivity(SelImageActivity.class, album.intent).setup().get();
        RecyclerView pickGrid = pick.findViewById(R.id.image_recycler);
        await(() -> pickGrid.getAdapter() != null && pickGrid.getAdapter().getItemCount() == 1);
        await(() -> shown(row(pickGrid, 0).findViewById(R.id.row_image)));

        // All images (file paths); the pick goes back through the albums to the editor.
        albums.binding.contentLayout.performClick();
        idle();
        ShadowActivity.IntentForResult all = shadowOf(albums).getNextStartedActivityForResult();
        ImageActivity images = Robolectric.buildActivity(ImageActivity.class, all.intent).setup().get();
        await(() -> images.imageAdapter != null && images.imageAdapter.getItemCount() == 1);
        await(() -> shown(row(images.binding.recyclerView, 0).findViewById(R.id.row_image)));
        row(images.binding.recyclerView, 0).performClick();
        // ImageActivity's pick is the file path from _data.
        assertEquals(picture.getPath(), CalendarFragment.currentImageUrl);
        shadowOf(albums).receiveResult(all.intent, Activity.RESULT_OK, null);
        shadowOf(host).receiveResult(gallery.intent, Activity.RESULT_OK, null);
        // imageView4 in the editor shows the picked picture, and must do so again once the saved
        // note is reopened.
        await(() -> shown(editor.binding.imageView4));

        save(editor, "Photo", "");
        CalendarFragment reopened = openEditor(savedNotes().get(0));
        await(() -> shown(reopened.binding.imageView4));
    }

    @Test
    public void openNoteOptions_showTheirDeleteButtonAndSayWhatItDoes() {
        CalendarFragment editor = newEditor();
        save(editor, "Old", "text");
        CalendarFragment open = openEditor(savedNotes().get(0));
        // imageView9 opens the options dialog of a stored note.
        open.binding.imageView9.performClick();
        idle();
        Dialog options = ShadowDialog.getLatestDialog();
        View dialogRoot = options.getWindow().getDecorView();
        TextView delete = options.findViewById(R.id.color_text);
        View cancel = options.findViewById(R.id.cancel_layout);
        assertEquals("Delete", delete.getText().toString());
        assertTrue(texts(dialogRoot).contains("Delete this note?"));
        // No text anywhere in the dialog may mention colour, in any case, even though the delete
        // button's id is color_text.
        assertFalse(texts(dialogRoot).toString().toLowerCase(Locale.ROOT).contains("colour"));
        // On the default screen both buttons have room, side by side inside the dialog.
        assertOnScreen(dialogRoot, delete);
        assertOnScreen(dialogRoot, cancel);
        // Cancel lies wholly left of Delete.
        assertTrue(cancel.getRight() <= delete.getLeft());

        delete.performClick();
        assertTrue(open.requireActivity().isFinishing());
        await(() -> savedNotes().isEmpty());
    }

    /** The view has a size and lies wholly inside the root (the dialog's window). */
    public static void assertOnScreen(View root, View view) {
        // Compares screen positions of view and root, with the view's position and size in each
        // failure message; for a root at 0,0 of width 1080, a view at x 900 with width 200 fails,
        // since 1100 exceeds 1080.
        int[] at = new int[2];
        int[] rootAt = new int[2];
        view.getLocationOnScreen(at);
        root.getLocationOnScreen(rootAt);
        String where = view + " at " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight();
        assertEquals(where, View.VISIBLE, view.getVisibility());
        assertTrue(where, view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(where, at[0] >= rootAt[0] && at[0] + view.getWidth() <= rootAt[0] + root.getWidth());
        assertTrue(where, at[1] >= rootAt[1] && at[1] + view.getHeight() <= rootAt[1] + root.getHeight());
    }

    private static List<String> texts(View view) {
        // Depth-first collection of every TextView's text, EditTexts and empty strings included,
        // with no visibility check.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static EditText byHint(View view, String hint) {
        // Depth-first search for the first EditText whose hint matches; contentEquals compares the
        // CharSequence hint by content, and the result is null when nothing matches.
        if (view instanceof EditText && ((EditText) view).getHint() != null && hint.contentEquals(((EditText) view).getHint())) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = byHint(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Glide has put a picture into the view. */
    private static boolean shown(ImageView view) {
        // A drawable without intrinsic size, such as a ColorDrawable reporting -1, doesn't count
        // as a loaded picture.
        return view.getDrawable() != null && view.getDrawable().getIntrinsicWidth() > 0;
    }

    /** A real PNG in the app's files, as a picture on the device would be. */
    private File png(String name) throws IOException {
        File file = new File(app.getFilesDir(), name);
        // 40x30 pixels filled opaque red; PNG is lossless, so the quality argument of 100 has no
        // effect.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFF0000);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The MediaStore images table, as the pickers query it. */
    public static class MediaImages extends ContentProvider {
        /**
         * An in-memory SQLite database made in onCreate, so each registered provider starts with
         * an empty table.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // Column names follow MediaStore's image columns: file path, album name and id, and
            // two timestamps.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, bucket_display_name TEXT, bucket_id TEXT, datetaken INTEGER, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // No image has a stored thumbnail (Glide asks for one for small targets).
            if (uri.getPathSegments().contains("thumbnails")) {
                return new MatrixCursor(projection);
            }
            // Selection, arguments and sort order pass straight to SQLite, so the pickers' own
            // queries decide filtering and order.
            return db.query("images", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended to the insert uri, as in EXTERNAL_CONTENT_URI/3 for the
            // third image; image() returns that uri.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as a PNG.
            return "image/png";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes and updates change nothing and report 0 rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private Uri image(String path, String album, String bucketId, long time) {
        ContentValues values = new ContentValues();
        values.put("_data", path);
        values.put("bucket_display_name", album);
        values.put("bucket_id", bucketId);
        values.put("datetaken", time);
        // Both timestamps get the same time, so sorting by either gives the same order.
        values.put("date_added", time);
        return app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    // ---- helpers ----

    private void idle() {
        // Runs every task queued on the main looper, where LiveData observers, activity results
        // and posted UI work are delivered.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void await(BooleanSupplier done) {
        // Up to 300 rounds of idle plus a 10 ms sleep, about 3 s, letting background Room work
        // finish; a condition that already holds costs only the final idle.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
        // Checked once more after the last idle, failing with timed out if still false.
        assertTrue("timed out", done.getAsBoolean());
    }

    private static MainActivity listFragment(NotesListMainActivity activity) {
        // The list screen's content is the fragment in fragment_container, whose class here is
        // MainActivity.
        return (MainActivity) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private View row(RecyclerView recycler, int position) {
        // Forces a layout at a fixed 1080x4000 so the RecyclerView binds its rows; a position
        // outside the laid-out rows has no holder and fails with no row N.
        idle();
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private String title(MainActivity fragment, int position) {
        return ((TextView) row(fragment.binding.recyclerView1, position).findViewById(R.id.note_title_text)).getText().toString();
    }

    private CalendarFragment newEditor() {
        // openMode is set before the activity is built: 0 for a blank editor, 1 with the note
        // passed as noteToUpdate.
        MainActivity.openMode = 0;
        return editorOf(Robolectric.buildActivity(AddNoteActivity.class).setup().get());
    }

    private CalendarFragment openEditor(NoteEntity note) {
        MainActivity.openMode = 1;
        Intent intent = new Intent(app, AddNoteActivity.class).putExtra("noteToUpdate", note);
        return editorOf(Robolectric.buildActivity(AddNoteActivity.class, intent).setup().get());
    }

    private CalendarFragment editorOf(AddNoteActivity activity) {
        // Drains the looper so the editor fragment is in fragment_container before it is looked
        // up.
        idle();
        return (CalendarFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Taps the given day of the shown month; returns the date the note should keep. */
    private String pickDay(CalendarFragment editor, int dayOfMonth) {
        // Shows the calendar grid through imageView1 when linearLayout1 is hidden.
        if (editor.binding.linearLayout1.getVisibility() != View.VISIBLE) {
            editor.binding.imageView1.performClick();
        }
        // A clone, so moving to the 1st leaves the editor's calendar alone.
        Calendar first = (Calendar) editor.calendar.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs Sunday = 1 to Saturday = 7, so the grid has DAY_OF_WEEK - 1 leading
        // cells; if the 1st is a Wednesday (4), day 15 sits at 3 + 14 = 17.
        int position = first.get(Calendar.DAY_OF_WEEK) - 1 + dayOfMonth - 1;
        row(editor.binding.recyclerView3, position).performClick();
        first.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Formatted as dd/MM/yyyy in the default locale, the form the tests compare the note's
        // date with.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(first.getTime());
    }

    private void addChecklistItem(CalendarFragment editor, String text) {
        // imageView12 opens the add-item dialog; after add_button it must be closed.
        editor.binding.imageView12.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.input)).setText(text);
        dialog.findViewById(R.id.add_button).performClick();
        assertFalse(dialog.isShowing());
    }

    private static boolean struck(View checklistRow) {
        TextView text = checklistRow.findViewById(R.id.checklist_text);
        // Checked items are marked by the strike-through bit in the text's paint flags.
        return (text.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
    }

    private void save(CalendarFragment editor, String title, String description) {
        // The count is taken first, so the wait is for exactly one more stored note.
        int before = savedNotes().size();
        editor.binding.editText2.setText(title);
        editor.binding.editText1.setText(description);
        editor.binding.imageView11.performClick();
        assertEquals("Note Saved!!", ShadowToast.getTextOfLatestToast());
        await(() -> savedNotes().size() == before + 1);
    }

    /** The notes as the notes list's own query returns them. */
    private List<NoteEntity> savedNotes() {
        // Uses the same DAO query the list observes; the first value delivered to a forever
        // observer is the current table, and the observer is removed afterwards so calls don't
        // pile up observers.
        LiveData<List<NoteEntity>> notes = NotesRoomDatabase.Companion.getDatabase(app, GlobalScope.INSTANCE).notesDao().getAllNotes();
        List<List<NoteEntity>> seen = new ArrayList<>();
        Observer<List<NoteEntity>> observer = seen::add;
        notes.observeForever(observer);
        await(() -> !seen.isEmpty());
        notes.removeObserver(observer);
        return seen.get(0);
    }
}
