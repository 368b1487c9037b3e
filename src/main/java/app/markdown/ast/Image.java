/*
 * Node with mutable destination, title and alt strings, all null until assigned, dispatched to the
 * visitor.
 */
package app.markdown.ast;

import app.dispatch4.StateHolder;
import app.storage.tracker.Node;

public final class Image extends Node {
    public String destination;
    public String title;
    public String alt;

    @Override
    public final void accept(StateHolder visitor) {
        visitor.visitNode(this);
    }
}
