/*
 * Delimiter block recording one marker character, dispatched to the visitor's visitNode.
 */
package app.markdown.ast;

import app.dispatch4.StateHolder;

public final class TextDelimiter extends Delimiter {
    public char marker;

    @Override
    public final void accept(StateHolder visitor) {
        visitor.visitNode(this);
    }
}
