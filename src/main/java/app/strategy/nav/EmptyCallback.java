package app.strategy.nav;

import app.callbacks.BaseCallback;

public final class EmptyCallback extends BaseCallback {
    /**
     * Single shared instance; the class adds nothing to BaseCallback.
     */
    public static final EmptyCallback INSTANCE = new EmptyCallback();
}
