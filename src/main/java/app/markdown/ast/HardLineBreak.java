/*
 * Memberless node whose only behavior is dispatching itself to the visitor.
 */
package app.markdown.ast;

import app.dispatch4.StateHolder;
import app.storage.tracker.Node;

public final class HardLineBreak extends Node {
    @Override
    public final void accept(StateHolder visitor) {
        visitor.visitNode(this);
    }
}
