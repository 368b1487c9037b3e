/*
 * A Function1 that starts or cancels a ResendCountdownTimer depending on mode, ignoring its
 * argument and returning Unit.INSTANCE.
 */
package notification;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimerLifecycleCallback implements Function1 {
    public final int mode;
    public final ResendCountdownTimer timer;

    public TimerLifecycleCallback(ResendCountdownTimer timer, int mode) {
        this.mode = mode;
        this.timer = timer;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0:
                // subscribed: start counting down
                this.timer.start();
                return Unit.INSTANCE;
            default:
                // failed: stop the countdown
                this.timer.cancel();
                return Unit.INSTANCE;
        }
    }
}
