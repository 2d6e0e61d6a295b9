package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.View;

import com.simple.easycalc.decimal.calculator.R;

import ui.AppReceiver;

/**
 * The "no internet" dialog of a screen that needs the network: the receiver (AppReceiver mode 1)
 * shows it on each connectivity change while offline and dismisses it once online; its buttons
 * open the wireless settings (DialogClickListener 0) or leave the app (1). The screen unregisters
 * the returned receiver when it goes.
 */
public final class NoInternetDialog {
    private NoInternetDialog() {
    }

    public static AppReceiver register(Activity activity) {
        // Inflated with no parent; the dialog gives the view its layout.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_no_internet, null);
        // Not cancelable: back presses and outside taps leave it up, so only its buttons or the
        // receiver close it.
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).create();
        view.findViewById(R.id.no_internet_settings).setOnClickListener(new DialogClickListener(dialog, activity, 0));
        view.findViewById(R.id.no_internet_exit).setOnClickListener(new DialogClickListener(dialog, activity, 1));
        AppReceiver receiver = new AppReceiver(dialog, 1);
        // CONNECTIVITY_ACTION is sticky, so the receiver also gets the current state right away.
        // The caller must unregister the returned receiver, or it outlives the screen.
        activity.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        return receiver;
    }
}
