/*
 * Wraps a MutableState built from null and keeps the value that the last changing setValue
 * replaced.
 */
package compose.state;

import app.visitors.ExitTargetVisitor;

import runtime.ComposerUtils;
import compose.runtime.MutableBooleanState;
import compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class StateHolder implements MutableBooleanState {
    public final MutableState state = ComposerUtils.j(null);
    // Value held before the most recent change.
    public Object previous = null;

    @Override
    public final Object getValue() {
        return this.state.getValue();
    }

    @Override
    public final Function1 o() {
        MutableState state = this.state;
        // getClass() is called only so that a null state fails here with NullPointerException.
        state.getClass();
        return new ExitTargetVisitor(state, 12);
    }

    /**
     * r and getValue read the same state, so both return the current value.
     */
    @Override
    public final Object r() {
        return this.state.getValue();
    }

    @Override
    public final void setValue(Object value) {
        // The comparison is by reference, not equals. After setting A then B, previous is A.
        // Setting B again leaves previous at A, but setting a distinct object equal to B moves
        // previous to B.
        if (value != this.state.getValue()) {
            this.previous = this.state.getValue();
        }
        this.state.setValue(value);
    }
}
