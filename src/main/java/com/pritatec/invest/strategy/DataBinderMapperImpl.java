/*
 * Turns the root view of an inflated layout into the matching data-binding object for the layouts
 * this class knows, and lists the other mappers that can be asked about other layouts. A caller
 * passes a layout resource id. The static table turns it into a small local id, and the switch in
 * getDataBinder picks a case from that id. Each case first checks that the root's tag equals the
 * expected "layout/<name>_0" string. It then either hands the root to a binding constructor, or
 * reads child views out of a mapped-bindings array, builds the binding, clears tags, registers the
 * root and invalidates the binding. The table is filled once when the class loads, and a resource
 * id it lacks makes both getDataBinder overloads return null.
 */
package com.pritatec.invest.strategy;

import androidx.databinding.DataBindingComponent;



import app.databinding.ActionButtonBinding;
import app.databinding.AdvancedFilterBinding;
import app.databinding.AdvancedOptionsFilterBinding;
import app.databinding.AdvancedOptionsItemBinding;
import app.databinding.LcAdvancedRangeFilterFragmentBinding;
import app.databinding.DradaNorBinding;
import app.databinding.DradaNorBinding2;
import app.databinding.DradaNorCreationBindingImpl;
import app.databinding.DradaNorEditStepBinding;
import databinding.AutomatedStrategyInterestAndTermGraphMockedBinding;
import app.databinding.ButtonWithIdsBinding;
import app.databinding.EvlaRexListBuybackFragmentBinding;
import app.databinding.ChartScreenBinding;
import app.databinding.ConfirmationBinding;
import app.databinding.ContainerBindingImpl;
import app.databinding.CountBindingImpl;
import app.databinding.CountryItemBinding;
import app.databinding.EmptyBinding;
import app.databinding.EmptyStateBinding;
import app.databinding.ErrorPanelBinding;
import app.databinding.FilterOptionItemBinding;
import app.databinding.FilterSelectionBinding;
import app.databinding.FrameBinding;
import app.databinding.FrameContainerBindingImpl;
import app.databinding.ImageRowBindingImpl;
import app.databinding.InfoRowBinding;
import app.databinding.InvestOverviewBinding;
import app.databinding.LenderCompanyItemBinding;
import app.databinding.LenderCompanyRatingBinding;
import app.databinding.LenderScoreBinding;
import app.databinding.LoanFiltersBinding;
import app.databinding.LoanStatusBinding;
import app.databinding.LoanTypeItemBinding;
import app.databinding.OverviewAmountBindingImpl;
import app.databinding.OverviewFooterBindingImpl;
import app.databinding.OverviewItemBinding;
import app.databinding.OverviewRowBindingImpl;
import app.databinding.PieChartBinding;
import app.databinding.PlainBinding;
import app.databinding.PlainBindingImpl;
import app.databinding.PreloaderButtonBinding;
import app.databinding.ProfitGraphBinding;
import app.databinding.ProfitGraphBinding3;
import app.databinding.ProgressButtonBinding;
import app.databinding.SlidingStrategyIntroBinding;
import app.databinding.SliderStatusBinding;
import app.databinding.StrategyCashOutBindingImpl;
import app.databinding.StrategyChangeTargetBindingImpl;
import app.databinding.StrategyCreatedBindingImpl;
import app.databinding.StrategyCreationFragmentBinding;
import app.databinding.StrategyCreationBinding3;
import app.databinding.DradaNorTargetFragmentBinding;
import app.databinding.StrategyFormBinding;
import app.databinding.StrategyInfoBinding;
import app.databinding.StrategyNameBinding;
import app.databinding.StrategyOverviewAmlItemBinding;
import app.databinding.StrategyOverviewBinding3;
import app.databinding.StrategyOverviewBindingImpl;
import app.databinding.OverviewSummaryBindingImpl;
import app.databinding.SingleButtonBindingImpl;
import app.databinding.OverviewHeaderBindingImpl;
import app.databinding.StrategyOverviewToolbarBinding;
import app.databinding.StrategyProgressBindingImpl;
import app.databinding.StrategyRangeBinding;
import app.databinding.StrategySummaryBindingImpl;
import app.databinding.StrategySummaryBindingImpl2;
import app.databinding.ToggleRowBindingImpl;
import app.databinding.ToolbarListBinding;
import app.databinding.ToolbarListBinding2;


