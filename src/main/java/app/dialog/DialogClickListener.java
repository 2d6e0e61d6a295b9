package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * A click listener to handle actions related to dialogs.
 * Handles actions like opening settings or finishing the affinity of the activity.
 */
public final class DialogClickListener implements View.OnClickListener {

    // Reference to the AlertDialog to manage its visibility.
    public final AlertDialog dialog;
    // Reference to the Activity to perform actions like finishing affinity.
    public final Activity activity;
    // Defines which action to perform (0: Settings, otherwise: Finish Affinity).
    public final int action;

    /**
     * Constructs a new DialogClickListener with the necessary references.
     *
     * @param dialog   The AlertDialog to manage (e.g., dismiss on click).
     * @param activity The Activity context (used for starting settings or finishing affinity).
     * @param action   The action to perform.
     */
    public DialogClickListener(AlertDialog dialog, Activity activity, int action) {
        // Initialize the action and context references.
        this.action = action;
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * Handles the click event based on the configured action.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // Only action 0 opens settings; every other value, including negatives, finishes the task.
        switch (action) {
            case 0:
                // Action 0: Open wireless settings.
                // This action is performed by dismissing the dialog and starting the settings Intent.
                dialog.dismiss();
                // The settings intent is started from the activity, so activity must be non-null
                // here, unlike in the default branch.
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                // Launch the wireless settings screen using the activity context.
                activity.startActivity(intent);
                break;
            // The dialog is dismissed before finishing, so it is not left attached to a window
            // that is going away.
            default:
                // Any other value: Finish the current and all parent activities.
                // This action is performed by dismissing the dialog and finishing the activities.
                dialog.dismiss();
                // Only finish when the activity is still alive.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    // Finish this activity and all preceding activities in its task.
                    activity.finishAffinity();
                }
                // The finishing and destroyed checks keep finishAffinity from being called twice
                // or on a dead activity.
                break;
        }
    }
}
