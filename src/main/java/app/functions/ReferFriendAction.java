package app.functions;

import com.pritatec.raf.ui.ReferFriendFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Variant 0 returns the fragment's view model factory; any other variant dismisses the sheet and returns Unit.
 */
public final class ReferFriendAction implements Function0 {
    public final int variant;
    public final ReferFriendFragment fragment;

    public ReferFriendAction(ReferFriendFragment referFriendFragment, int i) {
        this.variant = i;
        this.fragment = referFriendFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.fragment.getVmProviderFactory();
            default:
                this.fragment.dismiss();
                return Unit.INSTANCE;
        }
    }
}
