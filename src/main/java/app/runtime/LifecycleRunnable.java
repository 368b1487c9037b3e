/*
 * Runnable that calls a static Yr method on the stored owner: kind 0 calls Yr.k, and any other
 * kind calls Yr.m.
 */
package app.runtime;

import com.garsavex.sdk.internal.Yr;

public final class LifecycleRunnable implements Runnable {
    public final int kind;
    public final Yr owner;

    public LifecycleRunnable(final Yr owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Yr.k(this.owner);
                return;
            }
            default: {
                Yr.m(this.owner);
                return;
            }
        }
    }
}
