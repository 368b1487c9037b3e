/*
 * Memberless node that hands itself to the visitor's visitNode and nothing else.
 */
package app.markdown.ast;

import app.dispatch4.StateHolder;
import app.storage.tracker.Node;

public final class Strikethrough extends Node {
    @Override
    public final void accept(StateHolder visitor) {
        visitor.visitNode(this);
    }
}
