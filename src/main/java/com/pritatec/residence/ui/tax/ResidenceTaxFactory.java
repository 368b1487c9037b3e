/*
 * Builds a tax list item with default fields, letting a bit mask replace chosen arguments.
 */
package com.pritatec.residence.ui.tax;

import app.taxnumber.Standard;

import com.pritatec.data.common.model.CountryModel;

public final class ResidenceTaxFactory {
    // Set bits of mask mark arguments that fall back to their defaults.
    public static Item create(CountryModel country, boolean visibleAddButton, int mask) {
        boolean primary = false;
        if ((mask & 1) != 0) {
            country = null;
        }
        if ((mask & 4) != 0) {
            visibleAddButton = false;
        }
        // Bit 8 clear makes the item primary. For example, mask 5 gives a primary item with the
        // none country and no add button.
        if ((mask & 8) == 0) {
            primary = true;
        }
        return new Item(country == null ? CountryModel.Companion.getNone() : country, new Standard(""), null, primary, null, null, false, visibleAddButton, false, false);
    }
}
