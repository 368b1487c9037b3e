/*
 * Function0 whose invoke picks its result by mode: mode 0 returns the fragment's screen name, and
 * any other mode builds a new SuitabilityStepsAdapter wired to a FragmentActionListener for the
 * same fragment.
 */
package app.melvito.confirm2;

import com.pritatec.suitability.ui.SuitabilityFragment;

import kotlin.jvm.functions.Function0;

public final class SuitabilityLazyProvider implements Function0 {

    public final int mode;
    public final SuitabilityFragment fragment;

    public SuitabilityLazyProvider(SuitabilityFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return fragment.getScreenName();
            default:
                // Each call in this branch creates a fresh adapter and listener; nothing is
                // cached.
                return new SuitabilityStepsAdapter(new FragmentActionListener(fragment, 2));
        }
    }
}
