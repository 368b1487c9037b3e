/*
 * Acts as a no-argument Kotlin function for the loans returns details fragment, with kind choosing
 * what it does. Kind 0 builds an InterestAdapter and gives it a kind-1 action on the same fragment
 * as its callback. Kind 1 flips the view model state's interestExpanded flag, then rebuilds the
 * content items so that each InterestItem carries the new flag.
 */
package app.returns.details;

import androidx.databinding.ObservableBoolean;

import com.pritatec.loans.ui.returns.details.LoansReturnsDetailsFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.databinding.fields.NonNullObservableField;

public final class DetailsRefreshAction implements Function0 {
    /**
     * Selects the branch in invoke: 0 creates the adapter, and any other value runs the toggle.
     */
    public final int kind;
    public final LoansReturnsDetailsFragment fragment;

    public DetailsRefreshAction(LoansReturnsDetailsFragment loansReturnsDetailsFragment, int kind) {
        this.kind = kind;
        this.fragment = loansReturnsDetailsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LoansReturnsDetailsFragment loansReturnsDetailsFragment = this.fragment;
                return new InterestAdapter(new DetailsRefreshAction(loansReturnsDetailsFragment, 1));
            default:
                LoansReturnsDetailsFragment loansReturnsDetailsFragment2 = this.fragment;
                InterestFilterState interestFilterState = loansReturnsDetailsFragment2.getViewModel().getState();
                ObservableBoolean interestExpanded = interestFilterState.getInterestExpanded();
                // This set must come before the list rebuild, because the copies below read
                // interestExpanded after it.
                interestExpanded.set(!interestExpanded.get());
                NonNullObservableField nonNullObservableField = interestFilterState.getContentState().getItems();
                ArrayList arrayList = null;
                // A null items list skips the rebuild, and null is written back below.
                List list = (List) nonNullObservableField.get();
                if (list != null) {
                    ArrayList arrayList2 = new ArrayList(list.size());
                    // Re-create every interest item with the new expanded flag
                    for (Object interestListItem : list) {
                        if (interestListItem instanceof InterestItem) {
                            // Example: with items [header, InterestItem(expanded false)] and the
                            // flag just turned true, the copy is [header,
                            // item.withExpanded(true)]. Entries of other types keep their place
                            // unchanged.
                            interestListItem = ((InterestItem) interestListItem).withExpanded(interestFilterState.getInterestExpanded().get());
                        }
                        arrayList2.add(interestListItem);
                    }
                    arrayList = arrayList2;
                }
                // The stored list is replaced by the rebuilt copy rather than edited in place.
                nonNullObservableField.set(arrayList);
                return Unit.INSTANCE;
        }
    }
}
