/*
 * Empty ViewModelFactory implementation; the phone picker's supplier casts the fragment's factory
 * to it.
 */
package com.pritatec.countries.ui.phone;

import app.checkout.ViewModelFactory;

public final class SelectCountryViewModel2 implements ViewModelFactory {
}
