/*
 * Registers no layouts of its own. The layout table is empty, so while it stays that way both
 * getDataBinder methods end by returning null. The mapper's real content is the list that
 * collectDependencies returns: six binding mappers from the modules this one builds on. The docs
 * mapper lists this mapper among its own dependencies.
 */
package com.pritatec.data;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a key it does not hold. With no entries, every lookup below
     * yields 0 and the tag checks are skipped.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // An empty array returns null before the table is read, so views[0] is never indexed out
        // of range.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Public no-argument constructor, the form other mappers use when they create this one with
     * new in their dependency lists.
     */
    public DataBinderMapperImpl() {
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 6 matches the six mappers added below, and they are returned in this order.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.finance.locale.DataBinderMapperImpl());
        result.add(new com.pritatec.analytics.DataBinderMapperImpl());
        result.add(new com.pritatec.config.remote.DataBinderMapperImpl());
        result.add(new com.pritatec.core.DataBinderMapperImpl());
        result.add(new com.pritatec.theme.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // No tag table is kept: views bound by tag are not looked up here.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // BR id 0 is the data binding library's catch-all "_all" id. No other id is named here, so
        // every other value gives null.
        return localId == 0 ? "_all" : null;
    }
}
