package app.bonds.order;

import W.d0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Changes the boolean held in state. Kinds 0, 2, 3 and 4 flip the current value. Kinds 1, 6, 8, 9
 * and 11 set it to true. Kinds 5, 7, 10 and any other value set it to false.
 */
public final class StateToggleAction implements Function0 {
    public final int kind;
    public final d0_2 state;

    public StateToggleAction(d0_2 booleanState, int i) {
        this.kind = i;
        this.state = booleanState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch returns Unit.INSTANCE, so callers get no sign of which change was made.
        switch (this.kind) {
            case 0:
                d0_2 booleanState = this.state;
                // Reads the state and then writes it. The stored value must be a non-null Boolean,
                // or the cast or the unboxing throws before anything is written.
                booleanState.setValue(Boolean.valueOf(!((Boolean) booleanState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                d0_2 booleanState2 = this.state;
                booleanState2.setValue(Boolean.valueOf(!((Boolean) booleanState2.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 3:
                d0_2 booleanState3 = this.state;
                booleanState3.setValue(Boolean.valueOf(!((Boolean) booleanState3.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 4:
                d0_2 booleanState4 = this.state;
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
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
