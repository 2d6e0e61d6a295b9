package c1;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one row of the currency picker (layout item_currency): flag, name and code. The
 * picker's adapter looks them up and hands them to the constructor.
 */
public final class RowHolder implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView flagImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView codeText;

    /**
     * Does no lookup. The caller must pass the row's views already found, all non-null.
     */
    public RowHolder(@NonNull LinearLayout rootView, @NonNull ImageView flagImage,
            @NonNull TextView nameText, @NonNull TextView codeText) {
        this.rootView = rootView;
        this.flagImage = flagImage;
        this.nameText = nameText;
        this.codeText = codeText;
    }

    /**
     * Returns the row root so the holder satisfies ViewBinding wherever a ViewBinding is taken.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
