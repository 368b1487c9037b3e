/*
 * Turns the notification layouts into their data binding objects. A layout resource id becomes a
 * small case number through layoutIdToCode. The root view's tag is then checked against the
 * expected "layout/<name>_0" string, and the matching binding is built from the views that
 * mapBindings collects. Ids missing from the table return null, so the mappers returned by
 * collectDependencies can answer for them instead. Each building case follows one order: map the
 * views, create the binding, set the dirty flags, check the component, clear the view tags, tag
 * the root, then invalidate.
 */
package com.pritatec.notifications;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindings;

import com.pritatec.core.ui.expandable.ExpandableLayout;

import app.ui.common.OfferComposablesKt;

import java.util.ArrayList;
import java.util.List;

import ui.notifications.AmlViewBindingImpl;
import ui.notifications.NotificationActionBinding;
import ui.notifications.PlaceholderBinding;
import ui.notifications.NotificationBannerBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local case numbers used below
  public static final SparseIntArray layoutIdToCode = new SparseIntArray(4);

  static {
    // Case numbers start at 1 because 0 is what SparseIntArray.get returns for a key that was
    // never put, so 0 can't stand for a real layout.
    layoutIdToCode.put(R.layout.notification_aml_view, 1);

    layoutIdToCode.put(R.layout.notification_campaign_item, 2);

    layoutIdToCode.put(R.layout.notification_notice_item, 3);

    layoutIdToCode.put(R.layout.notification_verify_email_item, 4);
  }

  /**
   * Returns the mappers of the four modules this one builds on, so layouts this class answers with
   * null can be tried against them; a fresh list of new instances is made on each call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pritatec.core.DataBinderMapperImpl());
    result.add(new com.pritatec.data.DataBinderMapperImpl());
    result.add(new com.pritatec.theme.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null for unknown layouts; for known ones, an untagged root throws RuntimeException and
   * a mismatched tag throws IllegalArgumentException, so a view from another layout file never
   * gets this binding class.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.notification_campaign_item yields 2 and picks the campaign case; any
    // other id yields 0 and drops to the final return null.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/notification_aml_view_0".equals(tag)) {
            // The single root is wrapped in a one-element array, so this layout uses the same
            // constructor as the View[] overload.
            return new AmlViewBindingImpl(bindingComponent, new View[] {view});
          }
          throw new IllegalArgumentException("The tag for notification_aml_view is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/notification_campaign_item_0".equals(tag)) {
            // mapBindings fills 5 slots from the root's view tree; slot 0 is the ConstraintLayout
            // container, and each cast below must match the slot its view was placed in, or a
            // ClassCastException follows.
            Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 5, null, null);
            ImageButton imageButton = (ImageButton) bindings[3];
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            ImageView imageView = (ImageView) bindings[1];
            TextView bodyText = (TextView) bindings[4];
            TextView titleText = (TextView) bindings[2];
            PlaceholderBinding binding = new PlaceholderBinding(bindingComponent, view,
                imageButton, container, imageView, bodyText, titleText);
            // Mark every binding as dirty so the first pass binds all views
            binding.setDirtyFlags(-1L);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, OfferComposablesKt.class);
            // Once the views are captured, their tags have done their job of placing the views
            // into slots, so they are cleared.
            imageButton.setTag(null);
            container.setTag(null);
            imageView.setTag(null);
            bodyText.setTag(null);
            titleText.setTag(null);
            // Storing the binding under R.id.dataBinding on the root lets a later lookup from that
            // view return this same instance rather than build a new one.
            view.setTag(R.id.dataBinding, binding);
            // This runs last, after every view is captured and the root is tagged, so the full
            // rebind it requests sees a complete binding.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for notification_campaign_item is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/notification_notice_item_0".equals(tag)) {
            // Unlike the campaign case, this passes the NotificationActionBinding.viewsWithIds
            // table and asks for 10 slots, so indexes 0 through 9 are read below.
            Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 10, null,
                NotificationActionBinding.viewsWithIds);
            View divider = (View) bindings[7];
            ImageButton expandButton = (ImageButton) bindings[6];
            TextView titleText = (TextView) bindings[1];
            Button tertiaryButton = (Button) bindings[4];
            LinearLayout expandedContent = (LinearLayout) bindings[9];
            ExpandableLayout expandableLayout = (ExpandableLayout) bindings[8];
            TextView bodyText = (TextView) bindings[5];
            Button primaryButton = (Button) bindings[2];
            Button secondaryButton = (Button) bindings[3];
            // Constructor arguments follow the binding's own order, not slot order: divider from
            // slot 7 comes first and secondaryButton from slot 3 comes last.
            NotificationActionBinding binding = new NotificationActionBinding(bindingComponent, view, divider,
                expandButton, titleText, tertiaryButton, expandableLayout, bodyText, primaryButton,
                secondaryButton);
            binding.setDirtyFlags(-1L);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, OfferComposablesKt.class);
            binding.expandButton.setTag(null);
            binding.titleText.setTag(null);
            binding.tertiaryButton.setTag(null);
            ((FrameLayout) bindings[0]).setTag(null);
            binding.bodyText.setTag(null);
            binding.primaryButton.setTag(null);
            binding.secondaryButton.setTag(null);
            // The root is tagged through ViewDataBindings.setRootTag here, where the campaign case
            // sets R.id.dataBinding directly.
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for notification_notice_item is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/notification_verify_email_item_0".equals(tag)) {
            // Eight slots, indexes 0 to 7: the same expandable layout as the notice item, but with
            // a single actionButton in slot 2.
            Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 8, null,
                NotificationBannerBinding.viewsWithIds);
            View divider = (View) bindings[5];
            ImageButton expandButton = (ImageButton) bindings[4];
            TextView titleText = (TextView) bindings[1];
            LinearLayout expandedContent = (LinearLayout) bindings[7];
            ExpandableLayout expandableLayout = (ExpandableLayout) bindings[6];
            TextView bodyText = (TextView) bindings[3];
            Button actionButton = (Button) bindings[2];
            NotificationBannerBinding binding = new NotificationBannerBinding(bindingComponent,
                view, divider, expandButton, titleText, expandableLayout, bodyText, actionButton);
            binding.setDirtyFlags(-1L);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, OfferComposablesKt.class);
            binding.expandButton.setTag(null);
            binding.titleText.setTag(null);
            ((FrameLayout) bindings[0]).setTag(null);
            binding.bodyText.setTag(null);
            binding.actionButton.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for notification_verify_email_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id missing from layoutIdToCode, including ids that belong to the
    // dependency mappers.
    return null;
  }

  /**
   * Serves layouts with several root views. The tag is read only from views[0], and only
   * notification_aml_view has a case, so the other three known layouts return null here.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array has no first view to read a tag from, so it returns null before any lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/notification_aml_view_0".equals(tag)) {
            return new AmlViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for notification_aml_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

    @Override
    public int getLayoutId(String tag) {
        // No tag table is kept: views bound by tag are not looked up here.
        return 0;
    }

    /**
     * Only id 0 has a name, "_all", which data binding uses for every property at once; any other
     * id returns null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
