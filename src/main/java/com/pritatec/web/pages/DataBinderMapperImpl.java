package com.pritatec.web.pages;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBindings;
import app.databinding3.ContainerBinding;
import com.finance.investing.pritatec.R;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The web pages module's mapper (the loans and overview mappers list it among their dependencies). The module
 * opens its pages in custom tabs (ui.tabs.CustomTabArgs); its one data-bound layout is the dialog that fetches a page's
 * token (custom_tab_dialog, app.databinding3.ContainerBinding).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(2);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new com.pritatec.core.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.custom_tab_dialog || !"layout/custom_tab_dialog_0".equals(view.getTag())) {
            return null;
        }
        // The root is the container; its layout tag is cleared as the binding takes the view.
        ContainerBinding binding = new ContainerBinding(component, view, (FrameLayout) view);
        view.setTag(null);
        ViewDataBindings.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/custom_tab_dialog_0".equals(tag) ? R.layout.custom_tab_dialog : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
