/*
 * Turns this module's sixteen layout resource ids into ViewDataBinding objects. A static block
 * maps each R.layout id to a local code from 1 to 16. getDataBinder(View) translates the requested
 * id and checks the root view's tag against the one string its case expects. Three layouts then
 * pass the root straight to a binding constructor; the others collect child views with
 * mapBindings, construct the binding from them, clear their tags, attach the binding to the root
 * under R.id.dataBinding and call invalidateAll. Ids outside the table return null, the View[]
 * overload returns null after at most a tag check, and collectDependencies names six further
 * mappers.
 */
package com.pritatec.recap;


import app.recap.binding.StoryValueRankBindingImpl;
import app.recap.binding.StoryValueTotalBindingImpl;
import app.recap.binding.StoryWithdrawBindingImpl;
import databinding.FragmentRecapBinding;
import app.recap.binding.RecapWelcomeFragmentBinding;
import app.recap.binding.StoryDaysWithUsBindingImpl;
import app.recap.binding.StoryDepositRankBindingImpl;
import app.recap.binding.StoryDepositTotalBindingImpl;
import app.recap.binding.ReplayButtonBinding;
import app.recap.binding.CountriesBinding;
import app.recap.binding.LoansBinding;
import app.recap.binding.StoryPortfolioMessageBindingImpl;
import app.recap.binding.DaysProfitBinding;
import app.recap.binding.TotalProfitBinding;
import app.recap.binding.WoodyProfitBinding;
import app.recap.binding.HashtagBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.ViewBindingAdapters;
import androidx.databinding.ViewDataBindings;


