/*
 * Maps this module's layout resource ids to Android data binding objects built over
 * already-inflated views. A static table turns each of thirteen layout ids into a small local
 * number. getDataBinder switches on that number, checks the root view's tag against the tag
 * expected for that layout, and then builds the binding. Most branches collect child views with
 * ViewDataBindings.mapBindings, clear their tags, attach the binding to the root and call
 * invalidateAll. Ids not in the table yield null, and collectDependencies lists the mappers of
 * other modules.
 */
package com.pritatec.core.ui;

import app.binding.BiometryActivateBindingImpl;
import app.binding.BiometryDeclinedBindingImpl;
import app.binding.ButtonBinding;
import app.binding.FrameLayoutBindingImpl;
import app.binding.InputFormBinding;
import app.binding.InvestmentChartBinding;
import app.binding.OverviewButtonBinding;
import app.binding.PercentDiffShimmerBinding;
import app.binding.PinKeyboardBinding;
import app.binding.ProgressItemBinding;
import app.binding.SetupPinKeyboardBinding;
import app.binding.ShimmerCardBinding;
import app.binding.TransactionListBinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.pritatec.core.ui.button.PercentDiffView;
import com.pritatec.core.ui.chart.UntouchableRecyclerView;
import com.pritatec.core.ui.pincode.keyboard.PinKeyboardView;


