package app.storage.tracker;

import app.dispatch4.StateHolder;

/**
 * A node of the parsed markdown tree. Blocks and inlines extend it; a renderer visits it through
 * {@link #accept}.
 */
public abstract class Node {
    public Node parent;
    /** The first child and the next sibling, as the tree was linked; null at the ends. */
    public Node firstChild;
    public Node next;

    public abstract void accept(StateHolder visitor);

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    protected String toStringAttributes() {
        return "";
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + toStringAttributes() + "}";
    }
}
