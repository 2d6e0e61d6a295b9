/*
 * Handles three clicks on the album screen, chosen by the mode given at construction. Mode 0
 * recolours the two tab labels and their indicator views through the activity's view binding. Mode
 * 1 shows an interstitial ad with a callback built from the activity and code 4, and any other
 * mode backs out. The binding must be set before a mode 0 click, because each access checks it and
 * otherwise throws Kotlin's uninitialized-property exception.
 */
package app.tasks;

import app.ads.AdHelper;

import android.view.View;
import android.widget.TextView;

import com.simple.easycalc.decimal.calculator.Notes.activity.NoteAlbumActivity;

import app.network.HistoryItemHolder;

import com.simple.easycalc.decimal.calculator.R;
import kotlin.jvm.internal.Intrinsics;

public final class NoteAlbumClickListener implements View.OnClickListener {
    public final int mode;
    public final NoteAlbumActivity activity;

    public NoteAlbumClickListener(NoteAlbumActivity noteAlbumActivity, int i) {
        this.mode = i;
        this.activity = noteAlbumActivity;
    }

    @Override
    public final void onClick(View view) {
        NoteAlbumActivity noteAlbumActivity = this.activity;
        switch (this.mode) {
            case 0: {
                // Swaps the highlighted tab colours
                json.model.ActivityNoteAlbumBinding binding = noteAlbumActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding.g).setTextColor(noteAlbumActivity.getColor(R.color.tab_text_unselected));
                json.model.ActivityNoteAlbumBinding binding2 = noteAlbumActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding2.f).setTextColor(noteAlbumActivity.getColor(R.color.accent_default));
                json.model.ActivityNoteAlbumBinding binding3 = noteAlbumActivity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((View) binding3.h).setBackgroundColor(noteAlbumActivity.getColor(R.color.accent_default));
                json.model.ActivityNoteAlbumBinding binding4 = noteAlbumActivity.binding;
                if (binding4 != null) {
                    ((View) binding4.i).setBackgroundColor(noteAlbumActivity.getColor(R.color.tab_text_unselected));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 1: {
                int i = NoteAlbumActivity.DEFAULT_POSITION;
                AdHelper.showInterstitial(noteAlbumActivity, new HistoryItemHolder(noteAlbumActivity, 4));
                return;
            }
            default: {
                int i2 = NoteAlbumActivity.DEFAULT_POSITION;
                noteAlbumActivity.onBackPressed();
                return;
            }
        }
    }
}
