package app.markdown.ast;

import app.dispatch4.StateHolder;

/** A code block given by indentation: no info string, only the code text. */
public final class IndentedCodeBlock extends BlockNode {
    public String literal;

    @Override
    public final void accept(StateHolder visitor) {
        visitor.visitNode(this);
    }
}
