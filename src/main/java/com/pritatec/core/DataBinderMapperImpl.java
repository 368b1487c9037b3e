/*
 * Maps this module's layout resource ids to the data binding objects that wrap their inflated
 * views. A layout id goes through layoutIdLookup to a local key from 1 to 25. getDataBinder then
 * checks the root view's tag against the one string that layout expects and builds the matching
 * binding. It does this either through a binding constructor that takes a View array, or by
 * mapping child views itself, passing them in, clearing their tags, attaching the binding to the
 * root and invalidating it. The View array overload covers only the layouts whose bindings take a
 * View array. An unknown layout yields null, a missing tag a RuntimeException, and a wrong tag an
 * IllegalArgumentException.
 */
package com.pritatec.core;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.pritatec.core.ui.input.number.decimal.NumberDecimalEditText;

import app.ui.binding.ViewBindingAdapters;

import app.ui.binding.AmountTextBinding;
import app.ui.binding.AppBarBindingImpl;
import app.ui.binding.ButtonBindingImpl;
import app.ui.binding.ChartBarBinding;
import app.ui.binding.ChartLineBinding;
import app.ui.binding.ChartSplitBinding;
import app.ui.binding.DecimalFieldBinding;
import app.ui.binding.DecimalInputBinding;
import app.ui.binding.FormInputBindingImpl;
import app.ui.binding.ImageTextBinding;
import app.ui.binding.InputFieldBinding;
import app.ui.binding.GalvoVikBinding;
import app.ui.binding.ItemCardBinding;
import app.ui.binding.ListSectionBinding;
import app.ui.binding.NumberInputBinding2;
import app.ui.binding.PincodeBindingImpl;
import app.ui.binding.PreloaderButtonBinding;
import app.ui.binding.ProgressIndicatorBindingImpl;
import app.ui.binding.RefreshableListBinding;
import app.ui.binding.ScoreCheckBindingImpl;
import app.ui.binding.ScreenBindingImpl;
import app.ui.binding.StarRatingBinding;
import app.ui.binding.SuggestionListBindingImpl;
import app.ui.binding.TintedLabelBinding;

