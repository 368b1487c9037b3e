/*
 * Renders each kind of markdown node into the shared TextBuilder, choosing its behaviour by a kind
 * number fixed at construction. One class thus serves thematic breaks, headings, line breaks,
 * paragraphs, links, emphasis, quotes, inline and block code, images and list items, and any other
 * number falls to generic block handling. Most cases follow one order: optionally start a new
 * line, note the text length as start, render children through visitChildren, store node-specific
 * values in the Attributes of state.second, then call renderNodeInRange from start to the current
 * end. Block-level cases also call appendNewlineAfter once their range is rendered.
 */
package app.markdown.render;

import app.dispatch4.StateHolder;

import app.markdown.ast.BlockNode;
import app.markdown.ast.BlockQuote;
import app.markdown.ast.Code;
import app.markdown.ast.Emphasis;
import app.markdown.ast.FencedCode;
import app.markdown.ast.Heading;
import app.markdown.ast.Image;
import app.markdown.ast.IndentedCodeBlock;
import app.markdown.ast.Link;
import app.markdown.ast.ListBlock;
import app.markdown.ast.ListItem;
import app.markdown.ast.OrderedList;
import app.markdown.ast.Paragraph;
import app.markdown.ast.StrongEmphasis;
import app.markdown.ast.ThematicBreak;

import app.markdown.attributes.LinkAttributes;

import app.markdown.core.AttributeKey;
import app.markdown.core.Attributes;
import app.markdown.core.NodeRenderer;
import app.markdown.core.RenderContext;
import app.markdown.core.TextBuilder;

import app.registry.ItemFactoryRegistry;

import app.storage.tracker.Node;

import ui.bullet.ItemFactory;

import java.util.Map;

public final class MarkdownNodeRenderer implements NodeRenderer {
    /**
     * Selects the switch case in render: 0 to 13 are specific node types, and any other value is a
     * generic block.
     */
    public final int kind;

