/*
 * Lets the data-binding framework create binding objects for two layouts, the request-code and
 * validate-code fragments, and lists the other module mappers it depends on. A layout resource id
 * is first turned into a small local index through layoutIdLookup, which the static block fills
 * once. The single-view getDataBinder then checks the root view's tag against the expected layout
 * tag before it constructs the binding. Layouts not in the table, and every multi-view request,
 * yield null so the framework can ask another mapper.
 */
package com.pritatec.sms;

import app.sms.binding.FragmentRequestCodeBinding;
import app.sms.binding.ValidateCodeFragmentBindingImpl;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the local binder indices below
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(2);

    /**
     * Local indices start at 1 because a lookup miss returns 0, which getDataBinder treats as a
     * layout this mapper does not handle.
     */
    private static final int LAYOUT_REQUESTCODEFRAGMENT = 1;

    private static final int LAYOUT_VALIDATECODEFRAGMENT = 2;

    static {
        // Runs at class load, so the table is ready before any getDataBinder call; the capacity 2
        // given above matches these two entries.
        layoutIdLookup.put(com.pritatec.sms.R.layout.request_code_fragment, LAYOUT_REQUESTCODEFRAGMENT);
        layoutIdLookup.put(com.pritatec.sms.R.layout.validate_code_fragment, LAYOUT_VALIDATECODEFRAGMENT);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.finance.locale.DataBinderMapperImpl());
        result.add(new com.pritatec.analytics.DataBinderMapperImpl());
        result.add(new com.pritatec.core.DataBinderMapperImpl());
        result.add(new com.pritatec.core.ui.DataBinderMapperImpl());
        result.add(new com.pritatec.countries.DataBinderMapperImpl());
        result.add(new com.pritatec.data.DataBinderMapperImpl());
        result.add(new com.pritatec.faq.DataBinderMapperImpl());
        result.add(new com.pritatec.theme.DataBinderMapperImpl());
        result.add(new com.pritatec.ui.popup.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, request_code_fragment's id gives 1 and reaches the first case, while an
        // unknown id gives 0 and falls through to return null.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_REQUESTCODEFRAGMENT: {
                    // The tag must equal this exact string; any other tag throws rather than
                    // binding the view with the wrong class.
                    if ("layout/request_code_fragment_0".equals(tag)) {
                        return new FragmentRequestCodeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for request_code_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_VALIDATECODEFRAGMENT: {
                    if ("layout/validate_code_fragment_0".equals(tag)) {
                        return new ValidateCodeFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for validate_code_fragment is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is no case here, so a mapped layout with a tagged first view still returns
            // null; a null tag still throws first.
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
        return localId == 0 ? "_all" : null;
    }
}
