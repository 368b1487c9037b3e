/*
 * Drives a resend countdown by writing the remaining seconds to owner.state.resendSeconds on each
 * tick and clearing it to null when finished.
 */
package notification;

import android.os.CountDownTimer;

public final class ResendCountdownTimer extends CountDownTimer {
    public final NotificationUseCase owner;

    public ResendCountdownTimer(NotificationUseCase owner) {
        // one minute, ticking every second
        super(60000L, 1000L);
        this.owner = owner;
    }

    @Override
    public final void onFinish() {
        owner.state.resendSeconds.set(null);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Adding 1 rounds up: with 999 ms left it shows 1, never 0, before onFinish clears the
        // value.
        owner.state.resendSeconds.set(String.valueOf(millisUntilFinished / 1000 + 1L));
    }
}
