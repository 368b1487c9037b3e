/*
 * Creates the data-binding object for three layouts by looking up the id passed to getDataBinder
 * in a static table and switching on the stored kind. Each kind accepts only one exact view tag
 * and throws IllegalArgumentException for any other tag. The two generated-style branches collect
 * child views, build the binding, mark it fully dirty, store it on the root view and call
 * invalidateAll. The array overload, getLayoutId and convertBrIdToString only return null, 0, or
 * "_all" for id 0.
 */
package com.pritatec.faq;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindings;
import androidx.recyclerview.widget.RecyclerView;

import faq.databinding.FaqDetailBinding;
import faq.databinding.FaqFragmentBindingImpl;
import faq.databinding.FaqListBindingImpl;

import com.pritatec.core.ui.toolbar.ToolbarLayout;

import app.ui.common.BindingAdapters;

import runtime.HashCombiner;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the binding kind created for them.
    public static final SparseIntArray sparseIntArray = new SparseIntArray(3);

    static {
        // The values 1, 2 and 3 select the branches of getDataBinder; an id not put here reads
        // back as 0.
        sparseIntArray.put(2131558569, 1);
        sparseIntArray.put(2131558570, 2);
        sparseIntArray.put(2131558571, 3);
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.core.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.link.DataBinderMapperImpl());
        arrayList.add(new com.pritatec.theme.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        int i2 = sparseIntArray.get(i);
        // SparseIntArray.get gives 0 for an id not in the table, so unknown ids return null here
        // without looking at the view.
        if (i2 <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A missing tag is an error only for ids in the table, since the lookup above runs first.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (i2 == 1) {
            // The tag must match exactly: a view tagged layout/faq_fragment_0 under kind 1 yields
            // a FaqDetailBinding, while any other tag under that kind throws.
            if ("layout/faq_fragment_0".equals(tag)) {
                return new FaqDetailBinding(dataBindingComponent, view);
            }
            throw new IllegalArgumentException(HashCombiner.buildMessage(tag, "The tag for faq_fragment is invalid. Received: "));
        } else if (i2 == 2) {
            if ("layout/faq_item_0".equals(tag)) {
                // Passing 1 collects one view; index 0 of the result is cast to the TextView the
                // binding holds.
                Object[] bindings = ViewDataBindings.mapBindings(dataBindingComponent, view, 1, null, null);
                FaqFragmentBindingImpl faqFragmentBindingImpl = new FaqFragmentBindingImpl(dataBindingComponent, view, (TextView) bindings[0]);
                // -1 sets every bit of dirtyFlags, so the invalidateAll call below rebinds every
                // field.
                faqFragmentBindingImpl.dirtyFlags = -1;
                faqFragmentBindingImpl.titleView.setTag(null);
                view.setTag(R.id.dataBinding, faqFragmentBindingImpl);
                faqFragmentBindingImpl.invalidateAll();
                return faqFragmentBindingImpl;
            }
            throw new IllegalArgumentException(HashCombiner.buildMessage(tag, "The tag for faq_item is invalid. Received: "));
        } else if (i2 != 3) {
            return null;
        } else {
            if ("layout/faq_list_fragment_0".equals(tag)) {
                // Two views are collected using the sViewsWithIds table; index 1 is cast to the
                // RecyclerView and index 0 to the ToolbarLayout.
                Object[] bindings2 = ViewDataBindings.mapBindings(dataBindingComponent, view, 2, null, FaqListBindingImpl.sViewsWithIds);
                FaqListBindingImpl faqListBinding2 = new FaqListBindingImpl(dataBindingComponent, view, (RecyclerView) bindings2[1], (ToolbarLayout) bindings2[0]);
                faqListBinding2.dirtyFlags = -1;
                ViewDataBindings.ensureBindingComponentIsNotNull(faqListBinding2, BindingAdapters.class);
                faqListBinding2.toolbar.setTag(null);
                view.setTag(R.id.dataBinding, faqListBinding2);
                faqListBinding2.invalidateAll();
                return faqListBinding2;
            }
            throw new IllegalArgumentException(HashCombiner.buildMessage(tag, "The tag for faq_list_fragment is invalid. Received: "));
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // Always ends in null; it throws only when the array is non-empty, the id is in the table
        // and the first view has no tag.
        if (viewArr.length != 0 && sparseIntArray.get(i) > 0 && viewArr[0].getTag() == null) {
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
