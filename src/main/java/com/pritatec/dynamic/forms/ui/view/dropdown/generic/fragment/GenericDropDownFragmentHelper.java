/*
 * An empty implementation of ViewModelFactory with only a public no-argument constructor.
 */
package com.pritatec.dynamic.forms.ui.view.dropdown.generic.fragment;

import app.checkout.ViewModelFactory;

public final class GenericDropDownFragmentHelper implements ViewModelFactory {

    public GenericDropDownFragmentHelper() {
    }

}
