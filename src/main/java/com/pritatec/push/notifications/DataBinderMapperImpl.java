/*
 * Builds the data bindings for this module's two layouts and names, through collectDependencies,
 * the mappers that cover other modules. layoutIds maps a layout resource id to local index 1 or 2.
 * getDataBinder(View) switches on that index, requires the root's tag to match the layout's "_0"
 * tag, fills an array of child views with ViewDataBindings.mapBindings, builds the binding from
 * that array and marks it fully dirty before invalidateAll. An id not in the table returns null, a
 * missing tag throws RuntimeException, and any other tag throws IllegalArgumentException.
 */
package com.pritatec.push.notifications;

import app.push.databinding.NotificationsSettingsFragmentBinding;
import databinding.NotificationsSettingsItemBinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindings;


import com.google.android.material.switchmaterial.SwitchMaterial;
import com.pritatec.core.ui.content.GeneralContentView;
import com.pritatec.core.ui.toolbar.ToolbarLayout;

import app.ui.common.AppUiHelpers;
import app.ui.common.OfferComposablesKt;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Capacity 2 for the two entries put in the static block. A result of 0, the default for absent
   * keys, means the id is not one of this module's layouts.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(2131558699, 1);
    layoutIds.put(2131558700, 2);
  }

  @Override
  public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pritatec.analytics.DataBinderMapperImpl());
    result.add(new com.pritatec.braze.DataBinderMapperImpl());
    result.add(new com.pritatec.config.remote.DataBinderMapperImpl());
    result.add(new com.pritatec.core.DataBinderMapperImpl());
    result.add(new com.pritatec.data.DataBinderMapperImpl());
    result.add(new com.pritatec.theme.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // 0 when layoutId is absent from layoutIds, which skips the switch and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only this exact tag is accepted; any other tag on this layout reaches the
          // IllegalArgumentException below.
          if("layout/notifications_settings_fragment_0".equals(tag)) {
            // Binding is built in place: map child views, clear their tags, then tag the root.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 2, null, null);
            // The constructor takes the content view from slot 1 and the toolbar from slot 0 of
            // the two-slot array filled by mapBindings.
            NotificationsSettingsFragmentBinding binding = new NotificationsSettingsFragmentBinding(component, view,
                (GeneralContentView) bindings[1], (ToolbarLayout) bindings[0]);
            // -1L sets every dirty bit, so all binding expressions count as changed.
            binding.dirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, AppUiHelpers.class);
            binding.contentView.setTag(null);
            binding.toolbarLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          // The message is built by HashCombiner.appendValue from the received tag and a fixed
          // prefix.
          throw new IllegalArgumentException(runtime.HashCombiner.appendValue(tag,"The tag for notifications_settings_fragment is invalid. Received: "));
        }
        case  2: {
          if("layout/notifications_settings_item_0".equals(tag)) {
            // Five slots: slot 0 is the ConstraintLayout whose tag is cleared below, and slots 1
            // to 4 are passed to the binding's constructor.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 5, null, null);
            NotificationsSettingsItemBinding binding = new NotificationsSettingsItemBinding(component, view,
                (TextView) bindings[4], (ProgressBar) bindings[3], (TextView) bindings[1],
                (SwitchMaterial) bindings[2]);
            binding.dirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, OfferComposablesKt.class);
            // Each mapped view's tag is cleared after mapBindings has read it.
            binding.descriptionText.setTag(null);
            binding.loadingProgress.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.titleText.setTag(null);
            binding.toggleSwitch.setTag(null);
            // Unlike case 1, the root is tagged through setRootTag, not a direct setTag with
            // R.id.dataBinding.
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(runtime.HashCombiner.appendValue(tag,"The tag for notifications_settings_item is invalid. Received: "));
        }
      }
    }
    // Reached for ids not in layoutIds; no binding is built here for them.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if (views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and null is returned even for ids in layoutIds.
    if (layoutIds.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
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
        // Id 0 maps to "_all"; every other id gives null.
        return localId == 0 ? "_all" : null;
    }
}
