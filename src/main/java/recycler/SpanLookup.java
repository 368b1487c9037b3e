package recycler;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid's span size lookup whose subclasses answer spanSizeAt. The int is the kind the shrinker's
 * merged lookup was built with; the strategy overview's is the only one here.
 */
public abstract class SpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final int kind;

    public SpanLookup(int kind) {
        this.kind = kind;
    }

    public abstract int spanSizeAt(int position);

    @Override
    public int getSpanSize(int position) {
        return spanSizeAt(position);
    }
}
