/*
 * No-argument callback bound to a RealSoldaNexFragment. Index 0 asks the fragment to retry, and
 * any other index navigates with the add-funds action through the fragment's NavController; both
 * return Unit.
 */
package app.realestate;

import com.finance.investing.pritatec.R;
import app.dispatch.HelpersKt;

import com.pritatec.estate.ui.details.RealSoldaNexFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RealSoldaNexCallback implements Function0 {

    public final int caseIndex;
    public final RealSoldaNexFragment fragment;

    public RealSoldaNexCallback(RealSoldaNexFragment fragment, int i) {
        this.caseIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                fragment.retry();
                return Unit.INSTANCE;
            default:
                HelpersKt.navigateTo(R.id.action_details_to_add_funds, "detailsToAddFunds(...)",
                        androidx.navigation.fragment.NavHostFragment.findNavController(fragment));
                return Unit.INSTANCE;
        }
    }
}
