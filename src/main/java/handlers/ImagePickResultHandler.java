package handlers;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import app.calendar.CalendarFragment;

/**
 * Result of a permission request, by kind. 4: the note editor's photo permission; once granted the
 * image screen opens.
 */
public final class ImagePickResultHandler implements ActivityResultCallback<Boolean> {
    public final CalendarFragment fragment;
    public final int kind;

    public ImagePickResultHandler(CalendarFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // A null result is treated as denied, the same as false.
        if (Boolean.TRUE.equals(granted)) {
            this.fragment.openImageActivity();
        } else {
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the result arrives.
            Toast.makeText(this.fragment.requireContext(), "Permission denied", Toast.LENGTH_SHORT).show();
        }
    }
}
