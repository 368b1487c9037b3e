/*
 * A one-argument callback tied to the live residence fragment; its argument is ignored and type
 * picks the action. Type 0 posts an empty bundle under "VERIFICATION_STEP_DONE" through the parent
 * fragment manager and then calls close with three false flags. Any other type shows
 * ResidenceLiveProhibitedFragment on the parent manager under the tag
 * "ResidenceLiveProhibitedScreen" and leaves this fragment open.
 */
package com.pritatec.residence.ui.live;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.common.InvestUiUtils;

public final class ResidenceLiveResultHandler implements Function1 {

    public final int type;

    public final ResidenceLiveFragment fragment;

    public ResidenceLiveResultHandler(ResidenceLiveFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (type) {
            case 0:
                {
                    // Tells the parent that the verification step is done and closes this screen
                    Bundle bundle = InvestUiUtils.emptyBundle();
                    ResidenceLiveFragment fragment = this.fragment;
                    fragment.getParentFragmentManager().setFragmentResult("VERIFICATION_STEP_DONE", bundle);
                    fragment.close(false, false, false);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The dialog is shown through the parent's manager rather than this fragment's
                    // own child manager.
                    new ResidenceLiveProhibitedFragment().show(this.fragment.getParentFragmentManager(), "ResidenceLiveProhibitedScreen");
                    return Unit.INSTANCE;
                }
        }
    }
}
