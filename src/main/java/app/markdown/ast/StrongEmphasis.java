/*
 * A strong-emphasis delimiter node that hands itself to the visitor's visitNode.
 */
package app.markdown.ast;

import app.dispatch4.StateHolder;

public final class StrongEmphasis extends Delimiter {
    @Override
    public final void accept(StateHolder visitor) {
        visitor.visitNode(this);
    }
}
