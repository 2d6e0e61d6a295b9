package clicks;

import android.app.Activity;
import android.content.Intent;

import app.calendar.CalendarFragment;

import callback.OnItemSelectedListener;

import com.simple.easycalc.decimal.calculator.Notes.activity.SelImageActivity;
import com.simple.easycalc.decimal.calculator.activity.LangActivity;

import G4.ValueItem;

/**
 * Selection callback by kind (also imported as B0.LanguageClickListener). 6: the language list
 * keeps the tapped row as the language screen's position. 0: an album tapped in the notes gallery
 * opens its images (request 123). 2: an image tapped in a gallery grid becomes the note's image,
 * and the screen closes with RESULT_OK.
 */
public final class LanguageClickListener implements callbacks.LanguageClickListener, OnItemSelectedListener {
    public final Object target;
    public final int kind;

    public LanguageClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Acts the same for every kind. The target must be a LangActivity.
     */
    @Override
    public void onSelected(int position) {
        ((LangActivity) this.target).position = position;
    }

    @Override
    public void onItemSelected(Object item) {
        Activity activity = (Activity) this.target;
        switch (this.kind) {
            // The caller must match request 123 in its onActivityResult to receive the gallery's
            // result. The item must be a ValueItem.
            case 0:
                Intent intent = new Intent(activity, SelImageActivity.class);
                intent.putExtra("bucketId", ((ValueItem) item).bucketId);
                activity.startActivityForResult(intent, 123);
                return;
            // Every kind other than 0 lands here. The item must be a String, kept in a static
            // field that outlives this screen.
            default:
                CalendarFragment.currentImageUrl = (String) item;
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
        }
    }
}
