package effects;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a fragment SpecialEffectsController operation as the tree's
 * app/core2/ListenerAdapter cancels it (fragment library internals): cancel() runs the operation's
 * cancel listeners once.
 */
public class EffectOperation {
    public boolean canceled;
    public final List<Runnable> cancelListeners = new ArrayList<>();

    public void cancel() {
        if (canceled) {
            return;
        }
        canceled = true;
        for (Runnable listener : new ArrayList<>(cancelListeners)) {
            listener.run();
        }
    }
}
