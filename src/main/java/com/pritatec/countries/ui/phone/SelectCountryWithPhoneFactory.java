/*
 * Lazy supplier for the phone country picker fragment. Type 0 builds the view model from the
 * countries in the fragment's navigation args. Any other type builds the list adapter preselected
 * on the current ISO code. The adapter's click callback writes the chosen country into that same
 * args object.
 */
package com.pritatec.countries.ui.phone;

import common.NavigationUtils;

import com.pritatec.countries.network.model.Country;

import app.ui.common.ComposeHelpers2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectCountryWithPhoneFactory implements Function0 {

    /**
     * 0 selects the view model, and every other value selects the adapter.
     */
    public final int type;
    public final SelectCountryWithPhoneFragment fragment;

    public SelectCountryWithPhoneFactory(SelectCountryWithPhoneFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // The cast throws ClassCastException unless the fragment's factory is a
                // SelectCountryViewModel2.
                SelectCountryViewModel2 factory = (SelectCountryViewModel2) this.fragment.getVmFactory();
                // The args are parsed from the fragment's arguments on each call, and fromBundle
                // throws if "args" is missing or null.
                List<Country> countries = SelectCountryWithPhoneFragmentArgs.fromBundle(this.fragment.requireArguments()).getArgs().getCountries();
                return new SelectCountryViewModel(countries);

            default:
                String selectedIsoCode = (String) ComposeHelpers2.requireValue(SelectCountryWithPhoneFragmentArgs.fromBundle(this.fragment.requireArguments()).getArgs().getSelectedItemIsoCode());
                // The picked country's calling and ISO codes go back through the shared args, then
                // the picker closes.
                return new CountryAdapter(selectedIsoCode, (Function1<Object, Unit>) item -> {
                    CountryPhoneModel model = (CountryPhoneModel) item;
                    // The args are read again when the item is clicked, not captured when the
                    // adapter is built. Both codes are set before popBackStack, so they are in
                    // place as the picker leaves.
                    SelectCountryWithPhoneArgs phoneArgs = SelectCountryWithPhoneFragmentArgs.fromBundle(fragment.requireArguments()).getArgs();
                    phoneArgs.getSelectedItemCallingCode().set(model.getCallingCode());
                    phoneArgs.getSelectedItemIsoCode().set(model.getIsoCode());
                    NavigationUtils.findNavController(fragment).popBackStack();
                    return Unit.INSTANCE;
                });
        }
    }
}
