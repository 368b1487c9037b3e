/*
 * Data-binding mapper for this module that registers no layouts of its own: layoutIds is created
 * empty and nothing adds to it. Lookups by layout id therefore find 0, and both getDataBinder
 * methods return null. collectDependencies lists the four other mappers this one depends on.
 */
package com.pritatec.link;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
   public static final SparseIntArray layoutIds;

   static {
      SparseIntArray ids = new SparseIntArray(0);
      layoutIds = ids;
   }

   public List<DataBinderMapper> collectDependencies() {
      ArrayList dependencies = new ArrayList(4);
      dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      dependencies.add(new com.pritatec.core.DataBinderMapperImpl());
      dependencies.add(new com.pritatec.docs.DataBinderMapperImpl());
      dependencies.add(new com.pritatec.theme.DataBinderMapperImpl());
      return dependencies;
   }

   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      int bindingId = layoutIds.get(layoutId);
      // The exception is reached only for a registered id whose view has no tag; with the empty
      // table the result is null.
      if (bindingId <= 0 || view.getTag() != null) {
         return null;
      } else {
         throw new RuntimeException("view must have a tag");
      }
   }

   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // Only the first view's tag is checked, and even a tagged first view yields null.
      if (views.length != 0 && layoutIds.get(layoutId) > 0) {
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
