package app.dispatch;

import io.reactivex.rxjava3.exceptions.Exceptions;

/** The fatal-error check of the Rx observers: VirtualMachineError, ThreadDeath and LinkageError go on up. */
public final class FatalErrors {

    private FatalErrors() {
    }

    public static void rethrowFatal(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}
