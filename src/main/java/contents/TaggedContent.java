/*
 * A composable content lambda that picks its body by kind and carries that body's arguments in
 * first and second. Only kind 21 is handled: it draws the verification screen content, with first
 * as the state destination and second as the click handlers.
 */
package contents;

import androidx.compose.runtime.Composer;

import app.dispatch4.UiHelpersKt;
import app.verification.flow.VerificationClicks;
import app.verification.flow.VerificationStateDestination;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The content lambda of a themed screen; [kind] picks the screen (21: the verification flow's body for its state and
 * clicks).
 */
public final class TaggedContent implements Function2<Composer, Integer, Unit> {
    /**
     * first and second are cast only inside the branch for their kind, so a wrong type shows up as
     * a ClassCastException during composition.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public TaggedContent(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (kind == 21) {
            // When the low two bits of changed equal 2, the caller saw no change in the
            // parameters. While the composer is also skipping, the group is skipped and the
            // earlier content stays.
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                UiHelpersKt.VerificationScreenContent((VerificationStateDestination) first, (VerificationClicks) second,
                        composer, 0);
            }
            return Unit.INSTANCE;
        }
        // Any other kind fails during composition, so each kind needs its own branch above.
        throw new IllegalArgumentException("No content of kind " + kind);
    }
}
