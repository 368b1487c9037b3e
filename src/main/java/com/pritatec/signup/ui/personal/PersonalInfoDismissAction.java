/*
 * A Function0 that dismisses the CountryProhibitedSheet it was built with; both index branches
 * call dismiss() and return Unit, so the index does not change the effect.
 */
package com.pritatec.signup.ui.personal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PersonalInfoDismissAction implements Function0 {

    public final int index;
    public final CountryProhibitedSheet controller;

    public PersonalInfoDismissAction(CountryProhibitedSheet sheet, int i) {
        this.index = i;
        this.controller = sheet;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.controller.dismiss();
                return Unit.INSTANCE;
            default:
                this.controller.dismiss();
                return Unit.INSTANCE;
        }
    }
}
