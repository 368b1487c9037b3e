package app.overview2;

import com.pritatec.cash.ui.MelviToArgs;

/**
 * Passes rank straight to ScoredItem. Subclasses supply both score and args.
 */
public abstract class MelviToItem extends ScoredItem {
    public MelviToItem(int i) {
        super(i);
    }

    public abstract MelviToArgs getArgs();
}
