/*
 * Wraps a Braze card and an index into a no-argument function whose invoke dispatches to one
 * static helper chosen by that index.
 */
package app.contentcards;

import com.braze.models.cards.Card;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.widget.BaseCardView;

import kotlin.jvm.functions.Function0;

// Runs the card callback selected by index.
public final class CardFunction implements Function0 {
    public final int index;
    public final Card card;

    /**
     * The index is fixed at construction, so each instance always runs the same helper on the same
     * card.
     */
    public CardFunction(Card card, int index) {
        this.index = index;
        this.card = card;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 4 call BaseCardView helpers, 5 to 10 call Card helpers and 11 calls a
        // ContentCardAdapter helper. Any other value, negative ones included, falls through to the
        // default.
        switch (index) {
            case 0:
                return BaseCardView.d(card);
            case 1:
                return BaseCardView.e(card);
            case 2:
                return BaseCardView.a(card);
            case 3:
                return BaseCardView.c(card);
            case 4:
                return BaseCardView.f(card);

            case 5:
                return Card.h(card);
            case 6:
                return Card.c(card);
            case 7:
                return Card.i(card);
            case 8:
                return Card.e(card);
            case 9:
                return Card.d(card);
            case 10:
                return Card.f(card);

            case 11:
                return ContentCardAdapter.c(card);
            default:
                return ContentCardAdapter.h(card);
        }
    }

}
