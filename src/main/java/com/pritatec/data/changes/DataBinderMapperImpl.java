/*
 * Registers no layouts of its own. Because its layout table is empty, both getDataBinder methods
 * fall through to null. collectDependencies supplies the three binding mappers this module relies
 * on.
 */
package com.pritatec.data.changes;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Empty table: SparseIntArray.get answers 0 for any layout id, so the tag checks below are
     * skipped and null is returned.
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
        // Returning null on an empty array comes before views[0] is read, so the index below is
        // never out of range.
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
     * Public no-argument constructor, matching the new calls used to build mapper dependency
     * lists.
     */
    public DataBinderMapperImpl() {
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added below, and they are returned in this order.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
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
        // BR id 0 is the library's "_all" id. Every other id gives null because no other name is
        // listed.
        return localId == 0 ? "_all" : null;
    }
}
