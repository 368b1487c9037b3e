/*
 * Block node carrying a content string; accept passes it to the visitor.
 */
package app.markdown.ast;

import app.dispatch4.StateHolder;

public final class Code extends BlockNode {
    public String content;

    @Override
    public final void accept(StateHolder visitor) {
        visitor.visitNode(this);
    }
}
