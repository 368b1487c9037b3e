/*
 * Block node storing a heading level, dispatched through the visitor's visitNode.
 */
package app.markdown.ast;

import app.dispatch4.StateHolder;

public final class Heading extends BlockNode {
    public int level;

    @Override
    public final void accept(StateHolder visitor) {
        visitor.visitNode(this);
    }
}
