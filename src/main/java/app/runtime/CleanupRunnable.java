/*
 * Runnable that calls one of two static qp methods on the stored target, chosen by kind: 0 calls
 * qp.c and any other value calls qp.e.
 */
package app.runtime;

import com.garsavex.sdk.internal.qp;

public final class CleanupRunnable implements Runnable {
    public final int kind;
    public final qp target;

    public CleanupRunnable(final qp target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                qp.c(this.target);
                return;
            }
            default: {
                qp.e(this.target);
                return;
            }
        }
    }
}
