/*
 * Node holding one mutable literal string, set by the constructor.
 */
package app.markdown.ast;

import app.dispatch4.StateHolder;
import app.storage.tracker.Node;

public final class Text extends Node {
    public String literal;

    public Text(String literal) {
        this.literal = literal;
    }

    @Override
    public final void accept(StateHolder visitor) {
        visitor.visitNode(this);
    }

    @Override
    public final String toStringAttributes() {
        return "literal=" + literal;
    }
}
