/*
 * Node holding a content string; it extends Node directly, not BlockNode.
 */
package app.markdown.ast;

import app.dispatch4.StateHolder;
import app.storage.tracker.Node;

public final class HtmlBlock extends Node {
    public String content;

    @Override
    public final void accept(StateHolder visitor) {
        visitor.visitNode(this);
    }
}
