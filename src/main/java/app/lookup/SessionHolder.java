package app.lookup;

import com.google.android.datatransport.runtime.time.WallTimeClock;

public final class SessionHolder {
    public static final WallTimeClock clock = new WallTimeClock();
    public final SessionOwner owner;
    public int counter;
    public final SessionState state;

    /**
     * Every holder starts with a zero counter and its own new SessionState; only clock is
     * shared between instances.
     */
    public SessionHolder(SessionOwner owner) {
        this.owner = owner;
        this.counter = 0;
        this.state = new SessionState();
    }
}
