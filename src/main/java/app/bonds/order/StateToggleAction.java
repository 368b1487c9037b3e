/*
 * Wraps a MutableState holding a Boolean as a no-argument action that changes it in one of three
 * ways chosen by kind. Kinds 0, 2, 3 and 4 flip the value, and kinds 1, 6, 8, 9 and 11 set it to
 * true. Kinds 5, 7 and 10, and every other number, set it to false. Each call returns Unit.
 */
package app.bonds.order;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateToggleAction implements Function0 {
    public final int kind;
    /**
     * The same state object that was passed in, so a write here is seen by anything else reading
     * that object.
     */
    public final MutableState state;

    public StateToggleAction(MutableState booleanState, int i) {
        this.kind = i;
        this.state = booleanState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState booleanState = this.state;
                // Reads, negates and writes back; for example, false becomes true, and a second
                // call returns it to false. The value must be a non-null Boolean, or the cast or
                // unboxing throws.
                booleanState.setValue(Boolean.valueOf(!((Boolean) booleanState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                MutableState booleanState2 = this.state;
                booleanState2.setValue(Boolean.valueOf(!((Boolean) booleanState2.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 3:
                MutableState booleanState3 = this.state;
                booleanState3.setValue(Boolean.valueOf(!((Boolean) booleanState3.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 4:
                MutableState booleanState4 = this.state;
                booleanState4.setValue(Boolean.valueOf(!((Boolean) booleanState4.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Any kind not listed above, such as 12 or -1, lands here and clears the flag.
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
