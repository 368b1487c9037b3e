/*
 * An empty implementation of ViewModelFactory with only a public no-argument constructor.
 */
package com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment;

import app.checkout.ViewModelFactory;

public final class CountryDropDownFragmentHelper implements ViewModelFactory {

    public CountryDropDownFragmentHelper() {
    }

}