import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for absent keys, which
   * getDataBinder treats as a layout not belonging to this module; each code selects one switch
   * case below.
   */
  private static final int LAYOUT_RECAPFRAGMENT = 1;

  private static final int LAYOUT_RECAPWELCOMEFRAGMENT = 2;

  private static final int LAYOUT_STORYDAYSWITHUSFRAGMENT = 3;

  private static final int LAYOUT_STORYDEPOSITRANKFRAGMENT = 4;

  private static final int LAYOUT_STORYDEPOSITTOTALFRAGMENT = 5;

  private static final int LAYOUT_STORYFINISHFRAGMENT = 6;

  private static final int LAYOUT_STORYGIFTSFRAGMENT = 7;

  private static final int LAYOUT_STORYPORTFOLIOCOUNTRIESFRAGMENT = 8;

  private static final int LAYOUT_STORYPORTFOLIOLOANSFRAGMENT = 9;

  private static final int LAYOUT_STORYPORTFOLIOMESSAGEFRAGMENT = 10;

  private static final int LAYOUT_STORYPROFITMONTHLYFRAGMENT = 11;

  private static final int LAYOUT_STORYPROFITTOTALFRAGMENT = 12;

  private static final int LAYOUT_STORYPROFITWOODYFRAGMENT = 13;

  private static final int LAYOUT_STORYVALUERANKFRAGMENT = 14;

  private static final int LAYOUT_STORYVALUETOTALFRAGMENT = 15;

  private static final int LAYOUT_STORYWITHDRAWFRAGMENT = 16;

  /**
   * Sized for the sixteen entries the static block adds; keys are resource ids and values are the
   * local codes.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Adding a layout needs three matching edits: a new constant, a put here and a case in
    // getDataBinder; without the case the lookup would succeed but the method would fall through
    // to return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recap_fragment, LAYOUT_RECAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recap_welcome_fragment, LAYOUT_RECAPWELCOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_days_with_us_fragment, LAYOUT_STORYDAYSWITHUSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_deposit_rank_fragment, LAYOUT_STORYDEPOSITRANKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_deposit_total_fragment, LAYOUT_STORYDEPOSITTOTALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_finish_fragment, LAYOUT_STORYFINISHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_gifts_fragment, LAYOUT_STORYGIFTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_portfolio_countries_fragment, LAYOUT_STORYPORTFOLIOCOUNTRIESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_portfolio_loans_fragment, LAYOUT_STORYPORTFOLIOLOANSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_portfolio_message_fragment, LAYOUT_STORYPORTFOLIOMESSAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_profit_monthly_fragment, LAYOUT_STORYPROFITMONTHLYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_profit_total_fragment, LAYOUT_STORYPROFITTOTALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_profit_woody_fragment, LAYOUT_STORYPROFITWOODYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_value_rank_fragment, LAYOUT_STORYVALUERANKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_value_total_fragment, LAYOUT_STORYVALUETOTALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_withdraw_fragment, LAYOUT_STORYWITHDRAWFRAGMENT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.story_withdraw_fragment maps to 16 and reaches the last case, while an
    // id not put above yields 0, skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts in the table, so views from other layouts need no tag
      // here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default, but each of the sixteen codes has a case that either returns a
      // binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_RECAPFRAGMENT: {
          // Each case accepts only its one exact tag string; any other non-null tag throws
          // IllegalArgumentException naming the layout and echoing the received tag.
          if ("layout/recap_fragment_0".equals(tag)) {
            // This case and two others pass only the component and root to the binding's
            // constructor; this class does no child mapping, tag clearing or invalidation for
            // them.
            return new FragmentRecapBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recap_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECAPWELCOMEFRAGMENT: {
          if ("layout/recap_welcome_fragment_0".equals(tag)) {
            return new RecapWelcomeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recap_welcome_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYDAYSWITHUSFRAGMENT: {
          if ("layout/story_days_with_us_fragment_0".equals(tag)) {
            // Asks for 3 slots: slot 0 is the root and slots 1 and 2 the text views. Slot order is
            // fixed per layout and differs between cases, so indices cannot be copied from a
            // neighbouring case.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 3, null, null);
            // Each cast throws ClassCastException if the slot holds a different view type.
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView titleText = (TextView) bindings[2];
            // Here the subtitle sits in slot 1 and the title in slot 2, the reverse of the gifts
            // case below.
            TextView subtitleText = (TextView) bindings[1];
            // The constructor takes the views in its own order (title, subtitle, then root),
            // regardless of their slot numbers.
            StoryDaysWithUsBindingImpl binding = new StoryDaysWithUsBindingImpl(component, view, titleText, subtitleText, rootLayout);
            // -1L sets all 64 dirty bits, marking every binding expression as pending for the
            // first pass.
            // Fails fast with an error naming the adapters class if no binding component was supplied.
            // The adapters this layout uses are looked up through that component.
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            // Tags are cleared only after the views have been mapped and handed to the binding, so
            // the mapping step still sees them.
            titleText.setTag(null);
            subtitleText.setTag(null);
            rootLayout.setTag(null);
            // the root view carries its binding under the data binding tag id
            view.setTag(R.id.dataBinding, binding);
            // Marks all expressions dirty as the last step, after the binding is attached to the
            // root, so the first evaluation covers every bound value.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for story_days_with_us_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYDEPOSITRANKFRAGMENT: {
          if ("layout/story_deposit_rank_fragment_0".equals(tag)) {
            // Two slots: the root in 0 and the single title view in 1.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 2, null, null);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView titleText = (TextView) bindings[1];
            StoryDepositRankBindingImpl binding = new StoryDepositRankBindingImpl(component, view, titleText, rootLayout);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            titleText.setTag(null);
            rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for story_deposit_rank_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYDEPOSITTOTALFRAGMENT: {
          if ("layout/story_deposit_total_fragment_0".equals(tag)) {
            // Four slots, with the text views in reverse order: caption in 1, subtitle in 2, title
            // in 3.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 4, null, null);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView titleText = (TextView) bindings[3];
            TextView subtitleText = (TextView) bindings[2];
            TextView captionText = (TextView) bindings[1];
            StoryDepositTotalBindingImpl binding = new StoryDepositTotalBindingImpl(component, view, titleText, subtitleText, captionText, rootLayout);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            titleText.setTag(null);
            subtitleText.setTag(null);
            captionText.setTag(null);
            rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for story_deposit_total_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYFINISHFRAGMENT: {
          if ("layout/story_finish_fragment_0".equals(tag)) {
            // As in the first two cases, the binding constructor receives only the component and
            // root.
            return new ReplayButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for story_finish_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYGIFTSFRAGMENT: {
          if ("layout/story_gifts_fragment_0".equals(tag)) {
            // Unlike most cases, the last argument is the view id list from
            // HashtagBinding.Companion.getViewIds() instead of null.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 3, null, HashtagBinding.Companion.getViewIds());
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView titleText = (TextView) bindings[1];
            TextView subtitleText = (TextView) bindings[2];
            // The binding class here has no Impl suffix, but it goes through the same component
            // check, tag clearing and attachment steps.
            HashtagBinding binding = new HashtagBinding(component, view, titleText, subtitleText, rootLayout);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            titleText.setTag(null);
            subtitleText.setTag(null);
            rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for story_gifts_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYPORTFOLIOCOUNTRIESFRAGMENT: {
          if ("layout/story_portfolio_countries_fragment_0".equals(tag)) {
            // Also passes a view id list, here from CountriesBinding.Companion.getViewIds(), and
            // requests four slots.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 4, null, CountriesBinding.Companion.getViewIds());
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView titleText = (TextView) bindings[1];
            TextView labelText = (TextView) bindings[3];
            TextView subtitleText = (TextView) bindings[2];
            CountriesBinding binding = new CountriesBinding(component, view, titleText, subtitleText, rootLayout);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            titleText.setTag(null);
            subtitleText.setTag(null);
            rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for story_portfolio_countries_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYPORTFOLIOLOANSFRAGMENT: {
          if ("layout/story_portfolio_loans_fragment_0".equals(tag)) {
            // Slot 3 holds an ImageView here, which the constructor takes before the text views;
            // its tag is cleared along with theirs.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 4, null, null);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView titleText = (TextView) bindings[1];
            TextView subtitleText = (TextView) bindings[2];
            ImageView image = (ImageView) bindings[3];
            LoansBinding binding = new LoansBinding(component, view, image, titleText, subtitleText, rootLayout);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            image.setTag(null);
            titleText.setTag(null);
            subtitleText.setTag(null);
            rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for story_portfolio_loans_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYPORTFOLIOMESSAGEFRAGMENT: {
          if ("layout/story_portfolio_message_fragment_0".equals(tag)) {
            // Two slots: the root in 0 and the title in 1.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 2, null, null);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView titleText = (TextView) bindings[1];
            StoryPortfolioMessageBindingImpl binding = new StoryPortfolioMessageBindingImpl(component, view, titleText, rootLayout);
            titleText.setTag(null);
            rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for story_portfolio_message_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYPROFITMONTHLYFRAGMENT: {
          if ("layout/story_profit_monthly_fragment_0".equals(tag)) {
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 2, null, null);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView titleText = (TextView) bindings[1];
            DaysProfitBinding binding = new DaysProfitBinding(component, view, titleText, rootLayout);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            titleText.setTag(null);
            rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for story_profit_monthly_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYPROFITTOTALFRAGMENT: {
          if ("layout/story_profit_total_fragment_0".equals(tag)) {
            // Title is read from slot 3 before the root is read; the order of these assignments
            // does not matter, only the slot indices do.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 4, null, null);
            TextView titleText = (TextView) bindings[3];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView subtitleText = (TextView) bindings[2];
            TextView captionText = (TextView) bindings[1];
            // The constructor order title, subtitle, caption, root matches the deposit total case,
            // while the slots run caption 1, subtitle 2, title 3.
            TotalProfitBinding binding = new TotalProfitBinding(component, view, titleText, subtitleText, captionText, rootLayout);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            titleText.setTag(null);
            subtitleText.setTag(null);
            captionText.setTag(null);
            rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for story_profit_total_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYPROFITWOODYFRAGMENT: {
          if ("layout/story_profit_woody_fragment_0".equals(tag)) {
            // Same two-slot shape as the deposit rank and withdraw cases.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 2, null, null);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView titleText = (TextView) bindings[1];
            WoodyProfitBinding binding = new WoodyProfitBinding(component, view, titleText, rootLayout);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            titleText.setTag(null);
            rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for story_profit_woody_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYVALUERANKFRAGMENT: {
          if ("layout/story_value_rank_fragment_0".equals(tag)) {
            // Same slots as the days-with-us case: subtitle in 1, title in 2.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 3, null, null);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView titleText = (TextView) bindings[2];
            TextView subtitleText = (TextView) bindings[1];
            StoryValueRankBindingImpl binding = new StoryValueRankBindingImpl(component, view, titleText, subtitleText, rootLayout);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            titleText.setTag(null);
            subtitleText.setTag(null);
            rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for story_value_rank_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYVALUETOTALFRAGMENT: {
          if ("layout/story_value_total_fragment_0".equals(tag)) {
            // Three slots are requested here, with the title in slot 1.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 3, null, null);
            TextView titleText = (TextView) bindings[1];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView labelText = (TextView) bindings[2];
            StoryValueTotalBindingImpl binding = new StoryValueTotalBindingImpl(component, view, titleText, rootLayout);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            titleText.setTag(null);
            rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for story_value_total_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYWITHDRAWFRAGMENT: {
          if ("layout/story_withdraw_fragment_0".equals(tag)) {
            // Two slots: the root in 0 and the title in 1.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 2, null, null);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView titleText = (TextView) bindings[1];
            StoryWithdrawBindingImpl binding = new StoryWithdrawBindingImpl(component, view, titleText, rootLayout);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            titleText.setTag(null);
            rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for story_withdraw_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since each known code returns or
    // throws inside its case.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns before views[0] is read, so an empty array yields null.
    if (views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first view must carry a tag, but no binding is built: this overload
    // returns null either way.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 6 for the six mappers added below; a new list is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pritatec.analytics.DataBinderMapperImpl());
    result.add(new com.pritatec.core.DataBinderMapperImpl());
    result.add(new com.pritatec.core.ui.DataBinderMapperImpl());
    result.add(new com.pritatec.data.DataBinderMapperImpl());
    result.add(new com.pritatec.theme.DataBinderMapperImpl());
    return result;
  }

    @Override
    public int getLayoutId(String tag) {
        // No tag table is kept: views bound by tag are not looked up here.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // BR id 0 maps to "_all"; other ids give null.
        return localId == 0 ? "_all" : null;
    }
}
