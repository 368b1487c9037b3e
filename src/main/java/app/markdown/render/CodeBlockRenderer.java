/*
 * Renders a code block as its own run of text: a no-break space and a newline open it, the raw
 * code follows, and a closing no-break space ends it. The info string is set before the node's
 * range is rendered. Its items list is read by TextNodeRenderer.
 */
package app.markdown.render;

import app.dispatch4.StateHolder;

import app.markdown.ast.BlockNode;

import app.markdown.core.Attributes;
import app.markdown.core.TextBuilder;

import java.util.ArrayList;

public final class CodeBlockRenderer {
    public final ArrayList items = new ArrayList<>(0);

    public static void renderCodeBlock(StateHolder state, String info, String code, BlockNode node) {
        state.ensureTrailingNewline();
        int start = state.getLength();
        TextBuilder builder = (TextBuilder) state.third;
        StringBuilder text = builder.builder;
        text.append('\u00a0');
        text.append('\n');
        // beforeAppend is given the offset and the content before the code is appended, so the
        // offset it receives is where the code will start.
        builder.beforeAppend(text.length(), code);
        text.append((CharSequence) code);
        state.ensureTrailingNewline();
        builder.appendChar('\u00a0');
        MarkdownKeys.codeBlockInfo.set((Attributes) state.second, info);
        state.renderNodeInRange(node, start);
        state.appendNewlineAfter(node);
    }
}
