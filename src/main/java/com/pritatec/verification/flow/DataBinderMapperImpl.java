/*
 * Resolves data bindings for this module's layouts. The static layoutIds table maps the upload
 * layout's resource id to a local constant. getDataBinder checks an incoming id against that
 * table, then checks the root view's tag before building WebViewDataBindingImpl.
 * collectDependencies lists six further mappers, while getLayoutId and the multi-view overload
 * resolve nothing themselves.
 */
package com.pritatec.verification.flow;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.ui.databinding2.WebViewDataBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The verification flow module's mapper (the money and overview mappers list it among their dependencies). Its
 * one data-bound layout is the document upload page, upload_documents_web_fragment (UploadDocumentsWebFragment);
 * any other layout id gives null, as in the other module mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Nonzero on purpose, because SparseIntArray.get returns 0 for an unregistered id, so 1 can
     * never be confused with a miss.
     */
    private static final int LAYOUT_UPLOADDOCUMENTSWEBFRAGMENT = 1;

    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(app.R.layout.upload_documents_web_fragment, LAYOUT_UPLOADDOCUMENTSWEBFRAGMENT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(6);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new com.pritatec.core.DataBinderMapperImpl());
        dependencies.add(new com.pritatec.core.ui.DataBinderMapperImpl());
        dependencies.add(new com.pritatec.data.DataBinderMapperImpl());
        dependencies.add(new com.pritatec.theme.DataBinderMapperImpl());
        dependencies.add(new com.pritatec.ui.popup.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unregistered id reads back as 0, which fails this test and gives null before the
        // view's tag is looked at.
        if (layoutIds.get(layoutId) != LAYOUT_UPLOADDOCUMENTSWEBFRAGMENT) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Only this exact tag builds the binding, and any other non-null tag throws below rather
        // than returning null.
        if ("layout/upload_documents_web_fragment_0".equals(tag)) {
            return new WebViewDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upload_documents_web_fragment is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // With a registered id and at least one view, only a missing tag on the first view throws.
        // Every case that passes returns null.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for every tag, so no tag resolves to a layout through this mapper.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name, the same _all that BR defines.
        return localId == 0 ? "_all" : null;
    }
}
