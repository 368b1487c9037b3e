/*
 * Declares a data binding mapper for a module that binds no layouts of its own. Its lookup table
 * is never filled, so both getDataBinder overloads end in null, and the mapper's real job is
 * naming, through collectDependencies, the three mappers it depends on.
 */
package com.pritatec.config.remote;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * No entries are ever put, so get returns 0 for every layout id and the tag checks below are
     * never reached.
     */
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(0);

    @Override
    public final List collectDependencies() {
        // The three mappers are the base adapters mapper, the core module mapper shown alongside,
        // and the theme mapper; the core mapper lists the first and last of these again among its
        // own dependencies.
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.pritatec.core.DataBinderMapperImpl());
        result.add(new com.pritatec.theme.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View v, int layoutId) {
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = v.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component,
                                                      View[] views, int layoutId) {
        // An empty array returns null before views[0] is read, so no index error can reach the
        // caller.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if(localizedLayoutId > 0) {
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
        // BR id 0 is named _all; any other id gives null, since this module declares no bindable
        // properties of its own.
        return localId == 0 ? "_all" : null;
    }
}
