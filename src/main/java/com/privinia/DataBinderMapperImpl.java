/*
 * A data-binding mapper that binds no layouts of its own and only lists the mappers of other
 * modules. Its layout table is empty, so both getDataBinder overloads return null for every id.
 * collectDependencies supplies the 17 mappers that the runtime can consult instead.
 */
package com.privinia;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The table is never filled, so every lookup in it returns 0.
     */
    public static final SparseIntArray layoutIds;

    static {
        // A capacity of 0 matches the absence of any put.
        SparseIntArray sparseIntArray = new SparseIntArray(0);
        layoutIds = sparseIntArray;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // Builds a new list with new mapper instances on each call; the capacity of 17 equals the
        // number of entries added.
        ArrayList arrayList = new ArrayList(17);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.analytics.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.config.remote.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.core.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.core.ui.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.data.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.data.changes.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.docs.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.faq.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.invest.stats.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.invest.strategy.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.money.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.money.keep.available.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.notifications.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.suitability.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.theme.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.ui.popup.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int layoutIndex = layoutIds.get(layoutId);
        // With an empty table, layoutIndex is always 0, so this return is taken for every id.
        if (layoutIndex <= 0) {
            return null;
        }
        // Neither the tag check nor the throw below can be reached while the table is empty.
        if (view.getTag() != null) {
            switch (layoutIndex) {
                default:
                    return null;
            }
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // layoutIds.get always returns 0 here, so this condition holds for any non-empty array as
        // well and the throw below is not reached.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        // No tag table is kept: views bound by tag are not looked up here.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only local id 0 maps to "_all"; every other id returns null.
        return localId == 0 ? "_all" : null;
    }
}
