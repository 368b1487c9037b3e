/*
 * Block quote block node; accept hands itself to the visitor's visitNode.
 */
package app.markdown.ast;

import app.dispatch4.StateHolder;

public final class BlockQuote extends BlockNode {
    @Override
    public final void accept(StateHolder visitor) {
        visitor.visitNode(this);
    }
}
