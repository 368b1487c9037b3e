/*
 * Node whose destination and title are fixed at construction, with no null checks.
 */
package app.markdown.ast;

import app.dispatch4.StateHolder;
import app.storage.tracker.Node;

public final class Link extends Node {
    public final String destination;
    public final String title;

    public Link(String destination, String title) {
        this.destination = destination;
        this.title = title;
    }

    @Override
    public final void accept(StateHolder visitor) {
        visitor.visitNode(this);
    }

    @Override
    public final String toStringAttributes() {
        return "destination=" + destination + ", title=" + title;
    }
}
