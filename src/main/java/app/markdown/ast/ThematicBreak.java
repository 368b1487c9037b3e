/*
 * Memberless block node that only dispatches itself to the visitor.
 */
package app.markdown.ast;

import app.dispatch4.StateHolder;

public final class ThematicBreak extends BlockNode {
    @Override
    public final void accept(StateHolder visitor) {
        visitor.visitNode(this);
    }
}