import app.ui.common.BindingAdapters;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 so that none of them equals 0, which SparseIntArray.get returns for a
   * missing key; getDataBinder relies on this with its greater-than-zero check.
   */
  private static final int LAYOUT_BIOMETRYACTIVATEFRAGMENT = 1;

  private static final int LAYOUT_BIOMETRYDECLINEDFRAGMENT = 2;

  private static final int LAYOUT_CHARTINFOVIEW = 3;

  private static final int LAYOUT_CHARTVIEW = 4;

  private static final int LAYOUT_NEWSLETTERFRAGMENT = 5;

  private static final int LAYOUT_PAUSABLEPROGRESS = 6;

  private static final int LAYOUT_PINCODECONFIRMFRAGMENT = 7;

  private static final int LAYOUT_PINCODEENTERFRAGMENT = 8;

  private static final int LAYOUT_TEXTFIELDAMOUNTEXPANDABLEITEM = 9;

  private static final int LAYOUT_TEXTFIELDAMOUNTEXPANDABLESWITCHERITEM = 10;

  private static final int LAYOUT_TEXTFIELDAMOUNTITEM = 11;

  private static final int LAYOUT_TEXTFIELDPERCENTITEM = 12;

  private static final int LAYOUT_VIEWTEXTFIELDEXPANDABLE = 13;

  // Tag key under which a root view keeps its binding
  private static final int DATA_BINDING_TAG_ID = R.id.dataBinding;

  /**
   * Capacity 13 matches the thirteen entries put in the static block, so filling it needs no
   * resize.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Example: R.layout.chart_view is stored with value 4, so a lookup of that id selects the
    // LAYOUT_CHARTVIEW branch in both getDataBinder overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biometry_activate_fragment, LAYOUT_BIOMETRYACTIVATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biometry_declined_fragment, LAYOUT_BIOMETRYDECLINEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chart_info_view, LAYOUT_CHARTINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chart_view, LAYOUT_CHARTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_letter_fragment, LAYOUT_NEWSLETTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pausable_progress, LAYOUT_PAUSABLEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pincode_confirm_fragment, LAYOUT_PINCODECONFIRMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pincode_enter_fragment, LAYOUT_PINCODEENTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_field_amount_expandable_item, LAYOUT_TEXTFIELDAMOUNTEXPANDABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_field_amount_expandable_switcher_item, LAYOUT_TEXTFIELDAMOUNTEXPANDABLESWITCHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_field_amount_item, LAYOUT_TEXTFIELDAMOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_field_percent_item, LAYOUT_TEXTFIELDPERCENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_textfield_expandable, LAYOUT_VIEWTEXTFIELDEXPANDABLE);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The first entry is the data binding library's own base adapters mapper; the rest come from
    // other modules of the app.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pritatec.analytics.DataBinderMapperImpl());
    result.add(new com.pritatec.core.DataBinderMapperImpl());
    result.add(new com.pritatec.data.DataBinderMapperImpl());
    result.add(new com.pritatec.info.DataBinderMapperImpl());
    result.add(new com.pritatec.push.notifications.DataBinderMapperImpl());
    result.add(new com.pritatec.theme.DataBinderMapperImpl());
    result.add(new com.pritatec.ui.popup.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from outside this module reads back as 0 from the table, so the whole switch is
    // skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A missing tag fails here with a RuntimeException,
      // while a wrong tag fails later inside its own branch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BIOMETRYACTIVATEFRAGMENT: {
          // Only this exact string is accepted; any other tag ends in the IllegalArgumentException
          // below, which quotes the value received.
          if ("layout/biometry_activate_fragment_0".equals(tag)) {
            // The binding receives the root view as it is; this branch does no slot mapping, tag
            // clearing or dirty-flag setup itself.
            return new BiometryActivateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biometry_activate_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BIOMETRYDECLINEDFRAGMENT: {
          if ("layout/biometry_declined_fragment_0".equals(tag)) {
            return new BiometryDeclinedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biometry_declined_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARTINFOVIEW: {
          if ("layout/chart_info_view_0".equals(tag)) {
            // Six slots are requested. Slot 0 is the root ConstraintLayout, which is used only to
            // clear its tag and is not passed to the binding.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 6, null, null);
            TextView textView = (TextView) bindings[1];
            ShimmerLayout shimmerLayout = (ShimmerLayout) bindings[4];
            PercentDiffView percentDiffView = (PercentDiffView) bindings[3];
            TextView valueTextView = (TextView) bindings[2];
            ShimmerLayout valueShimmerLayout = (ShimmerLayout) bindings[5];
            // Arguments follow constructor order, not slot order: slot 4 comes second and slot 2
            // fourth. Changing the casts above without matching slots would pass the wrong view or
            // throw ClassCastException.
            PercentDiffShimmerBinding binding = new PercentDiffShimmerBinding(component, view, textView,
                shimmerLayout, percentDiffView, valueTextView, valueShimmerLayout);
            // -1L sets all 64 bits, marking every bound expression dirty so the invalidateAll call
            // below rebinds all of them on the first pass.
            binding.setMDirtyFlags(-1L);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, BindingAdapters.class);
            // The child tags are cleared once mapBindings has used them to find the views, so that
            // no leftover layout tag stays on a bound view.
            binding.date.setTag(null);
            binding.dateLoading.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.diffRaw.setTag(null);
            binding.value.setTag(null);
            binding.valueLoading.setTag(null);
            // This branch and the percent item branch register the binding on the root through
            // setRootTag; the other mapped branches store it under DATA_BINDING_TAG_ID directly.
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for chart_info_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARTVIEW: {
          if ("layout/chart_view_0".equals(tag)) {
            // Fifteen slots. sViewsWithIds supplies the views found by id instead of by tag, so
            // its entries must agree with the slot indices cast below.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 15, null,
                InvestmentChartBinding.sViewsWithIds);
            // Slot 9 is the first constructor argument and slot 0, the container, comes near the
            // end. Each cast must keep the type the layout places at that slot.
            RecyclerView chartRecyclerView = (RecyclerView) bindings[9];
            TextView titleText = (TextView) bindings[13];
            View selectionView = (View) bindings[12];
            View markerView = (View) bindings[14];
            View bottomLine = (View) bindings[3];
            View middleLine = (View) bindings[2];
            View topLine = (View) bindings[1];
            TextView firstLabel = (TextView) bindings[4];
            TextView fourthLabel = (TextView) bindings[7];
            TextView thirdLabel = (TextView) bindings[6];
            TextView secondLabel = (TextView) bindings[5];
            TextView fifthLabel = (TextView) bindings[8];
            ConstraintLayout chartContainer = (ConstraintLayout) bindings[0];
            UntouchableRecyclerView axisRecyclerView = (UntouchableRecyclerView) bindings[11];
            ProgressBar progressBar = (ProgressBar) bindings[10];
            InvestmentChartBinding binding = new InvestmentChartBinding(component, view, chartRecyclerView,
                titleText, selectionView, bottomLine, middleLine, topLine, firstLabel, fourthLabel, thirdLabel,
                secondLabel, fifthLabel, chartContainer, axisRecyclerView, progressBar);
            // This binding type takes the all-ones dirty mask through a direct field write instead
            // of a setter.
            binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, BindingAdapters.class);
            chartRecyclerView.setTag(null);
            titleText.setTag(null);
            selectionView.setTag(null);
            bottomLine.setTag(null);
            middleLine.setTag(null);
            topLine.setTag(null);
            firstLabel.setTag(null);
            fourthLabel.setTag(null);
            thirdLabel.setTag(null);
            secondLabel.setTag(null);
            fifthLabel.setTag(null);
            chartContainer.setTag(null);
            axisRecyclerView.setTag(null);
            progressBar.setTag(null);
            // Stores the binding on the root under the R.id.dataBinding key, so later code can
            // fetch it from the view with that same key.
            view.setTag(DATA_BINDING_TAG_ID, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for chart_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSLETTERFRAGMENT: {
          if ("layout/news_letter_fragment_0".equals(tag)) {
            return new OverviewButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for news_letter_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAUSABLEPROGRESS: {
          if ("layout/pausable_progress_0".equals(tag)) {
            // Four slots, with FrameLayoutBindingImpl.idIndexMap mapping ids to slots. Unlike most
            // branches, this one does not call ensureBindingComponentIsNotNull.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 4, null,
                FrameLayoutBindingImpl.idIndexMap);
            View backgroundView = (View) bindings[1];
            FrameLayout progressContainer = (FrameLayout) bindings[0];
            View progressView = (View) bindings[2];
            View overlayView = (View) bindings[3];
            FrameLayoutBindingImpl binding = new FrameLayoutBindingImpl(component, view, progressContainer,
                progressView, overlayView);
            // This binding's dirty mask field is named dirtyFlags, unlike the mDirtyFlags used by
            // the other bindings here.
            binding.dirtyFlags = -1L;
            progressContainer.setTag(null);
            view.setTag(DATA_BINDING_TAG_ID, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for pausable_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_PINCODECONFIRMFRAGMENT: {
          if ("layout/pincode_confirm_fragment_0".equals(tag)) {
            // Same four-slot layout as the enter-PIN branch below, but located through
            // PinKeyboardBinding's own id table.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 4, null,
                PinKeyboardBinding.sViewsWithIds);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            PinKeyboardView pinKeyboard = (PinKeyboardView) bindings[1];
            TextView subtitleText = (TextView) bindings[3];
            TextView titleText = (TextView) bindings[2];
            // Only slots 0 and 1 are handed to the binding, and only those two views have their
            // tags cleared below.
            PinKeyboardBinding binding = new PinKeyboardBinding(component, view, rootLayout, pinKeyboard);
            binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, BindingAdapters.class);
            rootLayout.setTag(null);
            pinKeyboard.setTag(null);
            view.setTag(DATA_BINDING_TAG_ID, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for pincode_confirm_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PINCODEENTERFRAGMENT: {
          if ("layout/pincode_enter_fragment_0".equals(tag)) {
            // Uses SetupPinKeyboardBinding.sViewsWithIds. If the two PIN layouts diverge, each
            // branch keeps its own slot numbering.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 4, null,
                SetupPinKeyboardBinding.sViewsWithIds);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            PinKeyboardView pinKeyboard = (PinKeyboardView) bindings[1];
            TextView subtitleText = (TextView) bindings[3];
            TextView titleText = (TextView) bindings[2];
            SetupPinKeyboardBinding binding = new SetupPinKeyboardBinding(component, view, rootLayout, pinKeyboard);
            binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, BindingAdapters.class);
            rootLayout.setTag(null);
            pinKeyboard.setTag(null);
            view.setTag(DATA_BINDING_TAG_ID, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for pincode_enter_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTFIELDAMOUNTEXPANDABLEITEM: {
          if ("layout/text_field_amount_expandable_item_0".equals(tag)) {
            // A single slot is requested, and its element 0 is cast straight to the RecyclerView
            // the binding wraps.
            RecyclerView recyclerView = (RecyclerView) ViewDataBindings.mapBindings(component, view, 1, null, null)[0];
            TransactionListBinding binding = new TransactionListBinding(component, view, recyclerView);
            binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, BindingAdapters.class);
            binding.recyclerView.setTag(null);
            view.setTag(DATA_BINDING_TAG_ID, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for text_field_amount_expandable_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTFIELDAMOUNTEXPANDABLESWITCHERITEM: {
          if ("layout/text_field_amount_expandable_switcher_item_0".equals(tag)) {
            // Same one-slot pattern as the previous branch, with slot 0 cast to Button.
            Button button = (Button) ViewDataBindings.mapBindings(component, view, 1, null, null)[0];
            ButtonBinding binding = new ButtonBinding(component, view, button);
            binding.setMDirtyFlags(-1L);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, BindingAdapters.class);
            button.setTag(null);
            view.setTag(DATA_BINDING_TAG_ID, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for text_field_amount_expandable_switcher_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTFIELDAMOUNTITEM: {
          if ("layout/text_field_amount_item_0".equals(tag)) {
            // Seven slots. The constructor takes them in the order 0, 1, 3, 5, 2, 4, 6, which
            // pairs each amount text with the shimmer that follows it.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 7, null, null);
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            TextView titleText = (TextView) bindings[1];
            TextView amountText = (TextView) bindings[3];
            ShimmerLayout amountShimmer = (ShimmerLayout) bindings[5];
            TextView subtitleText = (TextView) bindings[2];
            TextView secondaryAmountText = (TextView) bindings[4];
            ShimmerLayout secondaryAmountShimmer = (ShimmerLayout) bindings[6];
            ShimmerCardBinding binding = new ShimmerCardBinding(component, view, container, titleText, amountText,
                amountShimmer, subtitleText, secondaryAmountText, secondaryAmountShimmer);
            binding.setMDirtyFlags(-1L);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, BindingAdapters.class);
            container.setTag(null);
            titleText.setTag(null);
            amountText.setTag(null);
            amountShimmer.setTag(null);
            subtitleText.setTag(null);
            secondaryAmountText.setTag(null);
            secondaryAmountShimmer.setTag(null);
            view.setTag(DATA_BINDING_TAG_ID, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for text_field_amount_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTFIELDPERCENTITEM: {
          if ("layout/text_field_percent_item_0".equals(tag)) {
            // Four slots. Slot 0, the root ConstraintLayout, is only tag-cleared, and the other
            // three go to the constructor in the order 2, 3, 1.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 4, null, null);
            TextView percentText = (TextView) bindings[2];
            ProgressBar progressBar = (ProgressBar) bindings[3];
            TextView titleText = (TextView) bindings[1];
            ProgressItemBinding binding = new ProgressItemBinding(component, view, percentText, progressBar, titleText);
            binding.setMDirtyFlags(-1L);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, BindingAdapters.class);
            ((ConstraintLayout) bindings[0]).setTag(null);
            percentText.setTag(null);
            progressBar.setTag(null);
            titleText.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for text_field_percent_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTEXTFIELDEXPANDABLE: {
          if ("layout/view_textfield_expandable_0".equals(tag)) {
            // The single view is wrapped in a one-element array, so this layout is built by the
            // same constructor as in the multi-view overload.
            return new InputFormBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_textfield_expandable is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read, which would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view overload; unknown ids give 0 and fall through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag decides the layout; tags on the remaining views are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only view_textfield_expandable is handled for view arrays. Any other layout in the table
      // leaves the switch without a match and returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWTEXTFIELDEXPANDABLE: {
          if ("layout/view_textfield_expandable_0".equals(tag)) {
            return new InputFormBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_textfield_expandable is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

    /**
     * Returning 0 matches the value the lookup table gives for unknown ids, so every tag passed
     * here comes back unmatched.
     */
    @Override
    public int getLayoutId(String tag) {
        // No tag table is kept: views bound by tag are not looked up here.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0, the catch-all property id, has a name here; every other id gives null.
        return localId == 0 ? "_all" : null;
    }
}
