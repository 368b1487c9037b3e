/*
 * Declares a final ViewModelFactory type that adds no members of its own.
 */
package com.pritatec.suitability.ui.group;

import app.checkout.ViewModelFactory;

public final class SuitabilityGroupFragmentBinder implements ViewModelFactory {
}