import util.Texts;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no instance state; every lookup goes through the static table, so any instance answers the
 * same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local keys must stay above zero and unique. SparseIntArray.get returns 0 for a layout that
     * was never put, and getDataBinder treats 0 as not handled, so a key of 0 would make its
     * layout unreachable.
     */
    private static final int LAYOUT_ACTIONWITHLOADINGDIALOG = 1;

    private static final int LAYOUT_BARCHARTCURRENTITEM = 2;

    private static final int LAYOUT_BARCHARTFINISHEDITEM = 3;

    private static final int LAYOUT_BARCHARTGRAYITEM = 4;

    private static final int LAYOUT_BUTTONPRELOADER = 5;

    private static final int LAYOUT_CHARTLABELITEM = 6;

    private static final int LAYOUT_CHIPBUTTON = 7;

    private static final int LAYOUT_CHOOSERDIALOGFRAGMENT = 8;

    private static final int LAYOUT_CHOOSERDIALOGITEM = 9;

    private static final int LAYOUT_GENERALCONTENTVIEW = 10;

    private static final int LAYOUT_GENERALERRORVIEW = 11;

    private static final int LAYOUT_INPUTCURRENCYFLOATINGVIEW = 12;

    private static final int LAYOUT_INPUTCURRENCYSMALLVIEW = 13;

    private static final int LAYOUT_INPUTCURRENCYVIEW = 14;

    private static final int LAYOUT_INPUTSUGGESTIONITEM = 15;

    private static final int LAYOUT_INPUTSUGGESTIONVIEW = 16;

    private static final int LAYOUT_INVESTMENTSTATUSVIEW = 17;

    private static final int LAYOUT_MINTOSSCORECHECKVIEW = 18;

    private static final int LAYOUT_NUMBERDOTVIEW = 19;

    private static final int LAYOUT_PIECHARTLEGENDITEM = 20;

    private static final int LAYOUT_PINCODEDOTSVIEW = 21;

    private static final int LAYOUT_PINCODEKEYBOARDVIEW = 22;

    private static final int LAYOUT_SMALLINPUTVIEW = 23;

    private static final int LAYOUT_STRATEGYPROGRESSVIEW = 24;

    /**
     * 25 is the highest key, matching the 25 puts below and the capacity given to layoutIdLookup.
     */
    private static final int LAYOUT_TOOLBARLAYOUT = 25;

    // layout resource id -> index of the binding handled by this mapper
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(25);

    static {
        // Each layout of this module is registered once. A layout left out here is never bound by
        // this mapper, even if a switch case below exists for its key.
        layoutIdLookup.put(com.pritatec.core.R.layout.action_with_loading_dialog, LAYOUT_ACTIONWITHLOADINGDIALOG);
        layoutIdLookup.put(com.pritatec.core.R.layout.bar_chart_current_item, LAYOUT_BARCHARTCURRENTITEM);
        layoutIdLookup.put(com.pritatec.core.R.layout.bar_chart_finished_item, LAYOUT_BARCHARTFINISHEDITEM);
        layoutIdLookup.put(com.pritatec.core.R.layout.bar_chart_gray_item, LAYOUT_BARCHARTGRAYITEM);
        layoutIdLookup.put(com.pritatec.core.R.layout.button_preloader, LAYOUT_BUTTONPRELOADER);
        layoutIdLookup.put(com.pritatec.core.R.layout.chart_label_item, LAYOUT_CHARTLABELITEM);
        layoutIdLookup.put(com.pritatec.core.R.layout.chip_button, LAYOUT_CHIPBUTTON);
        layoutIdLookup.put(com.pritatec.core.R.layout.chooser_dialog_fragment, LAYOUT_CHOOSERDIALOGFRAGMENT);
        layoutIdLookup.put(com.pritatec.core.R.layout.chooser_dialog_item, LAYOUT_CHOOSERDIALOGITEM);
        layoutIdLookup.put(com.pritatec.core.R.layout.general_content_view, LAYOUT_GENERALCONTENTVIEW);
        layoutIdLookup.put(com.pritatec.core.R.layout.general_error_view, LAYOUT_GENERALERRORVIEW);
        layoutIdLookup.put(com.pritatec.core.R.layout.input_currency_floating_view, LAYOUT_INPUTCURRENCYFLOATINGVIEW);
        layoutIdLookup.put(com.pritatec.core.R.layout.input_currency_small_view, LAYOUT_INPUTCURRENCYSMALLVIEW);
        layoutIdLookup.put(com.pritatec.core.R.layout.input_currency_view, LAYOUT_INPUTCURRENCYVIEW);
        layoutIdLookup.put(com.pritatec.core.R.layout.input_suggestion_item, LAYOUT_INPUTSUGGESTIONITEM);
        layoutIdLookup.put(com.pritatec.core.R.layout.input_suggestion_view, LAYOUT_INPUTSUGGESTIONVIEW);
        layoutIdLookup.put(com.pritatec.core.R.layout.investment_status_view, LAYOUT_INVESTMENTSTATUSVIEW);
        // The layout and constant names differ here, but the key still points at the case whose
        // tag check expects layout/pritatec_score_check_view_0.
        layoutIdLookup.put(com.pritatec.core.R.layout.pritatec_score_check_view, LAYOUT_MINTOSSCORECHECKVIEW);
        layoutIdLookup.put(com.pritatec.core.R.layout.number_dot_view, LAYOUT_NUMBERDOTVIEW);
        layoutIdLookup.put(com.pritatec.core.R.layout.piechart_legend_item, LAYOUT_PIECHARTLEGENDITEM);
        layoutIdLookup.put(com.pritatec.core.R.layout.pincode_dots_view, LAYOUT_PINCODEDOTSVIEW);
        layoutIdLookup.put(com.pritatec.core.R.layout.pincode_keyboard_view, LAYOUT_PINCODEKEYBOARDVIEW);
        layoutIdLookup.put(com.pritatec.core.R.layout.small_input_view, LAYOUT_SMALLINPUTVIEW);
        layoutIdLookup.put(com.pritatec.core.R.layout.strategy_progress_view, LAYOUT_STRATEGYPROGRESSVIEW);
        layoutIdLookup.put(com.pritatec.core.R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
    }

    /**
     * Lists the mappers of six other modules whose layouts this module may use; the caller
     * consults these as well as this one. Capacity 6 matches the six adds.
     */
    @Override
    public final List collectDependencies() {
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.finance.locale.DataBinderMapperImpl());
        result.add(new com.pritatec.analytics.DataBinderMapperImpl());
        result.add(new com.pritatec.image.loader.DataBinderMapperImpl());
        result.add(new com.pritatec.theme.DataBinderMapperImpl());
        result.add(new com.pritatec.ui.popup.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View v, int layoutId) {
        // For an id registered in another module, get returns 0 and the method drops straight to
        // the final null without reading the tag.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = v.getTag();
            // For a registered layout, a missing root tag is an error rather than a miss: the
            // RuntimeException propagates instead of the null returned for unregistered ids.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string ending in _0; any other value throws
            // IllegalArgumentException with a message that Texts.concat builds from the tag and a
            // fixed text. Example: the chip_button id gives key 7, so only layout/chip_button_0
            // builds a TintedLabelBinding, while layout/chip_button_1 throws.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIONWITHLOADINGDIALOG: {
                    if ("layout/action_with_loading_dialog_0".equals(tag)) {
                        // reading the static field initialises the binding class
                        Object viewsWithIds = ScreenBindingImpl.sViewsWithIds;
                        // Four slots are mapped using the binding class's id table: 0 is the
                        // LinearLayout container, 1 the ProgressBar, and 2 and 3 the two buttons.
                        Object[] mapped = ViewDataBindings.mapBindings(component, v, 4, null, ScreenBindingImpl.sViewsWithIds);
                        // Each cast throws ClassCastException if the inflated layout holds a
                        // different view type in that slot.
                        Button primaryButton = (Button) mapped[2];
                        Button secondaryButton = (Button) mapped[3];
                        LinearLayout layout = (LinearLayout) mapped[0];
                        ProgressBar progressBar = (ProgressBar) mapped[1];
                        ScreenBindingImpl binding = new ScreenBindingImpl(component, v, layout);
                        // The container's tag is cleared first; the root then carries the binding
                        // under R.id.dataBinding, where data binding looks it up later.
                        layout.setTag(null);
                        v.setTag(R.id.dataBinding, binding);
                        // invalidateAll comes last, once the views and the root tag are in place,
                        // so the first rebind sees a complete binding.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for action_with_loading_dialog is invalid. Received: "));
                }
                case  LAYOUT_BARCHARTCURRENTITEM: {
                    if ("layout/bar_chart_current_item_0".equals(tag)) {
                        // All three bar chart item layouts pass the root view directly to their
                        // constructors, with no child mapping in this method.
                        return new ChartBarBinding(component, v);
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for bar_chart_current_item is invalid. Received: "));
                }
                case  LAYOUT_BARCHARTFINISHEDITEM: {
                    if ("layout/bar_chart_finished_item_0".equals(tag)) {
                        return new ChartSplitBinding(component, v);
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for bar_chart_finished_item is invalid. Received: "));
                }
                case  LAYOUT_BARCHARTGRAYITEM: {
                    if ("layout/bar_chart_gray_item_0".equals(tag)) {
                        return new ChartLineBinding(component, v);
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for bar_chart_gray_item is invalid. Received: "));
                }
                case  LAYOUT_BUTTONPRELOADER: {
                    if ("layout/button_preloader_0".equals(tag)) {
                        // Wrapping v in a one-element array lets one constructor serve both
                        // overloads; the array overload passes its views unchanged.
                        return new ButtonBindingImpl(component, new View[]{v});
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for button_preloader is invalid. Received: "));
                }
                case  LAYOUT_CHARTLABELITEM: {
                    if ("layout/chart_label_item_0".equals(tag)) {
                        // A single slot is mapped with no include or id table, and the label is
                        // read as element 0 of the returned array.
                        TextView label = (TextView) ViewDataBindings.mapBindings(component, v, 1, null, null)[0];
                        AmountTextBinding binding = new AmountTextBinding(component, v, label);
                        // -1L sets all 64 bits of the dirty mask, so every bound expression counts
                        // as changed on the first pass.
                        binding.dirtyFlags = -1L;
                        label.setTag(null);
                        v.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for chart_label_item is invalid. Received: "));
                }
                case  LAYOUT_CHIPBUTTON: {
                    if ("layout/chip_button_0".equals(tag)) {
                        TextView label = (TextView) ViewDataBindings.mapBindings(component, v, 1, null, null)[0];
                        // TintedLabelBinding is also built for investment_status_view, but there
                        // through its View-array constructor.
                        TintedLabelBinding binding = new TintedLabelBinding(component, v, label, 0);
                        binding.dirtyFlags = -1L;
                        // This check is made with ViewBindingAdapters.class in every case that
                        // uses it, and always before any tag is cleared or the root tag is set.
                        ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
                        binding.label.setTag(null);
                        v.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for chip_button is invalid. Received: "));
                }
                case  LAYOUT_CHOOSERDIALOGFRAGMENT: {
                    if ("layout/chooser_dialog_fragment_0".equals(tag)) {
                        // Three slots: 0 is the LinearLayout container, 1 the title and 2 the
                        // RecyclerView. The container is not passed to the constructor, but its
                        // tag is still cleared below.
                        Object[] mapped = ViewDataBindings.mapBindings(component, v, 3, null, null);
                        TextView title = (TextView) mapped[1];
                        RecyclerView list = (RecyclerView) mapped[2];
                        ListSectionBinding binding = new ListSectionBinding(component, v, title, list);
                        binding.dirtyFlags = -1L;
                        ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
                        title.setTag(null);
                        list.setTag(null);
                        ((LinearLayout) mapped[0]).setTag(null);
                        // In this case the root tag is set through setRootTag rather than a direct
                        // setTag on R.id.dataBinding. The score check, pie chart legend, pincode
                        // dots and small input cases use the same call.
                        ViewDataBindings.setRootTag(binding, v);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for chooser_dialog_fragment is invalid. Received: "));
                }
                case  LAYOUT_CHOOSERDIALOGITEM: {
                    if ("layout/chooser_dialog_item_0".equals(tag)) {
                        // Slot order differs from argument order: the constructor takes icon (1),
                        // description (3), title (2), then container (0).
                        Object[] mapped = ViewDataBindings.mapBindings(component, v, 4, null, null);
                        TextView description = (TextView) mapped[3];
                        ImageView icon = (ImageView) mapped[1];
                        ConstraintLayout container = (ConstraintLayout) mapped[0];
                        TextView title = (TextView) mapped[2];
                        ItemCardBinding binding = new ItemCardBinding(component, v, icon, description, title, container);
                        binding.dirtyFlags = -1L;
                        ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
                        icon.setTag(null);
                        description.setTag(null);
                        title.setTag(null);
                        container.setTag(null);
                        v.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for chooser_dialog_item is invalid. Received: "));
                }
                case  LAYOUT_GENERALCONTENTVIEW: {
                    if ("layout/general_content_view_0".equals(tag)) {
                        // general_content_view, general_error_view and the three currency input
                        // layouts all build their bindings from the root alone, wrapped as a
                        // one-element array.
                        return new RefreshableListBinding(component, new View[]{v});
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for general_content_view is invalid. Received: "));
                }
                case  LAYOUT_GENERALERRORVIEW: {
                    if ("layout/general_error_view_0".equals(tag)) {
                        return new PreloaderButtonBinding(component, new View[]{v});
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for general_error_view is invalid. Received: "));
                }
                case  LAYOUT_INPUTCURRENCYFLOATINGVIEW: {
                    if ("layout/input_currency_floating_view_0".equals(tag)) {
                        return new InputFieldBinding(component, new View[]{v});
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for input_currency_floating_view is invalid. Received: "));
                }
                case  LAYOUT_INPUTCURRENCYSMALLVIEW: {
                    if ("layout/input_currency_small_view_0".equals(tag)) {
                        return new DecimalFieldBinding(component, new View[]{v});
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for input_currency_small_view is invalid. Received: "));
                }
                case  LAYOUT_INPUTCURRENCYVIEW: {
                    if ("layout/input_currency_view_0".equals(tag)) {
                        return new NumberInputBinding2(component, new View[]{v});
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for input_currency_view is invalid. Received: "));
                }
                case  LAYOUT_INPUTSUGGESTIONITEM: {
                    if ("layout/input_suggestion_item_0".equals(tag)) {
                        // Uses the same single-slot mapping as chart_label_item, here yielding the
                        // suggestion TextView.
                        TextView suggestion = (TextView) ViewDataBindings.mapBindings(component, v, 1, null, null)[0];
                        GalvoVikBinding binding = new GalvoVikBinding(component, v, suggestion);
                        binding.dirtyFlags = -1L;
                        suggestion.setTag(null);
                        v.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for input_suggestion_item is invalid. Received: "));
                }
                case  LAYOUT_INPUTSUGGESTIONVIEW: {
                    if ("layout/input_suggestion_view_0".equals(tag)) {
                        // The single mapped slot holds the RecyclerView that the suggestion list
                        // binding receives along with the root.
                        RecyclerView suggestions = (RecyclerView) ViewDataBindings.mapBindings(component, v, 1, null, null)[0];
                        SuggestionListBindingImpl binding = new SuggestionListBindingImpl(component, v, suggestions);
                        binding.dirtyFlags = -1L;
                        ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
                        suggestions.setTag(null);
                        v.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for input_suggestion_view is invalid. Received: "));
                }
                case  LAYOUT_INVESTMENTSTATUSVIEW: {
                    if ("layout/investment_status_view_0".equals(tag)) {
                        // Unlike chip_button, no child views are mapped here; the binding class
                        // gets the root as a one-element array.
                        return new TintedLabelBinding(component, new View[]{v});
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for investment_status_view is invalid. Received: "));
                }
                case  LAYOUT_MINTOSSCORECHECKVIEW: {
                    if ("layout/pritatec_score_check_view_0".equals(tag)) {
                        // Four slots: 0 is the ConstraintLayout container, 1 the icon, 2 the label
                        // and 3 the check icon. The constructor takes them as check icon, icon,
                        // label, so slot 3 comes first.
                        Object[] mapped = ViewDataBindings.mapBindings(component, v, 4, null, null);
                        ImageView checkIcon = (ImageView) mapped[3];
                        ImageView icon = (ImageView) mapped[1];
                        TextView label = (TextView) mapped[2];
                        ScoreCheckBindingImpl binding = new ScoreCheckBindingImpl(component, v, checkIcon, icon, label);
                        binding.dirtyFlags = -1L;
                        ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
                        checkIcon.setTag(null);
                        icon.setTag(null);
                        ((ConstraintLayout) mapped[0]).setTag(null);
                        label.setTag(null);
                        ViewDataBindings.setRootTag(binding, v);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for pritatec_score_check_view is invalid. Received: "));
                }
                case  LAYOUT_NUMBERDOTVIEW: {
                    if ("layout/number_dot_view_0".equals(tag)) {
                        Object viewsWithIds = FormInputBindingImpl.sViews;
                        // Fourteen slots are mapped using the binding class's id table. Slot 0 is
                        // the container and 1 the EditText; the first to sixth positions follow as
                        // number and dot pairs at 2-3, 4-5, 6-7, 8-9, 10-11 and 12-13. For
                        // example, the sixth pair starts at 2 + 2 × 5 = 12.
                        Object[] mapped = ViewDataBindings.mapBindings(component, v, 14, null, FormInputBindingImpl.sViews);
                        EditText input = (EditText) mapped[1];
                        ConstraintLayout container = (ConstraintLayout) mapped[0];
                        TextView fifthNumber = (TextView) mapped[10];
                        ImageView fifthDot = (ImageView) mapped[11];
                        TextView fourthNumber = (TextView) mapped[8];
                        ImageView fourthDot = (ImageView) mapped[9];
                        TextView firstNumber = (TextView) mapped[2];
                        ImageView firstDot = (ImageView) mapped[3];
                        TextView sixthNumber = (TextView) mapped[12];
                        ImageView sixthDot = (ImageView) mapped[13];
                        TextView thirdNumber = (TextView) mapped[6];
                        ImageView thirdDot = (ImageView) mapped[7];
                        TextView secondNumber = (TextView) mapped[4];
                        ImageView secondDot = (ImageView) mapped[5];
                        // The constructor takes the pairs in the order fifth, fourth, first,
                        // sixth, third, second rather than by position, so any change to its
                        // parameter order must be mirrored here.
                        FormInputBindingImpl binding = new FormInputBindingImpl(component, v, input, container,
                                fifthNumber, fifthDot, fourthNumber, fourthDot, firstNumber, firstDot, sixthNumber, sixthDot,
                                thirdNumber, thirdDot, secondNumber, secondDot);
                        binding.dirtyFlags = -1L;
                        input.setTag(null);
                        container.setTag(null);
                        v.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for number_dot_view is invalid. Received: "));
                }
                case  LAYOUT_PIECHARTLEGENDITEM: {
                    if ("layout/piechart_legend_item_0".equals(tag)) {
                        // Three slots: 0 is the ConstraintLayout container, 1 the icon and 2 the
                        // label.
                        Object[] mapped = ViewDataBindings.mapBindings(component, v, 3, null, null);
                        ImageView icon = (ImageView) mapped[1];
                        TextView label = (TextView) mapped[2];
                        ImageTextBinding binding = new ImageTextBinding(component, v, icon, label);
                        binding.dirtyFlags = -1L;
                        ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
                        icon.setTag(null);
                        ((ConstraintLayout) mapped[0]).setTag(null);
                        label.setTag(null);
                        ViewDataBindings.setRootTag(binding, v);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for piechart_legend_item is invalid. Received: "));
                }
                case  LAYOUT_PINCODEDOTSVIEW: {
                    if ("layout/pincode_dots_view_0".equals(tag)) {
                        Object viewsWithIds = StarRatingBinding.sViewsWithIds;
                        // Seven slots, using the binding class's id table: the LinearLayout
                        // container at 0, the four dots at 1 to 4 in order, the label at 5, and a
                        // ConstraintLayout at 6.
                        Object[] mapped = ViewDataBindings.mapBindings(component, v, 7, null, StarRatingBinding.sViewsWithIds);
                        ConstraintLayout layout = (ConstraintLayout) mapped[6];
                        TextView label = (TextView) mapped[5];
                        ImageView firstDot = (ImageView) mapped[1];
                        ImageView fourthDot = (ImageView) mapped[4];
                        ImageView secondDot = (ImageView) mapped[2];
                        ImageView thirdDot = (ImageView) mapped[3];
                        // The dots are passed as first, fourth, second, third, an order that
                        // matches neither slot order nor numbering.
                        StarRatingBinding binding = new StarRatingBinding(component, v, label, firstDot, fourthDot, secondDot, thirdDot);
                        ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
                        label.setTag(null);
                        firstDot.setTag(null);
                        fourthDot.setTag(null);
                        ((LinearLayout) mapped[0]).setTag(null);
                        secondDot.setTag(null);
                        thirdDot.setTag(null);
                        ViewDataBindings.setRootTag(binding, v);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for pincode_dots_view is invalid. Received: "));
                }
                case  LAYOUT_PINCODEKEYBOARDVIEW: {
                    if ("layout/pincode_keyboard_view_0".equals(tag)) {
                        return new PincodeBindingImpl(component, new View[]{v});
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for pincode_keyboard_view is invalid. Received: "));
                }
                case  LAYOUT_SMALLINPUTVIEW: {
                    if ("layout/small_input_view_0".equals(tag)) {
                        Object viewsWithIds = DecimalInputBinding.sViewsWithIds;
                        // Five slots: 0 is the ConstraintLayout container, 1 the outline view, 2
                        // the NumberDecimalEditText, 3 the label and 4 the divider.
                        Object[] mapped = ViewDataBindings.mapBindings(component, v, 5, null, DecimalInputBinding.sViewsWithIds);
                        View divider = (View) mapped[4];
                        View outline = (View) mapped[1];
                        TextView label = (TextView) mapped[3];
                        NumberDecimalEditText amountInput = (NumberDecimalEditText) mapped[2];
                        DecimalInputBinding binding = new DecimalInputBinding(component, v, outline, label, amountInput);
                        ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
                        outline.setTag(null);
                        label.setTag(null);
                        binding.amountInput.setTag(null);
                        ((ConstraintLayout) mapped[0]).setTag(null);
                        ViewDataBindings.setRootTag(binding, v);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for small_input_view is invalid. Received: "));
                }
                case  LAYOUT_STRATEGYPROGRESSVIEW: {
                    if ("layout/strategy_progress_view_0".equals(tag)) {
                        Object viewsWithIds = ProgressIndicatorBindingImpl.sViewsWithIds;
                        // Eight slots: 0 is the container, 1 the progress bar, 2 the indicator, 3
                        // to 5 the first to third bars, 6 the overlay FrameLayout and 7 the
                        // marker. All eight go to the constructor in its own order.
                        Object[] mapped = ViewDataBindings.mapBindings(component, v, 8, null, ProgressIndicatorBindingImpl.sViewsWithIds);
                        ProgressBar firstBar = (ProgressBar) mapped[3];
                        ProgressBar secondBar = (ProgressBar) mapped[4];
                        FrameLayout container = (FrameLayout) mapped[0];
                        FrameLayout overlay = (FrameLayout) mapped[6];
                        View marker = (View) mapped[7];
                        View indicator = (View) mapped[2];
                        ProgressBar progress = (ProgressBar) mapped[1];
                        ProgressBar thirdBar = (ProgressBar) mapped[5];
                        ProgressIndicatorBindingImpl binding = new ProgressIndicatorBindingImpl(component, v, firstBar, secondBar,
                                container, overlay, marker, indicator, progress, thirdBar);
                        container.setTag(null);
                        indicator.setTag(null);
                        progress.setTag(null);
                        v.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for strategy_progress_view is invalid. Received: "));
                }
                case  LAYOUT_TOOLBARLAYOUT: {
                    if ("layout/toolbar_layout_0".equals(tag)) {
                        Object viewsWithIds = AppBarBindingImpl.sViewsWithIds;
                        return new AppBarBindingImpl(component, new View[]{v});
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for toolbar_layout is invalid. Received: "));
                }
            }
        }
        // Reached only for unregistered ids, since each of the 25 keys has a case above that
        // either returns or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component,
                                                      View[] views, int layoutId) {
        // Checking length first keeps views[0] from being read on an empty array.
        if(views.length == 0) {
            return null;
        }
        // Unregistered ids get 0 here and return null without any tag being read.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Only nine keys have cases here, exactly those whose single-view case wraps v in a
            // one-element array. Any other registered layout, such as chip_button, falls out of
            // the switch and returns null, even with a valid tag.
            switch(localizedLayoutId) {
                case  LAYOUT_BUTTONPRELOADER: {
                    if ("layout/button_preloader_0".equals(tag)) {
                        // The whole array goes to the constructor, although only the tag of
                        // views[0] was checked.
                        return new ButtonBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for button_preloader is invalid. Received: "));
                }
                case  LAYOUT_GENERALCONTENTVIEW: {
                    if ("layout/general_content_view_0".equals(tag)) {
                        return new RefreshableListBinding(component, views);
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for general_content_view is invalid. Received: "));
                }
                case  LAYOUT_GENERALERRORVIEW: {
                    if ("layout/general_error_view_0".equals(tag)) {
                        return new PreloaderButtonBinding(component, views);
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for general_error_view is invalid. Received: "));
                }
                case  LAYOUT_INPUTCURRENCYFLOATINGVIEW: {
                    if ("layout/input_currency_floating_view_0".equals(tag)) {
                        return new InputFieldBinding(component, views);
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for input_currency_floating_view is invalid. Received: "));
                }
                case  LAYOUT_INPUTCURRENCYSMALLVIEW: {
                    if ("layout/input_currency_small_view_0".equals(tag)) {
                        return new DecimalFieldBinding(component, views);
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for input_currency_small_view is invalid. Received: "));
                }
                case  LAYOUT_INPUTCURRENCYVIEW: {
                    if ("layout/input_currency_view_0".equals(tag)) {
                        return new NumberInputBinding2(component, views);
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for input_currency_view is invalid. Received: "));
                }
                case  LAYOUT_INVESTMENTSTATUSVIEW: {
                    if ("layout/investment_status_view_0".equals(tag)) {
                        return new TintedLabelBinding(component, views);
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for investment_status_view is invalid. Received: "));
                }
                case  LAYOUT_PINCODEKEYBOARDVIEW: {
                    if ("layout/pincode_keyboard_view_0".equals(tag)) {
                        return new PincodeBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for pincode_keyboard_view is invalid. Received: "));
                }
                case  LAYOUT_TOOLBARLAYOUT: {
                    if ("layout/toolbar_layout_0".equals(tag)) {
                        return new AppBarBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException(Texts.concat(tag, "The tag for toolbar_layout is invalid. Received: "));
                }
            }
        }
        // Returned both for unregistered ids and for registered layouts that have no case in this
        // overload.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // No tag table is kept: views bound by tag are not looked up here.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // BR id 0 is named _all; any other id gives null, since this mapper names no other
        // bindable property.
        return localId == 0 ? "_all" : null;
    }
}
