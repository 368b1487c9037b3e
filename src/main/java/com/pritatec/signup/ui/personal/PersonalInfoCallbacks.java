package com.pritatec.signup.ui.personal;

/**
 * What the promo-code sheet (PromoCodeFragment) asks of its host: close the sheet, or take the code the user
 * applied.
 */
public interface PersonalInfoCallbacks {
    void closePromoCodeFragment();

    void applyPromoCode(String code);
}