import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.ViewBindingAdapters;
import androidx.databinding.ViewDataBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.slider.Slider;
import com.pritatec.core.ui.button.PreloaderButton;
import com.pritatec.core.ui.progress.StrategyProgressView;
import com.pritatec.invest.strategy.ui.overview.profit.ProfitGraphView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Three things must stay in step here: the local id constants, the puts that map resource ids to
 * them, and one switch case per local id. Adding a layout takes a new constant, a put in the
 * static block and a case that checks the layout's tag. If the put or the case is left out,
 * getDataBinder returns null for that layout without any error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 69 with no gaps, one per layout, in alphabetical order of layout name.
   * They start at 1 because SparseIntArray.get returns 0 for a key that was never put, and
   * getDataBinder treats a value that is not above 0 as an unknown layout.
   */
  private static final int LAYOUT_AUTOMATEDSTRATEGYCONFIRMATIONDIVERSIFICATIONITEM = 1;

  /**
   * The case for this id only checks the tag and passes the whole root to the ToolbarListBinding
   * constructor, so this class maps none of its children.
   */
  private static final int LAYOUT_AUTOMATEDSTRATEGYCONFIRMATIONFRAGMENT = 2;

  private static final int LAYOUT_AUTOMATEDSTRATEGYCONFIRMATIONHEADERITEM = 3;

  /**
   * Worked trace: R.layout.automated_strategy_confirmation_space_item is put with the value 5.
   * getDataBinder called with that resource id therefore reaches the case for 5 and builds a
   * FrameContainerBindingImpl from a one-slot mapping.
   */
  private static final int LAYOUT_AUTOMATEDSTRATEGYCONFIRMATIONITEM = 4;

  private static final int LAYOUT_AUTOMATEDSTRATEGYCONFIRMATIONSPACEITEM = 5;

  private static final int LAYOUT_AUTOMATEDSTRATEGYCREATIONFRAGMENT = 6;

  private static final int LAYOUT_AUTOMATEDSTRATEGYCREATIONPRELOADFRAGMENT = 7;

  private static final int LAYOUT_AUTOMATEDSTRATEGYDIVERSIFICATIONDISTRIBUTEFRAGMENT = 8;

  private static final int LAYOUT_AUTOMATEDSTRATEGYDIVERSIFICATIONFRAGMENT = 9;

  /**
   * The case for this id is one of two that use the includes form of mapping, because one of its
   * slots holds the binding of an included status layout rather than a view.
   */
  private static final int LAYOUT_AUTOMATEDSTRATEGYDIVERSIFICATIONLCITEM = 10;

  private static final int LAYOUT_AUTOMATEDSTRATEGYEDITFRAGMENT = 11;

  private static final int LAYOUT_AUTOMATEDSTRATEGYEDITSTEPFRAGMENT = 12;

  private static final int LAYOUT_AUTOMATEDSTRATEGYINTERESTANDTERMFRAGMENT = 13;

  private static final int LAYOUT_AUTOMATEDSTRATEGYINTERESTANDTERMGRAPHITEM = 14;

  /**
   * Its case constructs AutomatedStrategyInterestAndTermGraphMockedBinding, the only binding here
   * that is imported from a package other than app.databinding.
   */
  private static final int LAYOUT_AUTOMATEDSTRATEGYINTERESTANDTERMGRAPHMOCKED = 15;

  private static final int LAYOUT_AUTOMATEDSTRATEGYINTROFRAGMENT = 16;

  private static final int LAYOUT_AUTOMATEDSTRATEGYINVESTMENTPERLOANFRAGMENT = 17;

  private static final int LAYOUT_AUTOMATEDSTRATEGYNAMEFRAGMENT = 18;

  private static final int LAYOUT_AUTOMATEDSTRATEGYTARGETFRAGMENT = 19;

  /**
   * Ids 20 to 37 cover the lc_ layouts. The items among them mostly do their own child mapping in
   * the switch, while their fragments are built by a single constructor call.
   */
  private static final int LAYOUT_LCADVANCEDFILTERDISABLEDITEM = 20;

  private static final int LAYOUT_LCADVANCEDFILTERFRAGMENT = 21;

  private static final int LAYOUT_LCADVANCEDFILTEROPTIONITEM = 22;

  private static final int LAYOUT_LCADVANCEDFILTERRANGEITEM = 23;

  private static final int LAYOUT_LCADVANCEDFILTERSPACEITEM = 24;

  private static final int LAYOUT_LCADVANCEDFILTERTITLEITEM = 25;

  private static final int LAYOUT_LCADVANCEDOPTIONSFILTERFRAGMENT = 26;

  private static final int LAYOUT_LCADVANCEDOPTIONSFILTERITEM = 27;

  private static final int LAYOUT_LCADVANCEDRANGEFILTERFRAGMENT = 28;

  private static final int LAYOUT_LCFILTERLISTBUYBACKFRAGMENT = 29;

  private static final int LAYOUT_LCFILTERLISTCOUNTRYFRAGMENT = 30;

  private static final int LAYOUT_LCFILTERLISTCOUNTRYITEM = 31;

  private static final int LAYOUT_LCFILTERLISTEMPTYITEM = 32;

  private static final int LAYOUT_LCFILTERLISTFILLEDITEM = 33;

  private static final int LAYOUT_LCFILTERLISTFRAGMENT = 34;

  private static final int LAYOUT_LCFILTERLISTLOANTYPEFRAGMENT = 35;

  private static final int LAYOUT_LCFILTERLISTLOANTYPEITEM = 36;

  private static final int LAYOUT_LCFILTERLISTRISKSCOREFRAGMENT = 37;

  /**
   * The binding type built for this layout, LoanStatusBinding, also appears inside two other cases
   * as the included child binding taken from a mapped slot.
   */
  private static final int LAYOUT_LCSTATUSVIEW = 38;

  /**
   * The only local id that the View[] overload of getDataBinder handles. The single-view overload
   * wraps the view in an array so that both paths reach the same constructor.
   */
  private static final int LAYOUT_PROFITGRAPHERRORVIEW = 39;

  private static final int LAYOUT_PROFITGRAPHVIEW = 40;

  private static final int LAYOUT_SELECTLCDISCLAIMER = 41;

  private static final int LAYOUT_SELECTLCEMPTY = 42;

  private static final int LAYOUT_SELECTLCFRAGMENT = 43;

  private static final int LAYOUT_SELECTLCHEADER = 44;

  private static final int LAYOUT_SELECTLCITEM = 45;

  /**
   * Ids 46 to 49 belong to the fragment layouts for cash-out, target change, created and creation.
   * Each of their cases only checks the tag and calls one constructor.
   */
  private static final int LAYOUT_STRATEGYCASHOUTFRAGMENT = 46;

  private static final int LAYOUT_STRATEGYCHANGETARGETFRAGMENT = 47;

  private static final int LAYOUT_STRATEGYCREATEDFRAGMENT = 48;

  private static final int LAYOUT_STRATEGYCREATIONFRAGMENT = 49;

  private static final int LAYOUT_STRATEGYOVERVIEWAMLITEM = 50;

  private static final int LAYOUT_STRATEGYOVERVIEWAMLLOADINGITEM = 51;

  private static final int LAYOUT_STRATEGYOVERVIEWDIVERSIFYITEM = 52;

  private static final int LAYOUT_STRATEGYOVERVIEWDIVERSIFYLOADINGITEM = 53;

  private static final int LAYOUT_STRATEGYOVERVIEWFRAGMENT = 54;

  private static final int LAYOUT_STRATEGYOVERVIEWHEADERCUSTOMITEM = 55;

  private static final int LAYOUT_STRATEGYOVERVIEWHEADERCUSTOMLOADINGITEM = 56;

  private static final int LAYOUT_STRATEGYOVERVIEWHEADERITEM = 57;

  private static final int LAYOUT_STRATEGYOVERVIEWHEADERLOADINGITEM = 58;

  private static final int LAYOUT_STRATEGYOVERVIEWNOFUNDSITEM = 59;

  private static final int LAYOUT_STRATEGYOVERVIEWPIEITEM = 60;

  private static final int LAYOUT_STRATEGYOVERVIEWPIELOADINGITEM = 61;

  private static final int LAYOUT_STRATEGYOVERVIEWPORTFOLIOCREATION = 62;

  private static final int LAYOUT_STRATEGYOVERVIEWPROFITGRAPHITEM = 63;

  private static final int LAYOUT_STRATEGYOVERVIEWPROFITSWITCHITEM = 64;

  private static final int LAYOUT_STRATEGYOVERVIEWSTATISTICSITEM = 65;

  private static final int LAYOUT_STRATEGYOVERVIEWSTATISTICSLOADINGITEM = 66;

  private static final int LAYOUT_STRATEGYOVERVIEWSTOPRESUMEITEM = 67;

  /**
   * The keeper and loading variants of the stop/resume item (68 and 69) both map a single
   * FrameLayout slot and build a binding from the root and the number 0.
   */
  private static final int LAYOUT_STRATEGYOVERVIEWSTOPRESUMEITEMKEEPER = 68;

  /**
   * Highest local id. It equals the initial capacity of 69 given to the lookup table, so the 69
   * puts below fit without the array growing.
   */
  private static final int LAYOUT_STRATEGYOVERVIEWSTOPRESUMEITEMLOADING = 69;

  // Maps layout resource ids to the local layout ids handled in getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(69);

  static {
    // Keys are R.layout resource ids and values are the local ids above. Nothing in this file
    // writes the table after this block, so both getDataBinder overloads read the same fixed
    // mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.automated_strategy_confirmation_diversification_item, LAYOUT_AUTOMATEDSTRATEGYCONFIRMATIONDIVERSIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.automated_strategy_confirmation_fragment, LAYOUT_AUTOMATEDSTRATEGYCONFIRMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.automated_strategy_confirmation_header_item, LAYOUT_AUTOMATEDSTRATEGYCONFIRMATIONHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.automated_strategy_confirmation_item, LAYOUT_AUTOMATEDSTRATEGYCONFIRMATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.automated_strategy_confirmation_space_item, LAYOUT_AUTOMATEDSTRATEGYCONFIRMATIONSPACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.automated_strategy_creation_fragment, LAYOUT_AUTOMATEDSTRATEGYCREATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.automated_strategy_creation_preload_fragment, LAYOUT_AUTOMATEDSTRATEGYCREATIONPRELOADFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.automated_strategy_diversification_distribute_fragment, LAYOUT_AUTOMATEDSTRATEGYDIVERSIFICATIONDISTRIBUTEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.automated_strategy_diversification_fragment, LAYOUT_AUTOMATEDSTRATEGYDIVERSIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.automated_strategy_diversification_lc_item, LAYOUT_AUTOMATEDSTRATEGYDIVERSIFICATIONLCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.automated_strategy_edit_fragment, LAYOUT_AUTOMATEDSTRATEGYEDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.automated_strategy_edit_step_fragment, LAYOUT_AUTOMATEDSTRATEGYEDITSTEPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.automated_strategy_interest_and_term_fragment, LAYOUT_AUTOMATEDSTRATEGYINTERESTANDTERMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.automated_strategy_interest_and_term_graph_item, LAYOUT_AUTOMATEDSTRATEGYINTERESTANDTERMGRAPHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.automated_strategy_interest_and_term_graph_mocked, LAYOUT_AUTOMATEDSTRATEGYINTERESTANDTERMGRAPHMOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.automated_strategy_intro_fragment, LAYOUT_AUTOMATEDSTRATEGYINTROFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.automated_strategy_investment_per_loan_fragment, LAYOUT_AUTOMATEDSTRATEGYINVESTMENTPERLOANFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.automated_strategy_name_fragment, LAYOUT_AUTOMATEDSTRATEGYNAMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.automated_strategy_target_fragment, LAYOUT_AUTOMATEDSTRATEGYTARGETFRAGMENT);
    // The lc_ layouts start here and take local ids 20 through 37 in the same alphabetical order
    // as their constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lc_advanced_filter_disabled_item, LAYOUT_LCADVANCEDFILTERDISABLEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lc_advanced_filter_fragment, LAYOUT_LCADVANCEDFILTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lc_advanced_filter_option_item, LAYOUT_LCADVANCEDFILTEROPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lc_advanced_filter_range_item, LAYOUT_LCADVANCEDFILTERRANGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lc_advanced_filter_space_item, LAYOUT_LCADVANCEDFILTERSPACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lc_advanced_filter_title_item, LAYOUT_LCADVANCEDFILTERTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lc_advanced_options_filter_fragment, LAYOUT_LCADVANCEDOPTIONSFILTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lc_advanced_options_filter_item, LAYOUT_LCADVANCEDOPTIONSFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lc_advanced_range_filter_fragment, LAYOUT_LCADVANCEDRANGEFILTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lc_filter_list_buyback_fragment, LAYOUT_LCFILTERLISTBUYBACKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lc_filter_list_country_fragment, LAYOUT_LCFILTERLISTCOUNTRYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lc_filter_list_country_item, LAYOUT_LCFILTERLISTCOUNTRYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lc_filter_list_empty_item, LAYOUT_LCFILTERLISTEMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lc_filter_list_filled_item, LAYOUT_LCFILTERLISTFILLEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lc_filter_list_fragment, LAYOUT_LCFILTERLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lc_filter_list_loan_type_fragment, LAYOUT_LCFILTERLISTLOANTYPEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lc_filter_list_loan_type_item, LAYOUT_LCFILTERLISTLOANTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lc_filter_list_risk_score_fragment, LAYOUT_LCFILTERLISTRISKSCOREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lc_status_view, LAYOUT_LCSTATUSVIEW);
    // Ids 39 and 40 are the profit graph layouts. Only the error view (39) is also reachable
    // through the multi-root overload.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profit_graph_error_view, LAYOUT_PROFITGRAPHERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profit_graph_view, LAYOUT_PROFITGRAPHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_lc_disclaimer, LAYOUT_SELECTLCDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_lc_empty, LAYOUT_SELECTLCEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_lc_fragment, LAYOUT_SELECTLCFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_lc_header, LAYOUT_SELECTLCHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_lc_item, LAYOUT_SELECTLCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.strategy_cash_out_fragment, LAYOUT_STRATEGYCASHOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.strategy_change_target_fragment, LAYOUT_STRATEGYCHANGETARGETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.strategy_created_fragment, LAYOUT_STRATEGYCREATEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.strategy_creation_fragment, LAYOUT_STRATEGYCREATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.strategy_overview_aml_item, LAYOUT_STRATEGYOVERVIEWAMLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.strategy_overview_aml_loading_item, LAYOUT_STRATEGYOVERVIEWAMLLOADINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.strategy_overview_diversify_item, LAYOUT_STRATEGYOVERVIEWDIVERSIFYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.strategy_overview_diversify_loading_item, LAYOUT_STRATEGYOVERVIEWDIVERSIFYLOADINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.strategy_overview_fragment, LAYOUT_STRATEGYOVERVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.strategy_overview_header_custom_item, LAYOUT_STRATEGYOVERVIEWHEADERCUSTOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.strategy_overview_header_custom_loading_item, LAYOUT_STRATEGYOVERVIEWHEADERCUSTOMLOADINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.strategy_overview_header_item, LAYOUT_STRATEGYOVERVIEWHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.strategy_overview_header_loading_item, LAYOUT_STRATEGYOVERVIEWHEADERLOADINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.strategy_overview_no_funds_item, LAYOUT_STRATEGYOVERVIEWNOFUNDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.strategy_overview_pie_item, LAYOUT_STRATEGYOVERVIEWPIEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.strategy_overview_pie_loading_item, LAYOUT_STRATEGYOVERVIEWPIELOADINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.strategy_overview_portfolio_creation, LAYOUT_STRATEGYOVERVIEWPORTFOLIOCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.strategy_overview_profit_graph_item, LAYOUT_STRATEGYOVERVIEWPROFITGRAPHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.strategy_overview_profit_switch_item, LAYOUT_STRATEGYOVERVIEWPROFITSWITCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.strategy_overview_statistics_item, LAYOUT_STRATEGYOVERVIEWSTATISTICSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.strategy_overview_statistics_loading_item, LAYOUT_STRATEGYOVERVIEWSTATISTICSLOADINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.strategy_overview_stop_resume_item, LAYOUT_STRATEGYOVERVIEWSTOPRESUMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.strategy_overview_stop_resume_item_keeper, LAYOUT_STRATEGYOVERVIEWSTOPRESUMEITEMKEEPER);
    // Last put. The block has exactly one put per constant, 69 in all, and no key is put twice.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.strategy_overview_stop_resume_item_loading, LAYOUT_STRATEGYOVERVIEWSTOPRESUMEITEMLOADING);
  }

  /**
   * Builds the binding for one root view. The resource id is translated through the table, and a
   * result of 0 goes straight to return null. For a known id the root must carry a tag equal to
   * "layout/" plus the layout name plus "_0". A null tag throws RuntimeException, and any other
   * tag throws IllegalArgumentException naming the layout and the tag it received. Example:
   * lc_status_view gives 38, and a root tagged "layout/lc_status_view_0" yields a new
   * LoanStatusBinding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get without a default value returns 0 for a missing key, and this is why no
    // constant uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The table holds only the positive constants, so this test amounts to a check that the layout
    // is present.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case below. Cases that clear child tags do so
      // only after this read.
      final Object tag = view.getTag();
      // The null check runs before the switch. A known layout whose root has no tag therefore
      // fails here with RuntimeException rather than with the layout-specific
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch, so an id without a case leaves the switch and the method
      // returns null. Cases come in two shapes: a single constructor call on the root, or inline
      // mapping followed by a fixed order of steps (construct, set flags, check the component,
      // clear tags, link included bindings, set the root tag, invalidate).
      switch(localizedLayoutId) {
        case  LAYOUT_AUTOMATEDSTRATEGYCONFIRMATIONDIVERSIFICATIONITEM: {
          // The tag is compared with equals on the expected string. A non-String tag also fails
          // here and shows up in the message through its toString form.
          if ("layout/automated_strategy_confirmation_diversification_item_0".equals(tag)) {
            return new ToggleRowBindingImpl(component, view);
          }
          // Reached only when the tag is non-null but is not the expected string.
          throw new IllegalArgumentException("The tag for automated_strategy_confirmation_diversification_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOMATEDSTRATEGYCONFIRMATIONFRAGMENT: {
          if ("layout/automated_strategy_confirmation_fragment_0".equals(tag)) {
            return new ToolbarListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for automated_strategy_confirmation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOMATEDSTRATEGYCONFIRMATIONHEADERITEM: {
          if ("layout/automated_strategy_confirmation_header_item_0".equals(tag)) {
            // Like the other single-call cases, this checks the tag and hands the root to the
            // constructor. Dirty flags, tag clearing and root registration are not done in this
            // class for these bindings.
            return new ImageRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for automated_strategy_confirmation_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOMATEDSTRATEGYCONFIRMATIONITEM: {
          if ("layout/automated_strategy_confirmation_item_0".equals(tag)) {
            return new InfoRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for automated_strategy_confirmation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOMATEDSTRATEGYCONFIRMATIONSPACEITEM: {
          if ("layout/automated_strategy_confirmation_space_item_0".equals(tag)) {
            // Asks for one slot and casts slot 0 to FrameLayout. A root of another view class
            // makes this cast throw ClassCastException before any binding exists.
            FrameLayout frame = (FrameLayout) ViewDataBindings.mapBindings(component, view, 1, null, null)[0];
            FrameContainerBindingImpl binding = new FrameContainerBindingImpl(component, view, frame);
            // -1L sets all 64 bits of mDirtyFlags. This happens before invalidateAll, which runs
            // only after the tags are cleared and the root tag is set.
            binding.mDirtyFlags = -1L;
            // Runs after mapBindings has returned, so the mapping call sees the view tags as
            // inflated.
            frame.setTag(null);
            // Every case that does its own mapping calls this after clearing tags and before
            // invalidateAll.
            ViewDataBindings.setRootTag(binding, view);
            // Last step before the binding is returned, once every field, flag and tag has been
            // set.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for automated_strategy_confirmation_space_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOMATEDSTRATEGYCREATIONFRAGMENT: {
          if ("layout/automated_strategy_creation_fragment_0".equals(tag)) {
            return new DradaNorCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for automated_strategy_creation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOMATEDSTRATEGYCREATIONPRELOADFRAGMENT: {
          if ("layout/automated_strategy_creation_preload_fragment_0".equals(tag)) {
            // Tag check and constructor only. On a wrong tag the message names
            // automated_strategy_creation_preload_fragment, so the message always matches the
            // layout being built.
            return new ErrorPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for automated_strategy_creation_preload_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOMATEDSTRATEGYDIVERSIFICATIONDISTRIBUTEFRAGMENT: {
          if ("layout/automated_strategy_diversification_distribute_fragment_0".equals(tag)) {
            return new StrategyInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for automated_strategy_diversification_distribute_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOMATEDSTRATEGYDIVERSIFICATIONFRAGMENT: {
          if ("layout/automated_strategy_diversification_fragment_0".equals(tag)) {
            return new StrategyCreationBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for automated_strategy_diversification_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOMATEDSTRATEGYDIVERSIFICATIONLCITEM: {
          if ("layout/automated_strategy_diversification_lc_item_0".equals(tag)) {
            // Nine slots are requested and indices 0 to 8 are each read below. Both the includes
            // table and the ids table come from SliderStatusBinding, and the ids table is read
            // through its Companion getter. Slot 7 holds the included status binding rather than a
            // view, which is why this form of mapping is used.
            Object[] bindings = ViewDataBindings.mapBindingsWithIncludes(component, view, 9, SliderStatusBinding.sIncludes, SliderStatusBinding.Companion.getSViewsWithIds());
            // Slot map: 0 container, 1 title, 2 value, 3 amount, 4 slider, 5 percent, 6 divider, 7
            // included status binding, 8 arrow image.
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            TextView valueText = (TextView) bindings[2];
            ImageView arrowImage = (ImageView) bindings[8];
            TextView titleText = (TextView) bindings[1];
            TextView amountText = (TextView) bindings[3];
            LoanStatusBinding statusBinding = (LoanStatusBinding) bindings[7];
            Slider slider = (Slider) bindings[4];
            View divider = (View) bindings[6];
            TextView percentText = (TextView) bindings[5];
            // The constructor's argument order differs from the slot order. The value text (slot
            // 2) comes before the title (slot 1), and the percent text (slot 5) comes last.
            SliderStatusBinding binding = new SliderStatusBinding(component, view, container, valueText, titleText, amountText, statusBinding, slider, divider, percentText);
            // Called with ViewBindingAdapters.class after construction and before any tag is
            // cleared. The frame-only and placeholder cases further down skip this call.
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            container.setTag(null);
            valueText.setTag(null);
            titleText.setTag(null);
            amountText.setTag(null);
            // The included binding is widened to ViewDataBinding and linked only when present. A
            // null slot 7 leaves the binding with no contained child instead of throwing.
            ViewDataBinding containedBinding = statusBinding;
            if (containedBinding != null) {
              ViewDataBindings.setContainedBinding(binding, containedBinding);
            }
            // Tag clearing resumes after the contained binding is linked. The included status
            // layout's own views are not cleared here.
            slider.setTag(null);
            divider.setTag(null);
            percentText.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for automated_strategy_diversification_lc_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOMATEDSTRATEGYEDITFRAGMENT: {
          if ("layout/automated_strategy_edit_fragment_0".equals(tag)) {
            return new DradaNorBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for automated_strategy_edit_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOMATEDSTRATEGYEDITSTEPFRAGMENT: {
          if ("layout/automated_strategy_edit_step_fragment_0".equals(tag)) {
            return new DradaNorEditStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for automated_strategy_edit_step_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOMATEDSTRATEGYINTERESTANDTERMFRAGMENT: {
          if ("layout/automated_strategy_interest_and_term_fragment_0".equals(tag)) {
            return new ChartScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for automated_strategy_interest_and_term_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOMATEDSTRATEGYINTERESTANDTERMGRAPHITEM: {
          if ("layout/automated_strategy_interest_and_term_graph_item_0".equals(tag)) {
            return new LenderCompanyRatingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for automated_strategy_interest_and_term_graph_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOMATEDSTRATEGYINTERESTANDTERMGRAPHMOCKED: {
          if ("layout/automated_strategy_interest_and_term_graph_mocked_0".equals(tag)) {
            return new AutomatedStrategyInterestAndTermGraphMockedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for automated_strategy_interest_and_term_graph_mocked is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOMATEDSTRATEGYINTROFRAGMENT: {
          if ("layout/automated_strategy_intro_fragment_0".equals(tag)) {
            return new SlidingStrategyIntroBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for automated_strategy_intro_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOMATEDSTRATEGYINVESTMENTPERLOANFRAGMENT: {
          if ("layout/automated_strategy_investment_per_loan_fragment_0".equals(tag)) {
            return new DradaNorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for automated_strategy_investment_per_loan_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOMATEDSTRATEGYNAMEFRAGMENT: {
          if ("layout/automated_strategy_name_fragment_0".equals(tag)) {
            return new StrategyNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for automated_strategy_name_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOMATEDSTRATEGYTARGETFRAGMENT: {
          if ("layout/automated_strategy_target_fragment_0".equals(tag)) {
            return new DradaNorTargetFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for automated_strategy_target_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LCADVANCEDFILTERDISABLEDITEM: {
          if ("layout/lc_advanced_filter_disabled_item_0".equals(tag)) {
            // Four slots with no includes or ids table: container 0, title 1, value 2, divider 3.
            // All four go to FilterOptionItemBinding, and all four tags are cleared.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 4, null, null);
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            TextView titleText = (TextView) bindings[1];
            TextView valueText = (TextView) bindings[2];
            View divider = (View) bindings[3];
            FilterOptionItemBinding binding = new FilterOptionItemBinding(component, view, container, titleText, valueText, divider);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            container.setTag(null);
            titleText.setTag(null);
            valueText.setTag(null);
            divider.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for lc_advanced_filter_disabled_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LCADVANCEDFILTERFRAGMENT: {
          if ("layout/lc_advanced_filter_fragment_0".equals(tag)) {
            return new AdvancedFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lc_advanced_filter_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LCADVANCEDFILTEROPTIONITEM: {
          if ("layout/lc_advanced_filter_option_item_0".equals(tag)) {
            // Five slots, with the ids table taken from FilterSelectionBinding. Slots 0 to 3 match
            // the disabled item's layout above, and slot 4 is cast to ImageView.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 5, null, FilterSelectionBinding.viewsWithIds);
            ImageView arrowImage = (ImageView) bindings[4];
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            TextView titleText = (TextView) bindings[1];
            TextView valueText = (TextView) bindings[2];
            View divider = (View) bindings[3];
            FilterSelectionBinding binding = new FilterSelectionBinding(component, view, container, titleText, valueText, divider);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            container.setTag(null);
            titleText.setTag(null);
            valueText.setTag(null);
            // The divider's tag is cleared through the binding's field, so the binding must hold a
            // divider by this point or this line throws NullPointerException.
            binding.divider.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for lc_advanced_filter_option_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LCADVANCEDFILTERRANGEITEM: {
          if ("layout/lc_advanced_filter_range_item_0".equals(tag)) {
            // Six slots with StrategyRangeBinding's ids table: container 0, title 1, from 2, to 3,
            // divider 4, and an ImageView at slot 5.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 6, null, StrategyRangeBinding.sViewsWithIds);
            ImageView arrowImage = (ImageView) bindings[5];
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            TextView titleText = (TextView) bindings[1];
            TextView fromText = (TextView) bindings[2];
            TextView toText = (TextView) bindings[3];
            View divider = (View) bindings[4];
            StrategyRangeBinding binding = new StrategyRangeBinding(component, view, container, titleText, fromText, toText, divider);
            // In this case the dirty mask is set before the component check. The two filter items
            // above do not set mDirtyFlags here at all.
            binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            container.setTag(null);
            titleText.setTag(null);
            fromText.setTag(null);
            toText.setTag(null);
            divider.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for lc_advanced_filter_range_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LCADVANCEDFILTERSPACEITEM: {
          if ("layout/lc_advanced_filter_space_item_0".equals(tag)) {
            // Same one-slot frame shape as the confirmation space item, but it builds a
            // FrameBinding and likewise skips the component check.
            FrameLayout frame = (FrameLayout) ViewDataBindings.mapBindings(component, view, 1, null, null)[0];
            FrameBinding binding = new FrameBinding(component, view, frame);
            binding.mDirtyFlags = -1L;
            frame.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for lc_advanced_filter_space_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LCADVANCEDFILTERTITLEITEM: {
          if ("layout/lc_advanced_filter_title_item_0".equals(tag)) {
            // The title item of the advanced filter reaches StrategySummaryBindingImpl through a
            // plain constructor call.
            return new StrategySummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lc_advanced_filter_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LCADVANCEDOPTIONSFILTERFRAGMENT: {
          if ("layout/lc_advanced_options_filter_fragment_0".equals(tag)) {
            return new AdvancedOptionsFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lc_advanced_options_filter_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LCADVANCEDOPTIONSFILTERITEM: {
          if ("layout/lc_advanced_options_filter_item_0".equals(tag)) {
            // Slot order is container 0, title 1, checkbox 2, divider 3, while the constructor
            // takes the checkbox first and the container second.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 4, null, null);
            CheckBox checkBox = (CheckBox) bindings[2];
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            TextView titleText = (TextView) bindings[1];
            View divider = (View) bindings[3];
            AdvancedOptionsItemBinding binding = new AdvancedOptionsItemBinding(component, view, checkBox, container, titleText, divider);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            checkBox.setTag(null);
            container.setTag(null);
            titleText.setTag(null);
            divider.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for lc_advanced_options_filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LCADVANCEDRANGEFILTERFRAGMENT: {
          if ("layout/lc_advanced_range_filter_fragment_0".equals(tag)) {
            return new LcAdvancedRangeFilterFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lc_advanced_range_filter_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LCFILTERLISTBUYBACKFRAGMENT: {
          if ("layout/lc_filter_list_buyback_fragment_0".equals(tag)) {
            // Tag check and constructor only. A tag such as
            // "layout/lc_filter_list_buyback_fragment_1" fails, because only the "_0" form is
            // accepted.
            return new EvlaRexListBuybackFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lc_filter_list_buyback_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LCFILTERLISTCOUNTRYFRAGMENT: {
          if ("layout/lc_filter_list_country_fragment_0".equals(tag)) {
            return new StrategyFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lc_filter_list_country_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LCFILTERLISTCOUNTRYITEM: {
          if ("layout/lc_filter_list_country_item_0".equals(tag)) {
            // Five slots with CountryItemBinding's ids table: container 0, flag image 1, name 2,
            // checkbox 3, divider 4.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 5, null, CountryItemBinding.sViewsWithIds);
            CheckBox checkBox = (CheckBox) bindings[3];
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            ImageView flagImage = (ImageView) bindings[1];
            TextView nameText = (TextView) bindings[2];
            View divider = (View) bindings[4];
            CountryItemBinding binding = new CountryItemBinding(component, view, checkBox, container, flagImage, nameText);
            // The checkbox writes back into the country's checked flag (the two-way listener the row binds).
            binding.checkedListener = () -> {
              // The checkbox is read through the binding when the listener runs, not when it is
              // created. Nothing is written while no item model is bound, so a toggle before a
              // model is set changes only the box itself.
              if (binding.itemModel != null) binding.itemModel.getChecked().set(binding.checkBox.isChecked());
            };
            // The listener is assigned before the flags, the component check and invalidateAll, so
            // it already exists when the binding is first invalidated.
            binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            checkBox.setTag(null);
            container.setTag(null);
            flagImage.setTag(null);
            nameText.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for lc_filter_list_country_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LCFILTERLISTEMPTYITEM: {
          if ("layout/lc_filter_list_empty_item_0".equals(tag)) {
            // Four slots with OverviewAmountBindingImpl's table: slot 0 the FrameLayout root, 1
            // message text, 2 content layout, 3 image. The constructor takes the text and then the
            // layout.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 4, null, OverviewAmountBindingImpl.VIEW_ID_MAP);
            ImageView emptyImage = (ImageView) bindings[3];
            ConstraintLayout contentLayout = (ConstraintLayout) bindings[2];
            TextView messageText = (TextView) bindings[1];
            OverviewAmountBindingImpl binding = new OverviewAmountBindingImpl(component, view, messageText, contentLayout);
            binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            ((FrameLayout) bindings[0]).setTag(null);
            // rootLayout is read from the binding after construction. Its tag is cleared in
            // addition to the one on slot 0.
            binding.rootLayout.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for lc_filter_list_empty_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LCFILTERLISTFILLEDITEM: {
          if ("layout/lc_filter_list_filled_item_0".equals(tag)) {
            // Five slots with OverviewRowBindingImpl's table: root 0, title 1, value 2, content
            // layout 3, image 4. The constructor takes title, value and layout in that order.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 5, null, OverviewRowBindingImpl.VIEW_ID_MAP);
            ImageView arrowImage = (ImageView) bindings[4];
            ConstraintLayout contentLayout = (ConstraintLayout) bindings[3];
            TextView titleText = (TextView) bindings[1];
            TextView valueText = (TextView) bindings[2];
            OverviewRowBindingImpl binding = new OverviewRowBindingImpl(component, view, titleText, valueText, contentLayout);
            binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            ((FrameLayout) bindings[0]).setTag(null);
            binding.valueText.setTag(null);
            binding.rootLayout.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for lc_filter_list_filled_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LCFILTERLISTFRAGMENT: {
          if ("layout/lc_filter_list_fragment_0".equals(tag)) {
            return new LoanFiltersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lc_filter_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LCFILTERLISTLOANTYPEFRAGMENT: {
          if ("layout/lc_filter_list_loan_type_fragment_0".equals(tag)) {
            return new InvestOverviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lc_filter_list_loan_type_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LCFILTERLISTLOANTYPEITEM: {
          if ("layout/lc_filter_list_loan_type_item_0".equals(tag)) {
            // Five slots with LoanTypeItemBinding's ids table: container 0, icon 1, name 2,
            // checkbox 3, divider 4.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 5, null, LoanTypeItemBinding.sViewsWithIds);
            CheckBox checkBox = (CheckBox) bindings[3];
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            ImageView iconImage = (ImageView) bindings[1];
            TextView nameText = (TextView) bindings[2];
            View divider = (View) bindings[4];
            LoanTypeItemBinding binding = new LoanTypeItemBinding(component, view, checkBox, container, iconImage, nameText);
            // mCallback6 is built from the binding and the number 6. It is assigned before the
            // dirty mask and invalidateAll, so it is in place before the first invalidation.
            binding.mCallback6 = new StrategyBindings(binding, 6);
            binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            // Here the tags are cleared through the binding's fields rather than the locals, so
            // this depends on the constructor having filled checkBox, container, iconImage and
            // nameText.
            binding.checkBox.setTag(null);
            binding.container.setTag(null);
            binding.iconImage.setTag(null);
            binding.nameText.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for lc_filter_list_loan_type_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LCFILTERLISTRISKSCOREFRAGMENT: {
          if ("layout/lc_filter_list_risk_score_fragment_0".equals(tag)) {
            return new LenderScoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lc_filter_list_risk_score_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LCSTATUSVIEW: {
          if ("layout/lc_status_view_0".equals(tag)) {
            return new LoanStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lc_status_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFITGRAPHERRORVIEW: {
          if ("layout/profit_graph_error_view_0".equals(tag)) {
            // Wraps the single root in a one-element array so that the same constructor as the
            // View[] overload is used. Both paths therefore produce a ProgressButtonBinding.
            return new ProgressButtonBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for profit_graph_error_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFITGRAPHVIEW: {
          if ("layout/profit_graph_view_0".equals(tag)) {
            return new ProfitGraphBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for profit_graph_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTLCDISCLAIMER: {
          if ("layout/select_lc_disclaimer_0".equals(tag)) {
            // Five slots with ButtonWithIdsBinding's ids table: root 0, content layout 1, icon 2,
            // message 3, button 4. The binding is built from the root and the Button at slot 4.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 5, null, ButtonWithIdsBinding.sViewsWithIds);
            ConstraintLayout contentLayout = (ConstraintLayout) bindings[1];
            ImageView iconImage = (ImageView) bindings[2];
            Button actionButton = (Button) bindings[4];
            TextView messageText = (TextView) bindings[3];
            ButtonWithIdsBinding binding = new ButtonWithIdsBinding(component, view, actionButton);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for select_lc_disclaimer is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTLCEMPTY: {
          if ("layout/select_lc_empty_0".equals(tag)) {
            return new ActionButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for select_lc_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTLCFRAGMENT: {
          if ("layout/select_lc_fragment_0".equals(tag)) {
            return new ToolbarListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for select_lc_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTLCHEADER: {
          if ("layout/select_lc_header_0".equals(tag)) {
            // Five slots with no tables: container 0, title 1, subtitle 2, primary button 3,
            // secondary button 4. The constructor takes the subtitle before the title.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 5, null, null);
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            TextView subtitleText = (TextView) bindings[2];
            TextView titleText = (TextView) bindings[1];
            Button primaryButton = (Button) bindings[3];
            Button secondaryButton = (Button) bindings[4];
            ConfirmationBinding binding = new ConfirmationBinding(component, view, container, subtitleText, titleText, primaryButton, secondaryButton);
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            container.setTag(null);
            subtitleText.setTag(null);
            titleText.setTag(null);
            primaryButton.setTag(null);
            secondaryButton.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for select_lc_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTLCITEM: {
          if ("layout/select_lc_item_0".equals(tag)) {
            // Thirteen slots, indices 0 to 12, with both tables taken from
            // LenderCompanyItemBinding. Slot 9 holds the included status binding, which is why the
            // includes form of mapping is used.
            Object[] bindings = ViewDataBindings.mapBindingsWithIncludes(component, view, 13, LenderCompanyItemBinding.sIncludes, LenderCompanyItemBinding.sViewsWithIds);
            CheckBox checkBox = (CheckBox) bindings[7];
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            TextView subtitleText = (TextView) bindings[2];
            ImageView expandImage = (ImageView) bindings[10];
            LinearLayout detailsLayout = (LinearLayout) bindings[4];
            TextView detailsText = (TextView) bindings[6];
            ImageView detailsImage = (ImageView) bindings[5];
            TextView titleText = (TextView) bindings[1];
            FrameLayout logoFrame = (FrameLayout) bindings[3];
            ImageView arrowImage = (ImageView) bindings[11];
            TextView extraText = (TextView) bindings[12];
            LoanStatusBinding statusBinding = (LoanStatusBinding) bindings[9];
            View divider = (View) bindings[8];
            // The constructor receives ten of the mapped values in the order checkbox, container,
            // subtitle, details layout, details text, details image, title, logo frame, status
            // binding, divider.
            LenderCompanyItemBinding binding = new LenderCompanyItemBinding(component, view, checkBox, container, subtitleText, detailsLayout, detailsText, detailsImage, titleText, logoFrame,
                statusBinding, divider);
            binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            checkBox.setTag(null);
            container.setTag(null);
            subtitleText.setTag(null);
            detailsLayout.setTag(null);
            detailsText.setTag(null);
            detailsImage.setTag(null);
            titleText.setTag(null);
            logoFrame.setTag(null);
            // As in the diversification item, the included status binding is linked only when slot
            // 9 is non-null. Here the link is made before the divider's tag is cleared.
            ViewDataBinding containedBinding = statusBinding;
            if (containedBinding != null) {
              ViewDataBindings.setContainedBinding(binding, containedBinding);
            }
            divider.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for select_lc_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STRATEGYCASHOUTFRAGMENT: {
          if ("layout/strategy_cash_out_fragment_0".equals(tag)) {
            return new StrategyCashOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for strategy_cash_out_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STRATEGYCHANGETARGETFRAGMENT: {
          if ("layout/strategy_change_target_fragment_0".equals(tag)) {
            return new StrategyChangeTargetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for strategy_change_target_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STRATEGYCREATEDFRAGMENT: {
          if ("layout/strategy_created_fragment_0".equals(tag)) {
            return new StrategyCreatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for strategy_created_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STRATEGYCREATIONFRAGMENT: {
          if ("layout/strategy_creation_fragment_0".equals(tag)) {
            return new StrategyCreationFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for strategy_creation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STRATEGYOVERVIEWAMLITEM: {
          if ("layout/strategy_overview_aml_item_0".equals(tag)) {
            return new StrategyOverviewAmlItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for strategy_overview_aml_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STRATEGYOVERVIEWAMLLOADINGITEM: {
          if ("layout/strategy_overview_aml_loading_item_0".equals(tag)) {
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 1, null, null);
            // The binding is built from the root and the number 0. Slot 0 is read only to clear
            // the FrameLayout tag.
            PlainBinding binding = new PlainBinding(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for strategy_overview_aml_loading_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STRATEGYOVERVIEWDIVERSIFYITEM: {
          if ("layout/strategy_overview_diversify_item_0".equals(tag)) {
            // Four slots with StrategyOverviewBindingImpl's ids table: root FrameLayout 0,
            // container 1, message 2, icon 3. Only the container goes to the constructor.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 4, null, StrategyOverviewBindingImpl.sViewsWithIds);
            ConstraintLayout container = (ConstraintLayout) bindings[1];
            ImageView iconImage = (ImageView) bindings[3];
            TextView messageText = (TextView) bindings[2];
            StrategyOverviewBindingImpl binding = new StrategyOverviewBindingImpl(component, view, container);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for strategy_overview_diversify_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STRATEGYOVERVIEWDIVERSIFYLOADINGITEM: {
          if ("layout/strategy_overview_diversify_loading_item_0".equals(tag)) {
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 1, null, null);
            // Same one-slot placeholder shape as the AML loading item, but it builds
            // PlainBindingImpl instead of PlainBinding.
            PlainBindingImpl binding = new PlainBindingImpl(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for strategy_overview_diversify_loading_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STRATEGYOVERVIEWFRAGMENT: {
          if ("layout/strategy_overview_fragment_0".equals(tag)) {
            return new StrategyOverviewToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for strategy_overview_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STRATEGYOVERVIEWHEADERCUSTOMITEM: {
          if ("layout/strategy_overview_header_custom_item_0".equals(tag)) {
            // Six slots with StrategyProgressBindingImpl's ids table: container 0, title 1,
            // subtitle 2, amount 3, progress view 4, hint 5.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 6, null, StrategyProgressBindingImpl.sViewsWithIds);
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            TextView amountText = (TextView) bindings[3];
            TextView hintText = (TextView) bindings[5];
            StrategyProgressView progressView = (StrategyProgressView) bindings[4];
            TextView subtitleText = (TextView) bindings[2];
            TextView titleText = (TextView) bindings[1];
            StrategyProgressBindingImpl binding = new StrategyProgressBindingImpl(component, view, container, amountText, progressView, subtitleText, titleText);
            binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            container.setTag(null);
            amountText.setTag(null);
            // The progress view's tag is cleared through the binding's field, so this assumes the
            // constructor stored the progress view it was given.
            binding.progressView.setTag(null);
            subtitleText.setTag(null);
            titleText.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for strategy_overview_header_custom_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STRATEGYOVERVIEWHEADERCUSTOMLOADINGITEM: {
          if ("layout/strategy_overview_header_custom_loading_item_0".equals(tag)) {
            // Eight slots with StrategySummaryBindingImpl2's ids table: container 0, title 1,
            // subtitle 2, label 3, value 4, label shimmer 5, guideline 6, value shimmer 7. Only
            // the title and container are passed on, and only their tags are cleared.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 8, null, StrategySummaryBindingImpl2.sViewsWithIds);
            Guideline guideline = (Guideline) bindings[6];
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            TextView valueText = (TextView) bindings[4];
            TextView labelText = (TextView) bindings[3];
            ShimmerLayout valueShimmer = (ShimmerLayout) bindings[7];
            ShimmerLayout labelShimmer = (ShimmerLayout) bindings[5];
            TextView titleText = (TextView) bindings[1];
            TextView subtitleText = (TextView) bindings[2];
            StrategySummaryBindingImpl2 binding = new StrategySummaryBindingImpl2(component, view, titleText, container);
            binding.mDirtyFlags = -1L;
            titleText.setTag(null);
            container.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for strategy_overview_header_custom_loading_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STRATEGYOVERVIEWHEADERITEM: {
          if ("layout/strategy_overview_header_item_0".equals(tag)) {
            // Fifteen slots, indices 0 to 14, with StrategyOverviewBinding3's ids table. Container
            // 0, title 1, subtitle 2, target 3, amount 4, progress 5, start and end labels 6 and
            // 7, four stat texts 8 to 11, extra 12, guideline 13, note 14.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 15, null, StrategyOverviewBinding3.sViewsWithIds);
            TextView firstStatText = (TextView) bindings[8];
            TextView secondStatText = (TextView) bindings[9];
            TextView thirdStatText = (TextView) bindings[10];
            TextView fourthStatText = (TextView) bindings[11];
            Guideline guideline = (Guideline) bindings[13];
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            TextView amountText = (TextView) bindings[4];
            TextView noteText = (TextView) bindings[14];
            StrategyProgressView progressView = (StrategyProgressView) bindings[5];
            TextView targetText = (TextView) bindings[3];
            TextView extraText = (TextView) bindings[12];
            TextView subtitleText = (TextView) bindings[2];
            TextView titleText = (TextView) bindings[1];
            TextView startLabelText = (TextView) bindings[6];
            TextView endLabelText = (TextView) bindings[7];
            // Twelve views go to the constructor: the four stat texts first, then container,
            // amount, progress view, target, subtitle, title and the two labels. Exactly those
            // twelve tags are cleared below.
            StrategyOverviewBinding3 binding = new StrategyOverviewBinding3(component, view, firstStatText, secondStatText, thirdStatText, fourthStatText, container, amountText, progressView, targetText,
                subtitleText, titleText, startLabelText, endLabelText);
            binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            firstStatText.setTag(null);
            secondStatText.setTag(null);
            thirdStatText.setTag(null);
            fourthStatText.setTag(null);
            container.setTag(null);
            amountText.setTag(null);
            binding.progressView.setTag(null);
            targetText.setTag(null);
            subtitleText.setTag(null);
            titleText.setTag(null);
            startLabelText.setTag(null);
            endLabelText.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for strategy_overview_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STRATEGYOVERVIEWHEADERLOADINGITEM: {
          if ("layout/strategy_overview_header_loading_item_0".equals(tag)) {
            // Eleven slots with OverviewSummaryBindingImpl's table: container 0, title 1, subtitle
            // 2, target 3, amount 4, shimmers at 5, 9 and 10, guideline 6, label 7, value 8. Only
            // the title and container go to the constructor.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 11, null, OverviewSummaryBindingImpl.VIEW_ID_MAP);
            Guideline guideline = (Guideline) bindings[6];
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            ShimmerLayout topShimmer = (ShimmerLayout) bindings[9];
            TextView valueText = (TextView) bindings[8];
            TextView labelText = (TextView) bindings[7];
            ShimmerLayout bottomShimmer = (ShimmerLayout) bindings[10];
            ShimmerLayout middleShimmer = (ShimmerLayout) bindings[5];
            TextView amountText = (TextView) bindings[4];
            TextView targetText = (TextView) bindings[3];
            TextView titleText = (TextView) bindings[1];
            TextView subtitleText = (TextView) bindings[2];
            OverviewSummaryBindingImpl binding = new OverviewSummaryBindingImpl(component, view, titleText, container);
            binding.mDirtyFlags = -1L;
            titleText.setTag(null);
            container.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for strategy_overview_header_loading_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STRATEGYOVERVIEWNOFUNDSITEM: {
          if ("layout/strategy_overview_no_funds_item_0".equals(tag)) {
            // Five slots with SingleButtonBindingImpl's table: root 0, icon 1, title 2, message 3,
            // button 4. In this case the root is cast to ConstraintLayout rather than FrameLayout.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 5, null, SingleButtonBindingImpl.VIEW_ID_MAP);
            Button addFundsButton = (Button) bindings[4];
            ImageView iconImage = (ImageView) bindings[1];
            TextView messageText = (TextView) bindings[3];
            TextView titleText = (TextView) bindings[2];
            SingleButtonBindingImpl binding = new SingleButtonBindingImpl(component, view, addFundsButton);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for strategy_overview_no_funds_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STRATEGYOVERVIEWPIEITEM: {
          if ("layout/strategy_overview_pie_item_0".equals(tag)) {
            // Four slots with no tables: container 0, pie chart 1, title 2, legend 3. The
            // constructor takes the chart first, then container, legend and title.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 4, null, null);
            PieChart pieChart = (PieChart) bindings[1];
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            TextView legendText = (TextView) bindings[3];
            TextView titleText = (TextView) bindings[2];
            PieChartBinding binding = new PieChartBinding(component, view, pieChart, container, legendText, titleText);
            binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            binding.pieChart.setTag(null);
            binding.container.setTag(null);
            legendText.setTag(null);
            titleText.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for strategy_overview_pie_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STRATEGYOVERVIEWPIELOADINGITEM: {
          if ("layout/strategy_overview_pie_loading_item_0".equals(tag)) {
            // Four slots with OverviewHeaderBindingImpl's table: container 0, title 1, chart
            // shimmer 2, legend shimmer 3. The binding is built from the title and container only.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 4, null, OverviewHeaderBindingImpl.VIEW_ID_MAP);
            ShimmerLayout chartShimmer = (ShimmerLayout) bindings[2];
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            TextView titleText = (TextView) bindings[1];
            ShimmerLayout legendShimmer = (ShimmerLayout) bindings[3];
            OverviewHeaderBindingImpl binding = new OverviewHeaderBindingImpl(component, view, titleText, container);
            binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            binding.titleText.setTag(null);
            container.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for strategy_overview_pie_loading_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STRATEGYOVERVIEWPORTFOLIOCREATION: {
          if ("layout/strategy_overview_portfolio_creation_0".equals(tag)) {
            // Four slots with ContainerBindingImpl's table: container 0, progress bar 1, title 2,
            // message 3. Only the container is passed to the binding and cleared.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 4, null, ContainerBindingImpl.VIEW_ID_MAP);
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            TextView messageText = (TextView) bindings[3];
            ProgressBar progressBar = (ProgressBar) bindings[1];
            TextView titleText = (TextView) bindings[2];
            ContainerBindingImpl binding = new ContainerBindingImpl(component, view, container);
            binding.mDirtyFlags = -1L;
            container.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for strategy_overview_portfolio_creation is invalid. Received: " + tag);
        }
        case  LAYOUT_STRATEGYOVERVIEWPROFITGRAPHITEM: {
          if ("layout/strategy_overview_profit_graph_item_0".equals(tag)) {
            // A single slot cast to ProfitGraphView. Unlike the other one-slot cases, this one
            // still runs the component check, since the graph view is bound.
            ProfitGraphView graphView = (ProfitGraphView) ViewDataBindings.mapBindings(component, view, 1, null, null)[0];
            ProfitGraphBinding binding = new ProfitGraphBinding(component, view, graphView);
            binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            graphView.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for strategy_overview_profit_graph_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STRATEGYOVERVIEWPROFITSWITCHITEM: {
          if ("layout/strategy_overview_profit_switch_item_0".equals(tag)) {
            // The profit switch item is the only layout from 54 to 69 built by a single
            // constructor call apart from the overview fragment (54) and the AML item (50).
            return new OverviewItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for strategy_overview_profit_switch_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STRATEGYOVERVIEWSTATISTICSITEM: {
          if ("layout/strategy_overview_statistics_item_0".equals(tag)) {
            // Three slots with no tables: container 0, title 1, value 2. The constructor takes the
            // value before the title.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 3, null, null);
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            TextView valueText = (TextView) bindings[2];
            TextView titleText = (TextView) bindings[1];
            OverviewFooterBindingImpl binding = new OverviewFooterBindingImpl(component, view, valueText, titleText, container);
            binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            binding.valueText.setTag(null);
            binding.titleText.setTag(null);
            container.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for strategy_overview_statistics_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STRATEGYOVERVIEWSTATISTICSLOADINGITEM: {
          if ("layout/strategy_overview_statistics_loading_item_0".equals(tag)) {
            // Three slots with CountBindingImpl's table: root ConstraintLayout 0, title 1, value
            // shimmer 2. The binding is built from the title alone.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 3, null, CountBindingImpl.VIEW_ID_MAP);
            ShimmerLayout valueShimmer = (ShimmerLayout) bindings[2];
            TextView titleText = (TextView) bindings[1];
            CountBindingImpl binding = new CountBindingImpl(component, view, titleText);
            binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            titleText.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for strategy_overview_statistics_loading_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STRATEGYOVERVIEWSTOPRESUMEITEM: {
          if ("layout/strategy_overview_stop_resume_item_0".equals(tag)) {
            // Four slots with PreloaderButtonBinding's ids table: root FrameLayout 0, message 1,
            // preloader button 2, buttons layout 3. The constructor takes the button before the
            // message.
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 4, null, PreloaderButtonBinding.sViewsWithIds);
            PreloaderButton actionButton = (PreloaderButton) bindings[2];
            LinearLayout buttonsLayout = (LinearLayout) bindings[3];
            TextView messageText = (TextView) bindings[1];
            PreloaderButtonBinding binding = new PreloaderButtonBinding(component, view, actionButton, messageText);
            binding.mDirtyFlags = -1L;
            ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
            ((FrameLayout) bindings[0]).setTag(null);
            binding.actionButton.setTag(null);
            binding.messageText.setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for strategy_overview_stop_resume_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STRATEGYOVERVIEWSTOPRESUMEITEMKEEPER: {
          if ("layout/strategy_overview_stop_resume_item_keeper_0".equals(tag)) {
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 1, null, null);
            // The binding is built from the root and the number 0, the same as in the other
            // placeholder cases, but the type is EmptyBinding.
            EmptyBinding binding = new EmptyBinding(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for strategy_overview_stop_resume_item_keeper is invalid. Received: " + tag);
        }
        case  LAYOUT_STRATEGYOVERVIEWSTOPRESUMEITEMLOADING: {
          if ("layout/strategy_overview_stop_resume_item_loading_0".equals(tag)) {
            Object[] bindings = ViewDataBindings.mapBindings(component, view, 1, null, null);
            // Same single-frame shape as the keeper above, building EmptyStateBinding. This is the
            // last case, and it covers the highest local id, 69.
            EmptyStateBinding binding = new EmptyStateBinding(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            ViewDataBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for strategy_overview_stop_resume_item_loading is invalid. Received: " + tag);
        }
      }
    }
    // Reached for a layout that is absent from the table and for any local id without a case. The
    // caller gets null rather than an exception.
    return null;
  }

  /**
   * Multi-root variant. It uses the same table lookup, but the tag is read from views[0] only, and
   * only profit_graph_error_view has a case. Any other known layout passes the tag check and then
   * returns null. An empty array returns null before the table is consulted.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs before views[0] is read, so a zero-length array never causes
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. The other roots in the array are not inspected in
      // this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known layout whose first root has no tag throws here,
        // even when it has no case in the switch below.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PROFITGRAPHERRORVIEW: {
          if ("layout/profit_graph_error_view_0".equals(tag)) {
            // The whole array is passed on, so the binding receives every root and not just the
            // first, tagged one.
            return new ProgressButtonBinding(component, views);
          }
          // A wrong non-null tag on the first root throws with the same message as the single-view
          // path.
          throw new IllegalArgumentException("The tag for profit_graph_error_view is invalid. Received: " + tag);
        }
      }
    }
    // Covers unknown layouts and known layouts other than profit_graph_error_view that pass the
    // tag check.
    return null;
  }

  /**
   * Returns a new list of sixteen new mapper instances on each call: the data binding library's
   * base-adapter mapper followed by fifteen mappers from other packages of the app. The capacity
   * of 16 equals the number of adds, so the list never grows.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    // The library's base-adapter mapper is added first. The other fifteen follow in alphabetical
    // order of their package names.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pritatec.analytics.DataBinderMapperImpl());
    result.add(new com.pritatec.config.remote.DataBinderMapperImpl());
    result.add(new com.pritatec.core.DataBinderMapperImpl());
    result.add(new com.pritatec.core.ui.DataBinderMapperImpl());
    result.add(new com.pritatec.data.DataBinderMapperImpl());
    result.add(new com.pritatec.data.changes.DataBinderMapperImpl());
    result.add(new com.pritatec.docs.DataBinderMapperImpl());
    result.add(new com.pritatec.faq.DataBinderMapperImpl());
    result.add(new com.pritatec.info.DataBinderMapperImpl());
    result.add(new com.pritatec.invest.stats.DataBinderMapperImpl());
    result.add(new com.pritatec.link.DataBinderMapperImpl());
    result.add(new com.pritatec.money.DataBinderMapperImpl());
    result.add(new com.pritatec.notifications.DataBinderMapperImpl());
    result.add(new com.pritatec.theme.DataBinderMapperImpl());
    result.add(new com.pritatec.ui.popup.DataBinderMapperImpl());
    // The caller owns the returned list. Changes to it do not affect later calls, which build a
    // fresh list.
    return result;
  }

    /**
     * Returns 0 for every tag, including the exact strings the cases check for, such as
     * "layout/lc_status_view_0". 0 is also the value the lookup table uses for an absent layout.
     */
    @Override
    public int getLayoutId(String tag) {
        // No tag table is kept: views bound by tag are not looked up here.
        return 0;
    }

    /**
     * Only id 0 has a name, "_all". Any other id, positive or negative, gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
