package app.markdown.core;

import app.dispatch4.StateHolder;
import app.storage.tracker.Node;

/** Renders one kind of markdown node into the visitor's text; registered per node class. */
public interface NodeRenderer {
    void render(StateHolder state, Node node);
}
