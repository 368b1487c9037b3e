package com.pritatec.signup.ui.personal;

/**
 * Declares no members, so implementing it adds no methods to a class.
 */
public interface PersonalInfoCallbacks {
}
