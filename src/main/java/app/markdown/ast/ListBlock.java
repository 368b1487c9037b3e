package app.markdown.ast;

import app.dispatch4.StateHolder;

public final class ListBlock extends BlockNode {
    /** A tight list renders its paragraphs without blank lines between items. */
    public boolean tight;
    public final int kind;

    public ListBlock(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(StateHolder visitor) {
        // Both kinds dispatch identically; kind matters only to code that reads the field.
        switch (kind) {
            case 0:
                visitor.visitNode(this);
                return;
            default:
                visitor.visitNode(this);
                return;
        }
    }
}
