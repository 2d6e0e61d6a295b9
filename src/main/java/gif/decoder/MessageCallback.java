/*
 * Routes Handler messages by kind: 0 sends them to an h_2 target, and any other value sends them
 * to a SnackbarQueue. A return of true tells the Handler the message was consumed, and false lets
 * the Handler's own handleMessage run.
 */
package gif.decoder;

import android.os.Handler;
import android.os.Message;

import O1.e_2;
import O1.h_2;

import c1.SnackbarQueue;

public final class MessageCallback implements Handler.Callback {
    public final int kind;
    public final Object target;

    public MessageCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        boolean handled;
        switch (this.kind) {
            case 0: {
                h_2 responseDispatcher = (h_2) this.target;
                int what = message.what;
                handled = true;
                // A what of 1 passes the e_2 payload to b. It is the only case-0 message reported
                // as handled.
                if (what == 1) {
                    responseDispatcher.b((e_2) message.obj);
                } else {
                    // A what of 2 clears the payload from d but still returns false, as does any
                    // other what.
                    if (what == 2) {
                        e_2 requestEvent = (e_2) message.obj;
                        responseDispatcher.d.clear(requestEvent);
                    }
                    handled = false;
                }
                return handled;
            }
            default: {
                int what = message.what;
                SnackbarQueue rowHolder = (SnackbarQueue) this.target;
                // Only a what of 0 is handled, and the request is acted on only while c or d still
                // holds it.
                if (what != 0) {
                    return false;
                }
                i3.h_2 resourceRequest = (i3.h_2) message.obj;
                // Locking on a makes the check of c and d and the call to c with 2 one step
                // against other code synchronised on that object.
                synchronized (rowHolder.a) {
                    if (((i3.h_2) rowHolder.c) == resourceRequest || ((i3.h_2) rowHolder.d) == resourceRequest) {
                        rowHolder.c(resourceRequest, 2);
                    }
                    handled = true;
                }
                return handled;
            }
        }
    }
}
