package app.markdown.core;

import android.text.Spanned;

import java.util.ArrayList;
import java.util.List;

/** The text rendered from markdown so far, with the spans set over its ranges. */
public final class TextBuilder {
    public final StringBuilder builder = new StringBuilder();
    public final List<Span> spans = new ArrayList<>(0);

    /** A span object over [start, end) of the text. */
    public static final class Span {
        public final Object what;
        public final int start;
        public final int end;
        public final int flags;

        public Span(Object what, int start, int end, int flags) {
            this.what = what;
            this.start = start;
            this.end = end;
            this.flags = flags;
        }
    }

    public void appendChar(char c) {
        builder.append(c);
    }

    /** Keeps the spans of styled text that is about to be appended at offset. */
    public void beforeAppend(int offset, CharSequence text) {
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            for (Object what : spanned.getSpans(0, spanned.length(), Object.class)) {
                spans.add(new Span(what, offset + spanned.getSpanStart(what), offset + spanned.getSpanEnd(what), spanned.getSpanFlags(what)));
            }
        }
    }

    /** Sets the span (or each span of an array) over [start, end); null or an empty range sets none. */
    public static void applySpan(TextBuilder builder, Object span, int start, int end) {
        if (span == null || start < 0 || start >= end || end > builder.builder.length()) {
            return;
        }
        if (span instanceof Object[]) {
            for (Object each : (Object[]) span) {
                applySpan(builder, each, start, end);
            }
        } else {
            builder.spans.add(new Span(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE));
        }
    }
}
