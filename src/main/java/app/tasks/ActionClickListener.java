/*
 * Dispatches a view click to one of eight branches chosen by the integer mode given at
 * construction, casting the shared target to the type that branch expects. Modes 0 and 1 back out
 * of the notes list and image picker screens, mode 2 opens the note editor from the main list, and
 * mode 3 stores the chosen language and moves on. Mode 5 clears a text field, mode 6 forwards to
 * its target, and every higher mode toggles password masking. A mode paired with a target of the
 * wrong type fails with ClassCastException on click, not at construction.
 */
package app.tasks;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;
import app.calendar.MainActivity;

import adapter.MainListAdapter;

import io.AppPrefs;

import U0.k_2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.simple.easycalc.decimal.calculator.Notes.activity.AddNoteActivity;
import com.simple.easycalc.decimal.calculator.Notes.activity.NotesListMainActivity;
import com.simple.easycalc.decimal.calculator.Notes.activity.SelImageActivity;
import com.simple.easycalc.decimal.calculator.activity.BaseActivity;
import com.simple.easycalc.decimal.calculator.activity.LangActivity;
import com.simple.easycalc.decimal.calculator.activity.ScientificCalActivity;

import j3.v_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import model.LanguageItem;

import storage.TinyDB;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value above 6 falls through to the password toggle.
     */
    public final int mode;
    /**
     * Receiver of the action, whose runtime type must fit the mode: for example a LangActivity for
     * mode 3 or a MainListAdapter for mode 2.
     */
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object targetObject = this.target;
        switch (this.mode) {
            case 0:
                int i = NotesListMainActivity.DEFAULT_POSITION;
                ((NotesListMainActivity) targetObject).onBackPressed();
                return;
            case 1:
                int i2 = SelImageActivity.DEFAULT_POSITION;
                ((SelImageActivity) targetObject).onBackPressed();
                return;
            case 2:
                // The adapter's callback must be a MainActivity, which is a Fragment here, so
                // requireContext throws if that fragment is not attached when the click arrives.
                Fragment topFragment = (MainActivity) ((MainListAdapter) targetObject).callback;
                topFragment.getClass();
                // openMode is a static field shared with other code and is set to 0 before the
                // launch; the intent itself carries no extras.
                MainActivity.openMode = 0;
                topFragment.startActivity(new Intent(topFragment.requireContext(), (Class<?>) AddNoteActivity.class));
                return;
            case 3:
                // Saves the chosen language, then goes back through an ad or on to the calculator
                SharedPreferences.Editor editor = AppPrefs.editor;
                // AppPrefs.editor is a static that may never have been set; in that case Kotlin's
                // uninitialized-property exception is thrown and nothing below runs.
                if (editor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editor");
                    throw null;
                }
                // FirstTime is cleared and applied asynchronously before the language itself is
                // written.
                editor.putBoolean("FirstTime", false);
                SharedPreferences.Editor editor2 = AppPrefs.editor;
                if (editor2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editor");
                    throw null;
                }
                editor2.apply();
                LangActivity langActivity = (LangActivity) targetObject;
                TinyDB tinyDB = langActivity.tinyDb;
                if (tinyDB == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tinyDB");
                    throw null;
                }
                // position indexes languageCodes, so an out-of-range position throws
                // IndexOutOfBoundsException here, before the later getOrNull is reached.
                int i3 = langActivity.position;
                List languageCodes = langActivity.languageCodes;
                String value = (String) languageCodes.get(i3);
                Intrinsics.checkNotNullParameter(value, "value");
                // The code is stored under TinyDB's "key" entry and then applied as the activity
                // locale; for example, position 2 with codes [en, fr, de] saves and applies de.
                tinyDB.preferences.edit().putString("key", value).apply();
                BaseActivity.setLocale(langActivity, (String) languageCodes.get(langActivity.position));
                int i4 = langActivity.position;
                SharedPreferences.Editor editor3 = AppPrefs.editor;
                if (editor3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editor");
                    throw null;
                }
                // POSITION1 stores the index rather than the code, and commit writes
                // synchronously, so the value is on disk before the navigation below.
                editor3.putInt("POSITION1", i4);
                SharedPreferences.Editor editor4 = AppPrefs.editor;
                if (editor4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editor");
                    throw null;
                }
                editor4.commit();
                ArrayList arrayList = langActivity.languageItems;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("langModelArrayList");
                    throw null;
                }
                // getOrNull returns null for an out-of-range position, so the language name is then left
                // unsaved.
                LanguageItem languageItem = (LanguageItem) CollectionsKt.getOrNull(arrayList, langActivity.position);
                String languageName = languageItem != null ? languageItem.name : null;
                if (languageName != null) {
                    langActivity.getSharedPreferences("AppPreferences", 0).edit().putString("selected_language_name", languageName).apply();
                }
                RecyclerView.Adapter languageAdapter = langActivity.languageAdapter;
                if (languageAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
                    throw null;
                }
                // Redraws every row of the language list after the selection has been saved.
                languageAdapter.notifyDataSetChanged();
                // The comparison is case-sensitive (ignoreCase false), so only the exact "Setting"
                // leads to the interstitial with callback code 19; any other value, null included,
                // goes to the calculator.
                if (StringsKt.equals(langActivity.source, "Setting", false)) {
                    AdHelper.showInterstitial(langActivity, new k_2(langActivity, 19));
                    return;
                }
                // The intro path tags the launch with from=intro and finishes this screen, so Back
                // does not return to the language list.
                Intent intent = new Intent(langActivity, ScientificCalActivity.class);
                intent.putExtra("from", "intro");
                langActivity.startActivity(intent);
                langActivity.finish();
                return;
            case 4:
                ((V2.k_2) targetObject).h();
                throw null;
            case 5:
                j3.d_2 clearDelegate = (j3.d_2) targetObject;
                // When field i is null the click does nothing; otherwise the text is emptied in
                // place, and q still runs even if getText returned null.
                EditText editText = clearDelegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearDelegate.q();
                    return;
                }
                return;
            case 6:
                ((j3.j) targetObject).u();
                return;
            default:
                // Toggles password visibility and keeps the cursor position
                v_2 toggleDelegate = (v_2) targetObject;
                TextView textView = toggleDelegate.f;
                if (textView != null) {
                    // The caret is read before the transformation method is swapped; a value of
                    // -1, meaning no selection, is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = toggleDelegate.f;
                    // Masked text is unmasked by removing the transformation; any other state,
                    // including a different transformation, becomes masked.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        toggleDelegate.f.setTransformationMethod(null);
                    } else {
                        toggleDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        toggleDelegate.f.setSelection(selectionEnd);
                    }
                    toggleDelegate.q();
                    return;
                }
                return;
        }
    }
}
