package app.overview2;

import com.pritatec.cash.ui.MelviToArgs;

/**
 * Passes rank straight to ScoredItem. Subclasses supply the score; the Smart Cash ones also give
 * their args through melviToArgs, the others have none.
 */
public abstract class MelviToItem extends ScoredItem {
    public MelviToItem(int i) {
        super(i);
    }

    public MelviToArgs melviToArgs() {
        return null;
    }
}
