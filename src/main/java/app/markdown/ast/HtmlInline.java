/*
 * Memberless node that only passes itself to the visitor's visitNode.
 */
package app.markdown.ast;

import app.dispatch4.StateHolder;
import app.storage.tracker.Node;

public final class HtmlInline extends Node {
    @Override
    public final void accept(StateHolder visitor) {
        visitor.visitNode(this);
    }
}
