/*
 * Renders a plain text node by appending its literal directly to the StringBuilder inside the
 * TextBuilder, with no padding and no beforeAppend call. It shares the items list of the
 * CodeBlockRenderer given to its constructor; when that list is empty, the append is the whole
 * effect.
 */
package app.markdown.render;

import app.dispatch4.StateHolder;

import app.markdown.ast.Text;

import app.markdown.core.NodeRenderer;
import app.markdown.core.TextBuilder;

import app.storage.tracker.Node;

import java.util.ArrayList;
import java.util.Iterator;

public final class TextNodeRenderer implements NodeRenderer {
    public final CodeBlockRenderer owner;

    public TextNodeRenderer(CodeBlockRenderer owner) {
        this.owner = owner;
    }

    @Override
    public final void render(StateHolder state, Node node) {
        String literal = ((Text) node).literal;
        ((TextBuilder) state.third).builder.append(literal);
        // The text is already appended by the time the items list is checked.
        ArrayList items = this.owner.items;
        if (!items.isEmpty()) {
            state.getLength();
            Iterator iterator = items.iterator();
            if (iterator.hasNext()) {
                iterator.next();
                // entries of this list are never of a usable type here
                throw new ClassCastException();
            }
        }
    }
}
