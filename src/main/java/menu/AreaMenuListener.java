/*
 * Dispatches on the kind number given at construction. accept() ignores the kind and always treats
 * the target as the album screen, filling its list with the albums it receives. onComplete()
 * treats the target as a plain Activity and, by kind, switches converter tabs, hands the history
 * over to the calculator, or finishes.
 */
package menu;

import android.app.Activity;
import android.content.Intent;

import adapter.MainListAdapter;
import action.ActivityAction;
import app.ads.CompletionListener;
import clicks.LanguageClickListener;

import com.simple.easycalc.decimal.calculator.Notes.activity.NoteAlbumActivity;
import com.simple.easycalc.decimal.calculator.activity.DataCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.MassCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.ScientificCalActivity;
import com.simple.easycalc.decimal.calculator.activity.UnitVolumeCrtActivity;

import io.reactivex.rxjava3.functions.Consumer;
import java.util.List;

/**
 * Kind 4 receives the album query's result and lists the albums. The other kinds run after the
 * interstitial step: 3, 15 and 17 close the screen; 14, 16 and 20 switch converter tabs; 18 leaves
 * the history for the calculator.
 */
public final class AreaMenuListener implements CompletionListener, Consumer {
    /**
     * Held as Object because each callback casts it differently: accept() to NoteAlbumActivity and
     * onComplete() to Activity. A target of the wrong type fails there with a ClassCastException.
     */
    public final Object target;
    public final int kind;

    public AreaMenuListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object albums) {
        NoteAlbumActivity activity = (NoteAlbumActivity) this.target;
        // The result is cast to a raw List without checking. A tap on an album row goes to
        // LanguageClickListener kind 0.
        activity.binding.recyclerView.setAdapter(new MainListAdapter((List) albums, activity, new LanguageClickListener(activity, 0)));
    }

    @Override
    public void onComplete() {
        Activity activity = (Activity) this.target;
        switch (this.kind) {
            case 14:
                ActivityAction.switchTab(activity, DataCrtActivity.class);
                return;
            case 16:
                ActivityAction.switchTab(activity, UnitVolumeCrtActivity.class);
                return;
            case 18:
                // Starts the calculator before finishing, so closing the history leaves the
                // calculator showing.
                activity.startActivity(new Intent(activity, ScientificCalActivity.class));
                activity.finish();
                return;
            case 20:
                ActivityAction.switchTab(activity, MassCrtActivity.class);
                return;
            // Any kind without its own case, such as 3, 15 and 17, only closes the screen.
            default:
                activity.finish();
        }
    }

}
