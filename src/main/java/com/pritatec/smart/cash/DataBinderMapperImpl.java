/*
 * Serves as a data-binding mapper for this module that binds no layouts itself and instead gives
 * the binding framework a list of other module mappers to consult. Its lookup table is never
 * filled, so both getDataBinder overloads end in null and lookups by tag return 0. Actual bindings
 * come from the mappers returned by collectDependencies.
 */
package com.pritatec.smart.cash;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Stays empty: SparseIntArray.get answers 0 for an absent key, so every layout id maps to 0
     * here.
     */
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity 14 matches the fourteen mappers added below, and a new list is built on
        // every call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.pritatec.analytics.DataBinderMapperImpl());
        result.add(new com.pritatec.core.DataBinderMapperImpl());
        result.add(new com.pritatec.core.ui.DataBinderMapperImpl());
        result.add(new com.pritatec.data.DataBinderMapperImpl());
        result.add(new com.pritatec.data.changes.DataBinderMapperImpl());
        result.add(new com.pritatec.faq.DataBinderMapperImpl());
        result.add(new com.pritatec.link.DataBinderMapperImpl());
        result.add(new com.pritatec.money.DataBinderMapperImpl());
        result.add(new com.pritatec.notifications.DataBinderMapperImpl());
        result.add(new com.pritatec.product.config.DataBinderMapperImpl());
        result.add(new com.pritatec.product.invest.DataBinderMapperImpl());
        result.add(new com.pritatec.theme.DataBinderMapperImpl());
        result.add(new com.pritatec.ui.popup.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // With the empty table this is always 0, so the tag check and switch are skipped; for
        // example, any layoutId returns null.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId) {
        // An empty array returns null before views[0] is read, which avoids an index error.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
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
        // Only local id 0 has a name, "_all"; every other id gives null.
        return localId == 0 ? "_all" : null;
    }
}
