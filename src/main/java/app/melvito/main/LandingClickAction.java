/*
 * Click action bound to a landing fragment. Kind 0 asks the fragment to close, and any other kind
 * navigates to the add-funds destination.
 */
package app.melvito.main;

import com.finance.investing.pritatec.R;
import app.ui.common.OfferComposablesKt;

import com.pritatec.cash.ui.landing.MelviToLandingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LandingClickAction implements Function0 {
    public final int kind;
    public final MelviToLandingFragment fragment;

    public LandingClickAction(final MelviToLandingFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.fragment.onCloseClicked();
                return Unit.INSTANCE;
            }
            default: {
                // Gets the fragment's NavController and navigates by action id, passing a fixed
                // label string to navigateTo along with it.
                common.NavigationKt.navigateTo(R.id.action_melvi_to_landing_to_add_funds, "actionMelviToLandingToAddFunds(...)", OfferComposablesKt.findNavController(this.fragment));
                return Unit.INSTANCE;
            }
        }
    }
}
