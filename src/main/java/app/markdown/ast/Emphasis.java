/*
 * Delimiter block recording a marker character and a length, dispatched through the visitor.
 */
package app.markdown.ast;

import app.dispatch4.StateHolder;

public final class Emphasis extends Delimiter {
    public char marker;

    public int length;

    @Override
    public final void accept(StateHolder visitor) {
        visitor.visitNode(this);
    }
}
