// Stand-in for the parts of datatransport's TransportRuntime that the tree's
// data/notes/NotesDatabaseAccess reads (the real class keeps them private): the event clock,
// the uptime clock and the scheduler.
package j2;

import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.android.datatransport.runtime.time.Clock;

public final class p_2 {
    public final Clock a;
    public final Clock b;
    public final Scheduler c;

    public p_2(Clock eventClock, Clock uptimeClock, Scheduler scheduler) {
        this.a = eventClock;
        this.b = uptimeClock;
        this.c = scheduler;
    }
}
