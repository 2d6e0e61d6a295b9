package callbacks;

import android.content.Intent;

import app.ads.CompletionListener;

import com.example.todolistapp.Activitys.AddTodoListActivity;
import com.example.todolistapp.Activitys.MainTodoListActivity;

/** Runs after the interstitial step: kind 29 opens the add-to-do screen over the to-do list. */
public final class DeferredAction implements CompletionListener {
    public final Object target;
    public final int kind;

    public DeferredAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onComplete() {
        // The target must be a MainTodoListActivity or this cast throws. The add screen opens on
        // top, leaving the list in place.
        MainTodoListActivity activity = (MainTodoListActivity) this.target;
        activity.startActivity(new Intent(activity, AddTodoListActivity.class));
    }
}
