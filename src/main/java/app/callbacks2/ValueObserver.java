package app.callbacks2;

public interface ValueObserver {
    /**
     * Values arrive as plain Object, so implementations cast them themselves.
     */
    void onValue(Object obj);
}
