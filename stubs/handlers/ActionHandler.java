// Stand-in for a library receiver's target (not identified; the library branch of ui/AppReceiver,
// mode 2, hands it each broadcast): the one member that branch calls.
package handlers;

import android.content.Intent;

public interface ActionHandler {
    void handle(Intent intent);
}
