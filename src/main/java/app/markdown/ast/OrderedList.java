/*
 * Block node carrying numbering settings as plain mutable fields, dispatched to the visitor's
 * visitNode.
 */
package app.markdown.ast;

import app.dispatch4.StateHolder;

public final class OrderedList extends BlockNode {
    public char delimiter;
    public int startNumber;
    public String prefix;
    public String suffix;
    public int padding;

    @Override
    public final void accept(StateHolder visitor) {
        visitor.visitNode(this);
    }
}
