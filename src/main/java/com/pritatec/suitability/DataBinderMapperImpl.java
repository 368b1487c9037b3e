/*
 * Builds data binding objects for this module's layouts. A static SparseIntArray maps each
 * R.layout id to a private constant from 1 to 21. getDataBinder looks up that constant, checks
 * that the root view's tag is the exact string expected for the layout, and then builds and
 * returns the binding, throwing when the tag is missing or different. collectDependencies lists
 * nine mappers from other packages, which supply bindings this class does not know. The View[]
 * overload, getLayoutId and convertBrIdToString do little work here: they return null, 0, or a
 * name only for id 0.
 */
package com.pritatec.suitability;

import app.databinding2.ItemStatusBinding;
import app.databinding2.DetailBinding;
import app.databinding2.SuitabilityStepBinding;
import app.databinding2.WebPageBinding;
import app.databinding2.WebViewErrorBinding;
import app.databinding2.InnerViewBinding;
import app.databinding2.SuitabilityGroupBinding;
import app.databinding2.SuitabilityGroupItemBinding;
import app.databinding2.SimpleBinding;
import app.databinding2.SuitabilityGroupReviewBinding;
import app.databinding2.SuitabilityStepItemBinding;
import app.databinding2.SuitabilityListToolbarBinding;
import app.databinding2.SuitabilityOptionItemBinding;
import app.databinding2.SuitabilityCheckboxOptionBinding;
import app.databinding2.SuitabilityAnswerOptionBinding;
import app.databinding2.SuitabilityWarningBinding;
import app.databinding2.SuitabilityInputOptionBinding;
import app.databinding2.SingleTextBinding;
import app.databinding2.SuitabilityResultBinding;
import app.databinding2.SummaryBinding;
import app.databinding2.SuitabilityContentBinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pritatec.core.ui.button.PreloaderButton;
import com.pritatec.core.ui.toolbar.ToolbarLayout;

