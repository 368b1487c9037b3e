/*
 * Plain node, not a block node, that only dispatches itself to visitors.
 */
package app.markdown.ast;

import app.dispatch4.StateHolder;
import app.storage.tracker.Node;

public final class Footnote extends Node {
    @Override
    public final void accept(StateHolder visitor) {
        visitor.visitNode(this);
    }
}
