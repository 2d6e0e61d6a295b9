package recycler;

import android.app.Activity;

import adapter.ItemListAdapter;

import clicks.LanguageClickListener;

import data.notes.ActivitySelImageBinding;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

/**
 * Success handler of a gallery load, by kind. 13: the images of one album fill the image screen's
 * grid; a tapped image becomes the note's image.
 */
public final class ResultHandler implements Consumer<List> {
    public final int kind;
    public final Activity activity;
    public final ActivitySelImageBinding binding;

    public ResultHandler(int kind, Activity activity, ActivitySelImageBinding binding) {
        this.kind = kind;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void accept(List images) {
        // Each load sets a fresh adapter, so the grid shows only the latest album's images.
        // Listener kind 2 handles a tapped image.
        this.binding.recyclerView.setAdapter(new ItemListAdapter(images, this.activity, new LanguageClickListener(this.activity, 2)));
    }
}
