/*
 * Callback for the FAQ screen, chosen by mode. Mode 0 calls c on the fragment's nav controller,
 * once or twice depending on the navigateBack flag in the fragment's nav args. Any other mode
 * calls the fragment's onActionClick. The constructor does not set the fragment, yet invoke
 * dereferences it, so it must be assigned before invoke runs.
 */
package faq.databinding;

import app.ui.common.OfferComposablesKt;

import com.pritatec.faq.ui.FaqFragment;
import com.pritatec.faq.ui.FaqFragmentArgs;

import kotlin.jvm.functions.Function0;

public final class FaqBackNavigation implements Function0 {

    public final int mode;
    public FaqFragment fragment;

    public FaqBackNavigation(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                FaqFragment fragment = this.fragment;
                // Reads the parsed nav args through the fragment's navArgs holder each time invoke
                // runs.
                if (((FaqFragmentArgs) fragment.navArgs.getValue()).getArgs().getNavigateBack()) {
                    // leave the FAQ screen and the screen that opened it
                    OfferComposablesKt.findNavController(fragment).c();
                    OfferComposablesKt.findNavController(fragment).c();
                } else {
                    OfferComposablesKt.findNavController(fragment).c();
                }
                return null;
            }
            default:
                this.fragment.onActionClick();
                return null;
        }
    }
}
