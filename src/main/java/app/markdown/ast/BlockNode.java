/*
 * Ensures a block node only ever gets a block node as its parent.
 */
package app.markdown.ast;

import app.storage.tracker.Node;

public abstract class BlockNode extends Node {
    @Override
    public final Node getParent() {
        return (BlockNode) this.parent;
    }

    @Override
    public final void setParent(Node parent) {
        // Null also fails this instanceof test, so passing null throws rather than detaching the
        // block.
        if (!(parent instanceof BlockNode)) {
            throw new IllegalArgumentException("Parent of block must also be block (can not be inline)");
        }
        this.parent = parent;
    }
}
