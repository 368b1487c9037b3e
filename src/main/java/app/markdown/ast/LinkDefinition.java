/*
 * Node with mutable destination and title strings that start null until set.
 */
package app.markdown.ast;

import app.dispatch4.StateHolder;
import app.storage.tracker.Node;

public final class LinkDefinition extends Node {
    public String destination;
    public String title;

    @Override
    public final void accept(StateHolder visitor) {
        visitor.visitNode(this);
    }

    @Override
    public final String toStringAttributes() {
        return "destination=" + destination + ", title=" + title;
    }
}
