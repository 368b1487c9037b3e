/*
 * A no-argument callback for the prohibited dialog whose behavior is picked by type. Type 0 first
 * hands a result bundle to the parent fragment manager under "residence_live_prohibited_key" and
 * then closes the dialog, while any other type only closes it. Both paths call close with three
 * false flags and return Unit.
 */
package com.pritatec.residence.ui.live;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResidenceLiveDismissHandler implements Function0 {

    /**
     * Selects the branch in invoke; only the value 0 is handled specially.
     */
    public final int type;

    public final ResidenceLiveProhibitedFragment dialog;

    public ResidenceLiveDismissHandler(ResidenceLiveProhibitedFragment dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        ResidenceLiveProhibitedFragment dialog = this.dialog;
        switch (this.type) {
            case 0:
                {
                    // Reports result code -1 to the parent before closing
                    Bundle bundle = new Bundle();
                    bundle.putInt("residence_live_prohibited_result_code", -1);
                    dialog.getParentFragmentManager().setFragmentResult("residence_live_prohibited_key", bundle);
                    dialog.close(false, false, false);
                    return Unit.INSTANCE;
                }
            default:
                dialog.close(false, false, false);
                return Unit.INSTANCE;
        }
    }
}
