/*
 * Block node with info and literal strings, dispatched to the visitor's visitNode.
 */
package app.markdown.ast;

import app.dispatch4.StateHolder;

public final class FencedCode extends BlockNode {
    public String info;
    public String literal;

    @Override
    public final void accept(StateHolder visitor) {
        visitor.visitNode(this);
    }
}