    public MarkdownNodeRenderer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void render(StateHolder state, Node node) {
        switch (this.kind) {
            case 0: {
                ThematicBreak thematicBreak = (ThematicBreak) node;
                state.ensureTrailingNewline();
                // A break has no text of its own, so the one no-break space appended after start
                // gives its range a character to cover.
                int start = state.getLength();
                ((TextBuilder) state.third).appendChar('\u00a0');
                state.renderNodeInRange(thematicBreak, start);
                state.appendNewlineAfter(thematicBreak);
                return;
            }
            case 1: {
                Heading heading = (Heading) node;
                state.ensureTrailingNewline();
                int start = state.getLength();
                state.visitChildren(heading);
                // Set after the children are visited and before renderNodeInRange, so the value is
                // in place when the heading's range from start to the current end is rendered.
                MarkdownKeys.headingLevel.set((Attributes) state.second, heading.level);
                state.renderNodeInRange(heading, start);
                state.appendNewlineAfter(heading);
                return;
            }
            case 2: {
                // soft line break
                ((TextBuilder) state.third).appendChar(' ');
                return;
            }
            case 3: {
                // hard line break
                state.ensureTrailingNewline();
                return;
            }
            case 4: {
                Paragraph paragraph = (Paragraph) node;
                BlockNode parent = (BlockNode) paragraph.parent;
                BlockNode grandParent;
                boolean inTightList;
                // The chain must be Paragraph, then ListItem, then ListBlock: only a paragraph
                // directly inside an item of a tight list counts, and a missing parent means not
                // tight.
                if (parent != null && (grandParent = (BlockNode) parent.parent) instanceof ListBlock) {
                    inTightList = ((ListBlock) grandParent).tight;
                } else {
                    inTightList = false;
                }
                // Paragraphs in a tight list add no line breaks of their own; the list item case
                // puts a single newline between sibling items instead.
                if (!inTightList) {
                    state.ensureTrailingNewline();
                }
                int start = state.getLength();
                state.visitChildren(paragraph);
                MarkdownKeys.paragraphIsInTightList.set((Attributes) state.second, inTightList);
                state.renderNodeInRange(paragraph, start);
                if (!inTightList) {
                    state.appendNewlineAfter(paragraph);
                }
                return;
            }
            case 5: {
                Link link = (Link) node;
                int start = state.getLength();
                state.visitChildren(link);
                // The destination is stored after the link text is rendered, so it is in place for
                // the range just written.
                MarkdownKeys.linkDestination.set((Attributes) state.second, link.destination);
                state.renderNodeInRange(link, start);
                return;
            }
            case 6: {
                StrongEmphasis strongEmphasis = (StrongEmphasis) node;
                int start = state.getLength();
                state.visitChildren(strongEmphasis);
                // Emphasis stores no attribute; the range alone marks the emphasised text.
                state.renderNodeInRange(strongEmphasis, start);
                return;
            }
            case 7: {
                Emphasis emphasis = (Emphasis) node;
                int start = state.getLength();
                state.visitChildren(emphasis);
                state.renderNodeInRange(emphasis, start);
                return;
            }
            case 8: {
                BlockQuote blockQuote = (BlockQuote) node;
                state.ensureTrailingNewline();
                int start = state.getLength();
                state.visitChildren(blockQuote);
                state.renderNodeInRange(blockQuote, start);
                state.appendNewlineAfter(blockQuote);
                return;
            }
            case 9: {
                Code code = (Code) node;
                int start = state.getLength();
                TextBuilder builder = (TextBuilder) state.third;
                // Inline code is padded with a no-break space on each side, and start was taken
                // before the padding, so the rendered range includes both spaces.
                builder.builder.append('\u00a0').append(code.content);
                builder.appendChar('\u00a0');
                state.renderNodeInRange(code, start);
                return;
            }
            case 10: {
                FencedCode fencedCode = (FencedCode) node;
                CodeBlockRenderer.renderCodeBlock(state, fencedCode.info, fencedCode.literal, fencedCode);
                return;
            }
            case 11: {
                IndentedCodeBlock indentedCodeBlock = (IndentedCodeBlock) node;
                // Indented blocks have no info string, so null is stored under codeBlockInfo.
                CodeBlockRenderer.renderCodeBlock(state, null, indentedCodeBlock.literal, indentedCodeBlock);
                return;
            }
            case 12: {
                Image image = (Image) node;
                RenderContext context = (RenderContext) state.first;
                // The factory is looked up by Image.class in the registry's map; with none
                // registered, the image contributes only what its children render and gets no
                // span.
                ItemFactory factory = (ItemFactory) ((Map) ((ItemFactoryRegistry) context.itemFactories).factories).get(Image.class);
                if (factory == null) {
                    state.visitChildren(image);
                } else {
                    int start = state.getLength();
                    state.visitChildren(image);
                    int end = state.getLength();
                    TextBuilder builder = (TextBuilder) state.third;
                    // the span needs at least one character to cover
                    if (start == end) {
                        builder.appendChar('\ufffc');
                    }
                    // imageKey receives true only when the image's direct parent is a Link.
                    boolean inLink = image.parent instanceof Link;
                    AttributeKey destinationKey = LinkAttributes.destinationKey;
                    String destination = image.destination;
                    Attributes attributes = (Attributes) state.second;
                    destinationKey.set(attributes, destination);
                    LinkAttributes.imageKey.set(attributes, inLink);
                    LinkAttributes.titleKey.set(attributes, null);
                    Object span = factory.create(context, attributes);
                    StringBuilder text = builder.builder;
                    // spanEnd and textLength both read the current length, so the check only
                    // requires start to be non-negative and before the end of the text.
                    int spanEnd = text.length();
                    int textLength = text.length();
                    if (spanEnd > start && start >= 0 && spanEnd <= textLength) {
                        TextBuilder.applySpan(builder, span, start, spanEnd);
                    }
                }
                return;
            }
            case 13: {
                ListItem listItem = (ListItem) node;
                int start = state.getLength();
                state.visitChildren(listItem);
                BlockNode parent = (BlockNode) listItem.parent;
                boolean ordered = parent instanceof OrderedList;
                AttributeKey listItemType = MarkdownKeys.listItemType;
                Attributes attributes = (Attributes) state.second;
                if (ordered) {
                    OrderedList orderedList = (OrderedList) parent;
                    // The counter lives on the OrderedList node: a list starting at 3 numbers its
                    // items 3, 4 and 5 in render order, and startNumber is left one past the last
                    // item.
                    int number = orderedList.startNumber;
                    listItemType.set(attributes, ListType.ORDERED);
                    MarkdownKeys.orderedListItemNumber.set(attributes, number);
                    orderedList.startNumber++;
                } else {
                    listItemType.set(attributes, ListType.BULLET);
                    AttributeKey bulletListItemLevel = MarkdownKeys.bulletListItemLevel;
                    // Counting starts at the list block, not at the item itself: an item of a
                    // top-level list gets 0, and an item of a list nested inside another item gets
                    // 1.
                    Node ancestor = (BlockNode) listItem.parent;
                    int level = 0;
                    // nesting level is the number of enclosing list items
                    for (; ancestor != null; ancestor = ancestor.getParent()) {
                        if (ancestor instanceof ListItem) {
                            level++;
                        }
                    }
                    bulletListItemLevel.set(attributes, level);
                }
                state.renderNodeInRange(listItem, start);
                // Only items with a following sibling start a new line, so the last item leaves
                // line handling to whatever comes after the list.
                if (listItem.next != null) {
                    state.ensureTrailingNewline();
                }
                return;
            }
            // Generic block handling: own line before, children, range rendering, then a newline
            // after; no attributes are set.
            default: {
                state.ensureTrailingNewline();
                int start = state.getLength();
                state.visitChildren(node);
                state.renderNodeInRange(node, start);
                state.appendNewlineAfter(node);
                return;
            }
        }
    }
}
