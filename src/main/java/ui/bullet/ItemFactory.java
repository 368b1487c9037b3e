/*
 * Factory that picks a span type by a fixed kind code, reading the style and link adapter from the
 * render context and element values from the Attributes passed to create.
 */
package ui.bullet;

import app.markdown.core.RenderContext;
import app.markdown.core.Attributes;

import app.markdown.render.ListType;
import app.markdown.render.MarkdownKeys;
import app.markdown.render.MarkdownStyle;

import app.typeface.TemporalQueryAdapter;

import spans.BasicStyleSpan;
import spans.BulletListItemSpan;
import spans.HeadingSpan;
import spans.IndexedStyleSpan;
import spans.LinkSpan;
import spans.ModeSpan;
import spans.ModeStyleSpan;
import spans.OrderedListItemSpan;

/** Creates the element object for the markdown element kind given at construction. */
public final class ItemFactory {

    public final int kind;

    public ItemFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 0 to 7 map to fixed span types. Any other kind, negatives included, falls to the
     * default ModeStyleSpan with mode 1, the counterpart of kind 0.
     */
    public final Object create(RenderContext pinKeyboardState, Attributes props) {
        switch (this.kind) {
            case 0:
                return new ModeStyleSpan((MarkdownStyle) pinKeyboardState.style, 0);
            case 1:
                return new BasicStyleSpan((MarkdownStyle) pinKeyboardState.style);
            case 2:
                return new IndexedStyleSpan((MarkdownStyle) pinKeyboardState.style, 0);
            case 3:
                return new ModeSpan(0);
            case 4:
                return new HeadingSpan((MarkdownStyle) pinKeyboardState.style, (Integer) MarkdownKeys.headingLevel.get(props));
            case 5:
                return new LinkSpan((MarkdownStyle) pinKeyboardState.style, (String) MarkdownKeys.linkDestination.get(props), (TemporalQueryAdapter) pinKeyboardState.queryAdapter);
            case 6:
                // List items branch on listItemType: bullets carry their nesting level, and
                // anything else is built as an ordered item.
                if (ListType.BULLET == MarkdownKeys.listItemType.get(props)) {
                    return new BulletListItemSpan((MarkdownStyle) pinKeyboardState.style, (Integer) MarkdownKeys.bulletListItemLevel.get(props));
                }
                return new OrderedListItemSpan((MarkdownStyle) pinKeyboardState.style, String.valueOf(MarkdownKeys.orderedListItemNumber.get(props)) + ".\u00a0");
            case 7:
                // Kinds 3 and 7 differ only in the ModeSpan mode, 0 versus 1.
                return new ModeSpan(1);
            default:
                return new ModeStyleSpan((MarkdownStyle) pinKeyboardState.style, 1);
        }
    }
}