import app.ui.binding.ViewBindingAdapters;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state; every method reads only its arguments and the static lookup table, so
 * instances are interchangeable.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Returns a new list on each call, holding nine newly created mappers from other packages. No
   * mapper is shared between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 9 equals the number of add calls below, so the list never grows
    // while being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pritatec.analytics.DataBinderMapperImpl());
    result.add(new com.pritatec.core.DataBinderMapperImpl());
    result.add(new com.pritatec.data.DataBinderMapperImpl());
    result.add(new com.pritatec.data.changes.DataBinderMapperImpl());
    result.add(new com.pritatec.faq.DataBinderMapperImpl());
    result.add(new com.pritatec.info.DataBinderMapperImpl());
    result.add(new com.pritatec.theme.DataBinderMapperImpl());
    result.add(new com.pritatec.ui.popup.DataBinderMapperImpl());
    return result;
  }

  /**
   * The constants start at 1 because SparseIntArray.get returns 0 for a key it does not hold; 0
   * therefore always means "not a layout of this module", and the checks against > 0 depend on no
   * real layout using it.
   */
  private static final int LAYOUT_SUITABILITYFAQITEM = 1;
  private static final int LAYOUT_SUITABILITYFRAGMENT = 2;
  private static final int LAYOUT_SUITABILITYGROUPFRAGMENT = 3;
  private static final int LAYOUT_SUITABILITYGROUPITEM = 4;
  private static final int LAYOUT_SUITABILITYGROUPLOADINGITEM = 5;
  private static final int LAYOUT_SUITABILITYGROUPREVIEWFRAGMENT = 6;
  private static final int LAYOUT_SUITABILITYGROUPREVIEWITEM = 7;
  private static final int LAYOUT_SUITABILITYMULTIPLECHOICEFRAGMENT = 8;
  private static final int LAYOUT_SUITABILITYMULTIPLECHOICEITEM = 9;
  private static final int LAYOUT_SUITABILITYOPTIONCHECKBOXITEM = 10;
  private static final int LAYOUT_SUITABILITYOPTIONCHECKMARKITEM = 11;
  private static final int LAYOUT_SUITABILITYOPTIONCHOICEITEM = 12;
  private static final int LAYOUT_SUITABILITYOPTIONOTHERITEM = 13;
  private static final int LAYOUT_SUITABILITYRESULTFOOTERITEM = 14;
  private static final int LAYOUT_SUITABILITYRESULTFRAGMENT = 15;
  private static final int LAYOUT_SUITABILITYRESULTHEADERITEM = 16;
  private static final int LAYOUT_SUITABILITYRESULTSTRATEGYITEM = 17;
  private static final int LAYOUT_SUITABILITYRESULTWHYNOTAVAILABLEITEM = 18;
  private static final int LAYOUT_SUITABILITYSTEPFRAGMENT = 19;
  private static final int LAYOUT_SUITABILITYWEBACTIVITY = 20;
  private static final int LAYOUT_SUITABILITYWEBFRAGMENT = 21;

  /**
   * Filled once by the static initializer before any method of the class can run. The capacity of
   * 21 equals the number of put calls; adding a layout means adding a constant, a put here, and a
   * case in the switch.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Keys are resource ids taken from R and values are the local constants above; getDataBinder
    // switches on the values, never on the raw ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suitability_faq_item, LAYOUT_SUITABILITYFAQITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suitability_fragment, LAYOUT_SUITABILITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suitability_group_fragment, LAYOUT_SUITABILITYGROUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suitability_group_item, LAYOUT_SUITABILITYGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suitability_group_loading_item, LAYOUT_SUITABILITYGROUPLOADINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suitability_group_review_fragment, LAYOUT_SUITABILITYGROUPREVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suitability_group_review_item, LAYOUT_SUITABILITYGROUPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suitability_multiple_choice_fragment, LAYOUT_SUITABILITYMULTIPLECHOICEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suitability_multiple_choice_item, LAYOUT_SUITABILITYMULTIPLECHOICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suitability_option_checkbox_item, LAYOUT_SUITABILITYOPTIONCHECKBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suitability_option_checkmark_item, LAYOUT_SUITABILITYOPTIONCHECKMARKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suitability_option_choice_item, LAYOUT_SUITABILITYOPTIONCHOICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suitability_option_other_item, LAYOUT_SUITABILITYOPTIONOTHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suitability_result_footer_item, LAYOUT_SUITABILITYRESULTFOOTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suitability_result_fragment, LAYOUT_SUITABILITYRESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suitability_result_header_item, LAYOUT_SUITABILITYRESULTHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suitability_result_strategy_item, LAYOUT_SUITABILITYRESULTSTRATEGYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suitability_result_why_not_available_item, LAYOUT_SUITABILITYRESULTWHYNOTAVAILABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suitability_step_fragment, LAYOUT_SUITABILITYSTEPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suitability_web_activity, LAYOUT_SUITABILITYWEBACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suitability_web_fragment, LAYOUT_SUITABILITYWEBFRAGMENT);
  }

  /**
   * Returns a new binding for one root view, or null when layoutId is not in the lookup table. For
   * a known layout, the root must carry a non-null tag equal to "layout/<layout name>_0".
   * Otherwise a RuntimeException or IllegalArgumentException is thrown, and no binding is built.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id from another module, get finds no key and yields 0. The if below is then
    // skipped and the method returns null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and compared against a string literal in each case. A known layout
      // with no tag fails here, before any case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws. Because the table holds only the values 1
      // to 21 and each of them has a case, no known layout can fall through to the final return
      // null.
      switch(localizedLayoutId) {
        case  LAYOUT_SUITABILITYFAQITEM: {
          // Calling equals on the literal means a tag that is not a String, or a different string
          // such as "layout/suitability_faq_item_1", simply fails the test and reaches the
          // IllegalArgumentException below, instead of failing on a cast.
          if("layout/suitability_faq_item_0".equals(tag)) {
            // With a count of 3, the array has indices 0 to 2. Index 0 is cast as the
            // ConstraintLayout root further down, and only index 1 is passed to the
            // InnerViewBinding constructor.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 3, null, InnerViewBinding.viewIdMap);
            View childView1 = (View) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            InnerViewBinding binding = new InnerViewBinding(component, view, childView1);
            // -1L has all 64 bits set, so every flag starts out dirty. The binding is linked to
            // the root before invalidateAll is called, so the first refresh runs on a fully
            // attached binding.
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // setRootTag plays the same role for this layout as the explicit
            // view.setTag(R.id.dataBinding, binding) used in the fragment cases below.
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for suitability_faq_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUITABILITYFRAGMENT: {
          if("layout/suitability_fragment_0".equals(tag)) {
            // The SuitabilityContentBinding constructor receives only the component and the root.
            // Nothing here maps views, clears tags or invalidates for this layout, and the same
            // holds for the other cases that return a constructor call directly.
            return new SuitabilityContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for suitability_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SUITABILITYGROUPFRAGMENT: {
          if("layout/suitability_group_fragment_0".equals(tag)) {
            // A count of 6 gives indices 0 to 5. The constructor takes them in the order 3, 2, 1,
            // 4 (button, text, progress bar, pager), so the array index and the parameter position
            // differ for each view.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 6, null, SuitabilityGroupBinding.Companion.getViewIdMap());
            View childView5 = (View) bindings[5];
            PreloaderButton button = (PreloaderButton) bindings[3];
            TextView textView2 = (TextView) bindings[2];
            ProgressBar progressBar = (ProgressBar) bindings[1];
            ViewPager2 viewPager = (ViewPager2) bindings[4];
            SuitabilityGroupBinding binding = new SuitabilityGroupBinding(component, view, button, textView2, progressBar, viewPager);
            // This case does not preset dirtyFlags before the component check, unlike the faq and
            // loading cases above. The check against ViewBindingAdapters runs before any tag is
            // cleared or the root is linked.
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            button.setTag(null);
            textView2.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            progressBar.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for suitability_group_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SUITABILITYGROUPITEM: {
          if("layout/suitability_group_item_0".equals(tag)) {
            return new SuitabilityGroupItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for suitability_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUITABILITYGROUPLOADINGITEM: {
          if("layout/suitability_group_loading_item_0".equals(tag)) {
            // A count of 5 gives indices 0 to 4. SimpleBinding is built from the component, the
            // root and the int 0 alone, and only the root at index 0 has its tag cleared
            // afterwards.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 5, null, SimpleBinding.viewIdMap);
            TextView textView3 = (TextView) bindings[3];
            ShimmerLayout shimmerLayout4 = (ShimmerLayout) bindings[4];
            TextView textView1 = (TextView) bindings[1];
            ShimmerLayout shimmerLayout2 = (ShimmerLayout) bindings[2];
            SimpleBinding binding = new SimpleBinding(component, view, 0);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for suitability_group_loading_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUITABILITYGROUPREVIEWFRAGMENT: {
          if("layout/suitability_group_review_fragment_0".equals(tag)) {
            // Here index 0 is the ToolbarLayout root rather than a ConstraintLayout, and index 1
            // is the RecyclerView. The binding receives them in the order 1, 0.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 2, null, null);
            RecyclerView recyclerView = (RecyclerView) bindings[1];
            ToolbarLayout toolbarLayout = (ToolbarLayout) bindings[0];
            SuitabilityGroupReviewBinding binding = new SuitabilityGroupReviewBinding(component, view, recyclerView, toolbarLayout);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            recyclerView.setTag(null);
            toolbarLayout.setTag(null);
            // links the root view to its binding
            view.setTag(R.id.dataBinding, binding);
            // invalidateAll follows the explicit root tag, keeping the same order as the
            // setRootTag cases: link first, then invalidate.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for suitability_group_review_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SUITABILITYGROUPREVIEWITEM: {
          if("layout/suitability_group_review_item_0".equals(tag)) {
            // A count of 7 gives indices 0 to 6. The review item is bound through
            // SuitabilityStepItemBinding, with constructor arguments in index order 3, 4, 1, 2, 6,
            // 5. Reordering these casts or arguments would hand a view to the wrong parameter or
            // fail a cast.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 7, null, null);
            TextView textView3 = (TextView) bindings[3];
            ImageView imageView4 = (ImageView) bindings[4];
            View childView1 = (View) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            View childView6 = (View) bindings[6];
            ImageView imageView5 = (ImageView) bindings[5];
            SuitabilityStepItemBinding binding = new SuitabilityStepItemBinding(component, view, textView3, imageView4, childView1, textView2, childView6, imageView5);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            textView3.setTag(null);
            imageView4.setTag(null);
            childView1.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            textView2.setTag(null);
            childView6.setTag(null);
            imageView5.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for suitability_group_review_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUITABILITYMULTIPLECHOICEFRAGMENT: {
          if("layout/suitability_multiple_choice_fragment_0".equals(tag)) {
            // This has the same shape as the group review fragment: two views, with the
            // ToolbarLayout root at index 0 and the RecyclerView at index 1, no dirtyFlags preset,
            // and an explicit root tag. Only the binding class differs.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 2, null, null);
            RecyclerView recyclerView = (RecyclerView) bindings[1];
            ToolbarLayout toolbarLayout = (ToolbarLayout) bindings[0];
            SuitabilityListToolbarBinding binding = new SuitabilityListToolbarBinding(component, view, recyclerView, toolbarLayout);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            recyclerView.setTag(null);
            toolbarLayout.setTag(null);
            // links the root view to its binding
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for suitability_multiple_choice_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SUITABILITYMULTIPLECHOICEITEM: {
          if("layout/suitability_multiple_choice_item_0".equals(tag)) {
            // A count of 5 gives indices 0 to 4. SuitabilityOptionItemBinding receives indices 1,
            // 3, 2, 4, which is view, image, text, view.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 5, null, null);
            View childView1 = (View) bindings[1];
            ImageView imageView3 = (ImageView) bindings[3];
            TextView textView2 = (TextView) bindings[2];
            View childView4 = (View) bindings[4];
            SuitabilityOptionItemBinding binding = new SuitabilityOptionItemBinding(component, view, childView1, imageView3, textView2, childView4);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            childView1.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            imageView3.setTag(null);
            textView2.setTag(null);
            childView4.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for suitability_multiple_choice_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUITABILITYOPTIONCHECKBOXITEM: {
          if("layout/suitability_option_checkbox_item_0".equals(tag)) {
            // The checkbox sits at index 3 but comes first among the constructor's view arguments,
            // followed by indices 1, 2 and 4.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 5, null, null);
            CheckBox checkBox3 = (CheckBox) bindings[3];
            View childView1 = (View) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            View childView4 = (View) bindings[4];
            SuitabilityCheckboxOptionBinding binding = new SuitabilityCheckboxOptionBinding(component, view, checkBox3, childView1, textView2, childView4);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            checkBox3.setTag(null);
            childView1.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            textView2.setTag(null);
            childView4.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for suitability_option_checkbox_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUITABILITYOPTIONCHECKMARKITEM: {
          if("layout/suitability_option_checkmark_item_0".equals(tag)) {
            // A count of 11 gives indices 0 to 10. The ten child views go to the constructor in
            // index order 3, 1, 4, 2, 10, 6, 7, 9, 5, 8, matching the parameter list of
            // SuitabilityAnswerOptionBinding, not the index order.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 11, null, null);
            ImageView imageView3 = (ImageView) bindings[3];
            View childView1 = (View) bindings[1];
            ImageView imageView4 = (ImageView) bindings[4];
            TextView textView2 = (TextView) bindings[2];
            View childView10 = (View) bindings[10];
            ImageView imageView6 = (ImageView) bindings[6];
            TextView textView7 = (TextView) bindings[7];
            Button button9 = (Button) bindings[9];
            ImageView imageView5 = (ImageView) bindings[5];
            TextView textView8 = (TextView) bindings[8];
            SuitabilityAnswerOptionBinding binding = new SuitabilityAnswerOptionBinding(component, view, imageView3, childView1, imageView4, textView2, childView10, imageView6, textView7, button9, imageView5,
                textView8);
            // Here the flags are preset before the component check. In the group fragment and
            // strategy cases, no preset happens at all.
            binding.dirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            imageView3.setTag(null);
            childView1.setTag(null);
            imageView4.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            textView2.setTag(null);
            childView10.setTag(null);
            imageView6.setTag(null);
            textView7.setTag(null);
            button9.setTag(null);
            imageView5.setTag(null);
            textView8.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for suitability_option_checkmark_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUITABILITYOPTIONCHOICEITEM: {
          if("layout/suitability_option_choice_item_0".equals(tag)) {
            // The view-id map comes from SuitabilityWarningBinding.sViewsWithIds, and the count of
            // 9 gives indices 0 to 8. The constructor receives indices 1, 3, 2, 7, 4, 6, 5, and no
            // other child.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 9, null, SuitabilityWarningBinding.sViewsWithIds);
            ImageView imageView8 = (ImageView) bindings[8];
            View childView1 = (View) bindings[1];
            TextView textView3 = (TextView) bindings[3];
            TextView textView2 = (TextView) bindings[2];
            View childView7 = (View) bindings[7];
            TextView textView4 = (TextView) bindings[4];
            TextView textView6 = (TextView) bindings[6];
            ImageView imageView5 = (ImageView) bindings[5];
            SuitabilityWarningBinding binding = new SuitabilityWarningBinding(component, view, childView1, textView3, textView2, childView7, textView4, textView6, imageView5);
            binding.dirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            childView1.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            textView3.setTag(null);
            textView2.setTag(null);
            childView7.setTag(null);
            textView4.setTag(null);
            textView6.setTag(null);
            imageView5.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for suitability_option_choice_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUITABILITYOPTIONOTHERITEM: {
          if("layout/suitability_option_other_item_0".equals(tag)) {
            // A count of 7 gives indices 0 to 6. The arguments go in order 3, 1, 5, 4, 2, 6, so
            // the edit text at index 5 comes before its input layout at index 4.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 7, null, null);
            CheckBox checkBox3 = (CheckBox) bindings[3];
            View childView1 = (View) bindings[1];
            TextInputEditText editText5 = (TextInputEditText) bindings[5];
            TextInputLayout inputLayout4 = (TextInputLayout) bindings[4];
            TextView textView2 = (TextView) bindings[2];
            View childView6 = (View) bindings[6];
            SuitabilityInputOptionBinding binding = new SuitabilityInputOptionBinding(component, view, checkBox3, childView1, editText5, inputLayout4, textView2, childView6);
            binding.dirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            checkBox3.setTag(null);
            childView1.setTag(null);
            editText5.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            inputLayout4.setTag(null);
            textView2.setTag(null);
            childView6.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for suitability_option_other_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUITABILITYRESULTFOOTERITEM: {
          if("layout/suitability_result_footer_item_0".equals(tag)) {
            // A count of 1 yields a single-element array whose index 0 is the root itself, cast to
            // TextView. The binding therefore wraps one view that is both the root and the bound
            // text.
            TextView textView0 = (TextView) ViewDataBindings.mapBindings(component, view, 1, null, null)[0];
            SingleTextBinding binding = new SingleTextBinding(component, view, textView0);
            binding.dirtyFlags = -1L;
            textView0.setTag(null);
            // links the root view to its binding
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for suitability_result_footer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUITABILITYRESULTFRAGMENT: {
          if("layout/suitability_result_fragment_0".equals(tag)) {
            return new SuitabilityResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for suitability_result_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SUITABILITYRESULTHEADERITEM: {
          if("layout/suitability_result_header_item_0".equals(tag)) {
            // A count of 4 gives indices 0 to 3. SummaryBinding receives index 2 before index 1,
            // so its first text parameter is the view mapped at index 2.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 4, null, SummaryBinding.viewIdMap);
            ImageView imageView3 = (ImageView) bindings[3];
            TextView textView2 = (TextView) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            SummaryBinding binding = new SummaryBinding(component, view, textView2, textView1);
            binding.dirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            ((ConstraintLayout) bindings[0]).setTag(null);
            textView2.setTag(null);
            textView1.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for suitability_result_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUITABILITYRESULTSTRATEGYITEM: {
          if("layout/suitability_result_strategy_item_0".equals(tag)) {
            // The view-id map is read through ItemStatusBinding's companion getter. The
            // constructor receives indices 2, 1, 3, so the image at index 2 is its first view
            // argument.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 5, null, ItemStatusBinding.Companion.getSViewsWithIds());
            ImageView imageView2 = (ImageView) bindings[2];
            ImageView imageView1 = (ImageView) bindings[1];
            TextView textView3 = (TextView) bindings[3];
            View childView4 = (View) bindings[4];
            ItemStatusBinding binding = new ItemStatusBinding(component, view, imageView2, imageView1, textView3);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            imageView2.setTag(null);
            imageView1.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            textView3.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for suitability_result_strategy_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUITABILITYRESULTWHYNOTAVAILABLEITEM: {
          if("layout/suitability_result_why_not_available_item_0".equals(tag)) {
            // The three text views go to DetailBinding in the reverse order 3, 2, 1. The root and
            // indices 1 and 2 then have their tags cleared.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 4, null, DetailBinding.viewIdMap);
            TextView textView3 = (TextView) bindings[3];
            TextView textView2 = (TextView) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            DetailBinding binding = new DetailBinding(component, view, textView3, textView2, textView1);
            binding.dirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            ((ConstraintLayout) bindings[0]).setTag(null);
            textView2.setTag(null);
            textView1.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for suitability_result_why_not_available_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUITABILITYSTEPFRAGMENT: {
          if("layout/suitability_step_fragment_0".equals(tag)) {
            // Like the other direct-constructor cases, this one leaves all view lookup and setup
            // to the binding class itself.
            return new SuitabilityStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for suitability_step_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SUITABILITYWEBACTIVITY: {
          if("layout/suitability_web_activity_0".equals(tag)) {
            return new WebPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for suitability_web_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SUITABILITYWEBFRAGMENT: {
          if("layout/suitability_web_fragment_0".equals(tag)) {
            return new WebViewErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for suitability_web_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning the layout is not one of the twenty-one in the
    // table.
    return null;
  }

  /**
   * The multi-root overload builds nothing. It returns null for an empty array and for an unknown
   * layout. For a known layout it throws if the first view has no tag, and otherwise it also
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check must come before views[0] is read. Without it, an empty array would throw
    // ArrayIndexOutOfBoundsException instead of returning null.
    if(views.length == 0) {
      return null;
    }
    // The same lookup as in the single-view overload: 0 means the layout is not handled here, and
    // the tag check below is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. A null tag throws, and any non-null tag, valid or
      // not, falls through to return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

    /**
     * Gives 0 for every tag, including null. This is the same value the lookup table yields for a
     * layout it does not hold.
     */
    @Override
    public int getLayoutId(String tag) {
        // No tag table is kept: views bound by tag are not looked up here.
        return 0;
    }

    /**
     * Translates a binding field id into its name, but only id 0 has one here.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // For example, localId 0 returns "_all", and any other value, such as 5 or -1, returns
        // null.
        return localId == 0 ? "_all" : null;
    }
}
