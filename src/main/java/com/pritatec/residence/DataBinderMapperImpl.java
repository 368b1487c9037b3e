/*
 * Maps this module's layout resource ids to their binding classes for the Android data binding
 * library, and lists the mappers of other modules so they can be consulted too. A layout id is
 * first turned into a small local constant through layoutIds, and getDataBinder then checks the
 * root view's tag against the expected layout tag and builds the matching binding. Ids not in the
 * table yield null, which leaves them to another mapper.
 */
package com.pritatec.residence;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import residence.tax.binding.ResidenceLiveBindingImpl;
import residence.tax.binding.ResidenceTaxFormBinding;
import residence.tax.binding.ResidenceTaxFragmentBinding;
import residence.tax.binding.TaxNumberBindingImpl;
import residence.tax.binding.TaxNumberFormBinding;

import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

import runtime.HashCombiner;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by layout resource id, valued by the LAYOUT_ constants below, and sized for its five
     * entries.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(5);

    /**
     * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * can mean "not this module's layout".
     */
    private static final int LAYOUT_RESIDENCELIVEFRAGMENT = 1;

    private static final int LAYOUT_RESIDENCETAXFRAGMENT = 2;

    private static final int LAYOUT_RESIDENCETAXNUMBERFRAGMENT = 3;

    private static final int LAYOUT_TAXNUMBERINPUTVIEW = 4;

    private static final int LAYOUT_TAXRESIDENCEITEM = 5;

    static {
        // Each of the five resource ids gets its own constant; a layout that is not entered here
        // gets null from getDataBinder.
        layoutIds.put(2131558793, LAYOUT_RESIDENCELIVEFRAGMENT);
        layoutIds.put(2131558794, LAYOUT_RESIDENCETAXFRAGMENT);
        layoutIds.put(2131558795, LAYOUT_RESIDENCETAXNUMBERFRAGMENT);
        layoutIds.put(2131558882, LAYOUT_TAXNUMBERINPUTVIEW);
        layoutIds.put(2131558883, LAYOUT_TAXRESIDENCEITEM);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Builds a new list on every call holding ten mapper instances, one per dependent module
        // plus the base adapters mapper; the capacity of 10 matches that count.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.pritatec.analytics.DataBinderMapperImpl());
        result.add(new com.pritatec.core.DataBinderMapperImpl());
        result.add(new com.pritatec.core.ui.DataBinderMapperImpl());
        result.add(new com.pritatec.countries.DataBinderMapperImpl());
        result.add(new com.pritatec.data.DataBinderMapperImpl());
        result.add(new com.pritatec.info.DataBinderMapperImpl());
        result.add(new com.pritatec.link.DataBinderMapperImpl());
        result.add(new com.pritatec.theme.DataBinderMapperImpl());
        result.add(new com.pritatec.ui.popup.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: an unknown id gives 0 from the table, so the block is skipped and the method
        // returns null; a listed id gives a value from 1 to 5.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag cannot be matched, so this is a hard failure
            // rather than a null result.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_RESIDENCELIVEFRAGMENT: {
                    // The tag must equal this exact layout tag string; any other tag throws an
                    // IllegalArgumentException whose message is built from the received tag and a
                    // fixed text.
                    if ("layout/residence_live_fragment_0".equals(tag)) {
                        return new ResidenceLiveBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat(tag, "The tag for residence_live_fragment is invalid. Received: "));
                }
                case  LAYOUT_RESIDENCETAXFRAGMENT: {
                    if ("layout/residence_tax_fragment_0".equals(tag)) {
                        return new ResidenceTaxFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat(tag, "The tag for residence_tax_fragment is invalid. Received: "));
                }
                case  LAYOUT_RESIDENCETAXNUMBERFRAGMENT: {
                    if ("layout/residence_tax_number_fragment_0".equals(tag)) {
                        return new TaxNumberFormBinding(component, view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat(tag, "The tag for residence_tax_number_fragment is invalid. Received: "));
                }
                case  LAYOUT_TAXNUMBERINPUTVIEW: {
                    if ("layout/tax_number_input_view_0".equals(tag)) {
                        return new TaxNumberBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat(tag, "The tag for tax_number_input_view is invalid. Received: "));
                }
                case  LAYOUT_TAXRESIDENCEITEM: {
                    if ("layout/tax_residence_item_0".equals(tag)) {
                        return new ResidenceTaxFormBinding(component, view);
                    }
                    throw new IllegalArgumentException(HashCombiner.concat(tag, "The tag for tax_residence_item is invalid. Received: "));
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-view roots are not bound by this mapper: for a known layout it only checks that
        // the first view carries a tag, and it returns null in every case that does not throw.
        if(views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // No tag table is kept: views bound by tag are not looked up here.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only the id 0 has a name here, "_all"; every other id maps to null.
        return localId == 0 ? "_all" : null;
    }
}
