package app.lookup;

public final class SessionHolder {
    public static final r4.a_2 defaultFactory = new r4.a_2();
    public final SessionOwner owner;
    public int counter;
    public final SessionState state;

    /**
     * Every holder starts with a zero counter and its own new SessionState; only defaultFactory is
     * shared between instances.
     */
    public SessionHolder(SessionOwner owner) {
        this.owner = owner;
        this.counter = 0;
        this.state = new SessionState();
    }
}
