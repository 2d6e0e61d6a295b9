/*
 * Handles clicks on the main list screen, with kind choosing the action: 0 goes back, 1 shows an
 * interstitial through AdHelper with a deferred action on the activity, and any other value
 * reloads the list in a coroutine.
 */
package app.todo;

import app.ads.AdHelper;

import callbacks.DeferredAction;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.view.View;

import com.example.todolistapp.Activitys.MainTodoListActivity;

public final class MainTodoActionListener implements View.OnClickListener {
    public final int kind;
    public final MainTodoListActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = MainTodoListActivity.DEFAULT_INDEX;
                this.activity.onBackPressed();
                return;
            case 1:
                int i2 = MainTodoListActivity.DEFAULT_INDEX;
                // The deferred action wraps the activity, so the next step is handed to AdHelper
                // rather than run at once.
                AdHelper.showInterstitial(this.activity, new DeferredAction((Object) this.activity, 29));
                return;
            default:
                int i3 = MainTodoListActivity.DEFAULT_INDEX;
                MainTodoListActivity mainTodoListActivity = this.activity;
                mainTodoListActivity.getClass();
                // Runs refreshMain on the IO dispatcher inside the activity's lifecycle scope, so
                // the reload is cancelled when the activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainTodoListActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> RefreshMainCoroutineKt.refreshMain(mainTodoListActivity, continuation));
                return;
        }
    }

    public MainTodoActionListener(MainTodoListActivity mainTodoListActivity, int i) {
        this.kind = i;
        this.activity = mainTodoListActivity;
    }
}
