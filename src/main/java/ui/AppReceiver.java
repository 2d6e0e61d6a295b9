/*
 * Broadcast receiver whose mode decides what target is and what a broadcast does: refresh a world
 * time list, show or dismiss a dialog by connectivity, pass the intent to a handler, start a
 * messaging task once a service holder is connected, or release a resource. The target is cast
 * according to the mode, so a mismatch throws ClassCastException when a broadcast arrives.
 */
package ui;

import kotlin.jvm.internal.Intrinsics;

import io.AppPrefs;

import handlers.ActionHandler;

import lifecycle.Releasable;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;
import com.simple.easycalc.decimal.calculator.WorldTime.activity.WorldTimeListActivity;

import messaging.ServiceHolder;

public final class AppReceiver extends BroadcastReceiver {
    public Object target;
    public final int mode;

    public AppReceiver(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public AppReceiver() {
        // The no-argument form leaves target null, so mode 3 returns at once until a target is
        // assigned.
        this.mode = 3;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                ((WorldTimeListActivity) this.target).refreshList();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                boolean online;
                try {
                    online = AppPrefs.isOnline(context);
                } catch (Exception e) {
                    e.getMessage();
                    break;
                }
                AlertDialog alertDialog = (AlertDialog) this.target;
                try {
                    // Online hides a showing dialog and offline shows a hidden one, so repeated
                    // broadcasts with the same state do nothing.
                    if (online) {
                        if (alertDialog.isShowing()) {
                            alertDialog.dismiss();

                        }
                    } else if (!alertDialog.isShowing()) {
                        alertDialog.show();

                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            case 2:
                if (intent != null) {
                    ((ActionHandler) this.target).handle(intent);
                }
                break;
            case 3:
                ServiceHolder serviceHolder = (ServiceHolder) this.target;
                if (serviceHolder != null && serviceHolder.isConnected()) {
                    ((ServiceHolder) this.target).messaging.getClass();
                    // Runs only once: after enqueuing the task with zero delay, the receiver
                    // unregisters itself and drops its target.
                    FirebaseMessaging.enqueueTaskWithDelaySeconds((ServiceHolder) this.target, 0L);
                    ((ServiceHolder) this.target).messaging.context.unregisterReceiver(this);
                    this.target = null;
                    break;
                } else {
                    return;
                }
            default:
                ((Releasable) this.target).release();
                break;
        }
    }
}
