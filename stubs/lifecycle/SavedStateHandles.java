package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LegacySavedStateHandleController;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistry;

/**
 * Stand-in for androidx.lifecycle's attach-handle step (internal to Kotlin callers in the real
 * library; used by the tree's app/settings/ObjectHolder): hands on to
 * LegacySavedStateHandleController.attachHandleIfNeeded.
 */
public final class SavedStateHandles {
    private SavedStateHandles() {
    }

    public static void attachIfNeeded(ViewModel model, SavedStateRegistry registry, Lifecycle lifecycle) {
        LegacySavedStateHandleController.attachHandleIfNeeded(model, registry, lifecycle);
    }
}
