/*
 * Acts as this module's data-binding mapper. collectDependencies lists the mappers of fifteen
 * other modules, while this mapper's own lookups work from an empty layout table. Both
 * getDataBinder overloads end by returning null, and they throw only when a layout id maps above 0
 * and the view has no tag.
 */
package com.pritatec.estate;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps layout ids to internal ids; it is created empty and the static block adds nothing to
     * it.
     */
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray lookup = new SparseIntArray(0);
        layoutIds = lookup;
    }

    @Override
    public final List collectDependencies() {
        // A new list is built on each call, and its capacity of 15 matches the number of mappers
        // added.
        ArrayList list = new ArrayList<>(15);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.pritatec.analytics.DataBinderMapperImpl());
        list.add(new com.pritatec.core.DataBinderMapperImpl());
        list.add(new com.pritatec.core.ui.DataBinderMapperImpl());
        list.add(new com.pritatec.data.DataBinderMapperImpl());
        list.add(new com.pritatec.data.changes.DataBinderMapperImpl());
        list.add(new com.pritatec.docs.DataBinderMapperImpl());
        list.add(new com.pritatec.image.loader.DataBinderMapperImpl());
        list.add(new com.pritatec.link.DataBinderMapperImpl());
        list.add(new com.pritatec.money.DataBinderMapperImpl());
        list.add(new com.pritatec.product.config.DataBinderMapperImpl());
        list.add(new com.pritatec.product.invest.DataBinderMapperImpl());
        list.add(new com.pritatec.suitability.DataBinderMapperImpl());
        list.add(new com.pritatec.theme.DataBinderMapperImpl());
        list.add(new com.pritatec.ui.popup.DataBinderMapperImpl());

        return list;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        ViewDataBinding binding = null;
        // SparseIntArray.get returns 0 for an absent key, and 0 fails the check below.
        int mappedId = layoutIds.get(layoutId);
        if (mappedId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        return binding;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        ViewDataBinding binding = null;
        // An empty array skips the lookup and returns null; otherwise only the first view's tag is
        // checked.
        if (views.length != 0) {
            int mappedId = layoutIds.get(layoutId);
            if (mappedId > 0) {
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }

        return binding;
    }

    @Override
    public int getLayoutId(String tag) {
        // No tag table is kept: views bound by tag are not looked up here.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 maps to "_all", and any other id returns null.
        return localId == 0 ? "_all" : null;
    }
}
