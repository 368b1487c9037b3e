/*
 * Supplies this module's data-binding lookup. It creates no bindings itself and returns the
 * mappers of fourteen other modules as its dependencies. Layout, tag and BR-id queries get empty
 * answers. Both getDataBinder overloads read the shared static viewTypes table, and a layout id
 * with a positive entry there requires the view to carry a tag.
 */
package com.pritatec.etfs;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout ids to positive local ids. It is created empty with capacity 0, so with no
     * entries added, get returns 0 for every id and both getDataBinder overloads return null
     * without reading the view's tag.
     */
    public static final SparseIntArray viewTypes = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 14 matches the fourteen mappers added below, and each call builds fresh
        // instances.
        List<DataBinderMapper> mappers = new ArrayList<>(14);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.pritatec.analytics.DataBinderMapperImpl());
        mappers.add(new com.pritatec.core.DataBinderMapperImpl());
        mappers.add(new com.pritatec.core.ui.DataBinderMapperImpl());
        mappers.add(new com.pritatec.data.DataBinderMapperImpl());
        mappers.add(new com.pritatec.data.changes.DataBinderMapperImpl());
        mappers.add(new com.pritatec.lei.DataBinderMapperImpl());
        mappers.add(new com.pritatec.link.DataBinderMapperImpl());
        mappers.add(new com.pritatec.money.DataBinderMapperImpl());
        mappers.add(new com.pritatec.product.config.DataBinderMapperImpl());
        mappers.add(new com.pritatec.product.invest.DataBinderMapperImpl());
        mappers.add(new com.pritatec.suitability.DataBinderMapperImpl());
        mappers.add(new com.pritatec.theme.DataBinderMapperImpl());
        mappers.add(new com.pritatec.ui.popup.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = viewTypes.get(layoutId);
        // Zero, the SparseIntArray default for an absent key, means the layout is not handled
        // here.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // An empty array returns null before views[0] is read, which would otherwise throw
        // ArrayIndexOutOfBoundsException.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = viewTypes.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, the same rule as the single-view overload.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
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
        // BR id 0 is the catch-all "_all" id; any other id has no name in this module and yields
        // null.
        return localId == 0 ? "_all" : null;
    }
}
