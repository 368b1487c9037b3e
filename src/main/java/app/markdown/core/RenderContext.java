package app.markdown.core;

import app.markdown.render.MarkdownStyle;
import app.registry.ItemFactoryRegistry;
import app.typeface.TemporalQueryAdapter;

/** What rendering markdown is configured with: the style of its spans, the link handler, the span factories. */
public final class RenderContext {
    public final MarkdownStyle style;
    public final TemporalQueryAdapter queryAdapter;
    public final ItemFactoryRegistry itemFactories;

    public RenderContext(MarkdownStyle style, TemporalQueryAdapter queryAdapter, ItemFactoryRegistry itemFactories) {
        this.style = style;
        this.queryAdapter = queryAdapter;
        this.itemFactories = itemFactories;
    }
}
