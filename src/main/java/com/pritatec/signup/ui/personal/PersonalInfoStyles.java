/*
 * Builds two p_2 values once, in the static initializer, each pairing false and a fixed key with
 * one shared PersonalInfoContentLambda instance: ICON_STYLE wraps BUTTON_CONTENT and BUTTON_STYLE
 * wraps ICON_CONTENT.
 */
package com.pritatec.signup.ui.personal;

import e0.p_2;

public abstract class PersonalInfoStyles {

    public static final p_2 BUTTON_STYLE;
    public static final p_2 ICON_STYLE;

    static {
        PersonalInfoContentLambda personalInfoContentLambda = PersonalInfoContentLambda.BUTTON_CONTENT;
        ICON_STYLE = new p_2(false, 1056673762, personalInfoContentLambda);
        PersonalInfoContentLambda personalInfoContentLambda2 = PersonalInfoContentLambda.ICON_CONTENT;
        BUTTON_STYLE = new p_2(false, -1982137922, personalInfoContentLambda2);
    }
}
