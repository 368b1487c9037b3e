/*
 * Maps layout ids to generated data bindings for this module and lists the other binding mappers
 * it depends on. Both getDataBinder overloads look the layout id up in layoutIds and return null
 * unless a positive entry is found; with such an entry, a view without a tag raises an exception
 * instead.
 */
package com.pritatec.braze;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Table from layout id to local index; SparseIntArray.get returns 0 for any missing key, which
     * both binders treat as not handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override // androidx.databinding.DataBinderMapper
    public final List collectDependencies() {
        // Capacity 2 matches the two dependent mappers added below.
        ArrayList result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.pritatec.theme.DataBinderMapperImpl());
        return result;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array returns null without any lookup, so views[0] is never read out of range.
        if (views.length != 0) {
            int localizedLayoutId = layoutIds.get(layoutId);
            if (localizedLayoutId <= 0 || views[0].getTag() != null) {
                return null;
            }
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
        // Id 0 maps to "_all"; every other id gives null.
        return localId == 0 ? "_all" : null;
    }
}
