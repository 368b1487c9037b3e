/*
 * Turns inflated views from thirteen layout resources into binding objects. A static table maps
 * each R.layout id to a local case number from 1 to 13. getDataBinder looks up that number, checks
 * that the root view's plain tag equals the expected "layout/<name>_0" string, and pulls the child
 * views out by slot with ViewDataBindings.mapBindings. It then builds the matching binding, clears
 * the tags of the views it mapped, attaches the binding to the root and calls invalidateAll.
 * Layout ids outside the table give null, and collectDependencies returns the mappers of the other
 * packages.
 */
package com.pritatec.problem.payments;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.ViewBindingAdapters;
import androidx.databinding.ViewDataBindings;

import androidx.databinding.DataBindingComponent;
import app.ui.binding3.CountryItemBinding;
import app.ui.binding3.PendingPaymentDetailsBinding;
import app.ui.binding3.PendingPaymentsBinding;
// The rows of the pending payments list are the bindings.* classes its adapter casts to; the title,
// footer and header rows of the details list, which nothing inflates through this mapper, take the
// row binding of the same shape.
import bindings.CompanyItemBinding;
import bindings.FooterItemBinding;
import bindings.HeaderItemBindingImpl;
import bindings.SeeAllItemBinding;
import bindings.SeparatorItemBinding;
import bindings.StatisticsItemBindingImpl;
import bindings.UpdatesItemBinding;


import com.pritatec.core.ui.chart.ChartView;
import com.pritatec.core.ui.content.GeneralContentView;
import com.pritatec.core.ui.toolbar.ToolbarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: every lookup goes through the static layoutIds table, so any number of
 * instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder reads 0 as "not one of ours"; a constant of 0 would make its layout
     * unreachable.
     */
    private static final int LAYOUT_OVERDUECASESTITLEITEM = 1;

    private static final int LAYOUT_PENDINGPAYMENTDETAILSCOUNTRIESTITLEITEM = 2;

    private static final int LAYOUT_PENDINGPAYMENTDETAILSCOUNTRYITEM = 3;

    private static final int LAYOUT_PENDINGPAYMENTDETAILSFOOTERITEM = 4;

    private static final int LAYOUT_PENDINGPAYMENTDETAILSFRAGMENT = 5;

    private static final int LAYOUT_PENDINGPAYMENTDETAILSHEADERITEM = 6;

    private static final int LAYOUT_PENDINGPAYMENTSEMPTYITEM = 7;

    private static final int LAYOUT_PENDINGPAYMENTSFOOTERITEM = 8;

    private static final int LAYOUT_PENDINGPAYMENTSFRAGMENT = 9;

    private static final int LAYOUT_PENDINGPAYMENTSHEADERITEM = 10;

    private static final int LAYOUT_PENDINGPAYMENTSLENDINGCOMPANIESSEEALLITEM = 11;

    private static final int LAYOUT_PENDINGPAYMENTSLENDINGCOMPANIESTITLEITEM = 12;

    private static final int LAYOUT_PENDINGPAYMENTSLENDINGCOMPANYITEM = 13;

    // View tag id under which a root view keeps its binding
    private static final int DATA_BINDING_TAG = R.id.dataBinding;

    /**
     * Keyed by R.layout id, valued by the case constants above; the capacity of 13 matches the
     * thirteen puts below. Example: layoutIds.get(R.layout.pending_payments_fragment) gives 9,
     * which selects the LAYOUT_PENDINGPAYMENTSFRAGMENT case.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(13);

    static {
        // Each resource id must be distinct: a repeated key would overwrite the earlier entry and
        // leave that case number unused.
        layoutIds.put(R.layout.overdue_cases_title_item, LAYOUT_OVERDUECASESTITLEITEM);
        layoutIds.put(R.layout.pending_payment_details_countries_title_item, LAYOUT_PENDINGPAYMENTDETAILSCOUNTRIESTITLEITEM);
        layoutIds.put(R.layout.pending_payment_details_country_item, LAYOUT_PENDINGPAYMENTDETAILSCOUNTRYITEM);
        layoutIds.put(R.layout.pending_payment_details_footer_item, LAYOUT_PENDINGPAYMENTDETAILSFOOTERITEM);
        layoutIds.put(R.layout.pending_payment_details_fragment, LAYOUT_PENDINGPAYMENTDETAILSFRAGMENT);
        layoutIds.put(R.layout.pending_payment_details_header_item, LAYOUT_PENDINGPAYMENTDETAILSHEADERITEM);
        layoutIds.put(R.layout.pending_payments_empty_item, LAYOUT_PENDINGPAYMENTSEMPTYITEM);
        layoutIds.put(R.layout.pending_payments_footer_item, LAYOUT_PENDINGPAYMENTSFOOTERITEM);
        layoutIds.put(R.layout.pending_payments_fragment, LAYOUT_PENDINGPAYMENTSFRAGMENT);
        layoutIds.put(R.layout.pending_payments_header_item, LAYOUT_PENDINGPAYMENTSHEADERITEM);
        layoutIds.put(R.layout.pending_payments_lending_companies_see_all_item, LAYOUT_PENDINGPAYMENTSLENDINGCOMPANIESSEEALLITEM);
        layoutIds.put(R.layout.pending_payments_lending_companies_title_item, LAYOUT_PENDINGPAYMENTSLENDINGCOMPANIESTITLEITEM);
        layoutIds.put(R.layout.pending_payments_lending_company_item, LAYOUT_PENDINGPAYMENTSLENDINGCOMPANYITEM);
    }

    /**
     * Preconditions: view is the inflated root and carries its layout tag. Results: null when
     * layoutId is not in the table, RuntimeException when the root has no tag, and
     * IllegalArgumentException quoting the received tag when the tag is a different string.
     * Otherwise it returns a fully built binding.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown layoutId yields 0 here, which skips the switch and ends at the final return
        // null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the plain tag is read; the binding itself is stored later under the separate
            // DATA_BINDING_TAG key, so the two never collide.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is no default branch, but every value the table can return (1 to 13) has a
            // case, so a known layout always either returns a binding or throws.
            switch(localizedLayoutId) {
                case  LAYOUT_OVERDUECASESTITLEITEM: {
                    if ("layout/overdue_cases_title_item_0".equals(tag)) {
                        // With a count of 1 the only slot is 0, cast here to TextView, so this
                        // layout's mapped view must be a TextView or the cast throws
                        // ClassCastException.
                        TextView title = (TextView) ViewDataBindings.mapBindings(bindingComponent, view, 1, null, null)[0];
                        UpdatesItemBinding binding = new UpdatesItemBinding(bindingComponent, view);
                        // -1L has all 64 bits set, so every binding expression starts out marked
                        // dirty before invalidateAll schedules the first evaluation.
                        binding.setDirtyFlags(-1L);
                        title.setTag(null);
                        // Stored under the keyed tag, the binding survives the plain setTag(null)
                        // calls made just before.
                        view.setTag(DATA_BINDING_TAG, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    // Reached when the layout id matched but the tag string did not; the message
                    // carries the actual tag to show which layout was inflated.
                    throw new IllegalArgumentException("The tag for overdue_cases_title_item is invalid. Received: " + tag);
                }
                case  LAYOUT_PENDINGPAYMENTDETAILSCOUNTRIESTITLEITEM: {
                    if ("layout/pending_payment_details_countries_title_item_0".equals(tag)) {
                        TextView title = (TextView) ViewDataBindings.mapBindings(bindingComponent, view, 1, null, null)[0];
                        SeeAllItemBinding binding = new SeeAllItemBinding(bindingComponent, view);
                        binding.setDirtyFlags(-1L);
                        title.setTag(null);
                        view.setTag(DATA_BINDING_TAG, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for pending_payment_details_countries_title_item is invalid. Received: " + tag);
                }
                case  LAYOUT_PENDINGPAYMENTDETAILSCOUNTRYITEM: {
                    if ("layout/pending_payment_details_country_item_0".equals(tag)) {
                        // Slots for this row: 0 the ConstraintLayout, 1 flag, 2 name, 3 amount, 4
                        // separator. The constructor takes them in the order amount, flag, name,
                        // separator, so slot 3 goes first.
                        Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 5, null, null);
                        TextView amount = (TextView) bindings[3];
                        ImageView flag = (ImageView) bindings[1];
                        TextView name = (TextView) bindings[2];
                        View separator = (View) bindings[4];
                        CountryItemBinding binding = new CountryItemBinding(bindingComponent, view, amount, flag, name, separator);
                        // Runs before any tag is cleared, so if this check throws, the mapped
                        // views keep their tags.
                        ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
                        amount.setTag(null);
                        flag.setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        name.setTag(null);
                        separator.setTag(null);
                        // Attaches through setRootTag rather than putting the binding directly
                        // under DATA_BINDING_TAG; the cases split between these two ways, and each
                        // keeps its own.
                        ViewDataBindings.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for pending_payment_details_country_item is invalid. Received: " + tag);
                }
                case  LAYOUT_PENDINGPAYMENTDETAILSFOOTERITEM: {
                    if ("layout/pending_payment_details_footer_item_0".equals(tag)) {
                        // Two slots: 0 is the ConstraintLayout, whose tag is cleared, and 1 is the
                        // text view given to FooterItemBinding.
                        Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 2, null, null);
                        TextView text = (TextView) bindings[1];
                        FooterItemBinding binding = new FooterItemBinding(bindingComponent, view, text);
                        binding.setDirtyFlags(-1L);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ViewDataBindings.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for pending_payment_details_footer_item is invalid. Received: " + tag);
                }
                case  LAYOUT_PENDINGPAYMENTDETAILSFRAGMENT: {
                    if ("layout/pending_payment_details_fragment_0".equals(tag)) {
                        // Two slots with the toolbar in 0 and the content in 1; the root view is
                        // passed to the constructor separately rather than read from the array.
                        Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 2, null, null);
                        GeneralContentView content = (GeneralContentView) bindings[1];
                        ToolbarLayout toolbar = (ToolbarLayout) bindings[0];
                        // Same shape as the pending payments fragment case: content first, then
                        // toolbar, both views cleared after the component check.
                        PendingPaymentDetailsBinding binding = new PendingPaymentDetailsBinding(bindingComponent, view, content, toolbar);
                        ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
                        content.setTag(null);
                        toolbar.setTag(null);
                        view.setTag(DATA_BINDING_TAG, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for pending_payment_details_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_PENDINGPAYMENTDETAILSHEADERITEM: {
                    if ("layout/pending_payment_details_header_item_0".equals(tag)) {
                        // Slots: 0 the ConstraintLayout, 1 title, 2 subtitle; title and subtitle
                        // become the two text arguments of CompanyItemBinding in that order.
                        Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 3, null, null);
                        TextView title = (TextView) bindings[1];
                        TextView subtitle = (TextView) bindings[2];
                        CompanyItemBinding binding = new CompanyItemBinding(bindingComponent, view, title, subtitle);
                        binding.setDirtyFlags(-1L);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // The tag is cleared through the binding's title field rather than the
                        // local variable; subtitle's tag is not touched in this case.
                        binding.title.setTag(null);
                        ViewDataBindings.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for pending_payment_details_header_item is invalid. Received: " + tag);
                }
                case  LAYOUT_PENDINGPAYMENTSEMPTYITEM: {
                    if ("layout/pending_payments_empty_item_0".equals(tag)) {
                        // Also builds a CompanyItemBinding, but the second text argument is
                        // description from slot 2. Its field is named description, as the clear
                        // two lines below shows, while the header item case calls the same
                        // position subtitle.
                        Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 3, null, null);
                        TextView description = (TextView) bindings[2];
                        TextView title = (TextView) bindings[1];
                        CompanyItemBinding binding = new CompanyItemBinding(bindingComponent, view, title, description);
                        binding.setDirtyFlags(-1L);
                        ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.description.setTag(null);
                        binding.title.setTag(null);
                        ViewDataBindings.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for pending_payments_empty_item is invalid. Received: " + tag);
                }
                case  LAYOUT_PENDINGPAYMENTSFOOTERITEM: {
                    if ("layout/pending_payments_footer_item_0".equals(tag)) {
                        // Seven slots: 0 the ConstraintLayout, 1 summary, 2 topDivider, 3 note, 4
                        // bottomDivider, 5 amountLabel, 6 amountValue.
                        Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 7, null, null);
                        // Of the six child views read here, only summary, note and amountLabel
                        // reach the constructor; amountValue and both dividers are cast but not
                        // passed on.
                        TextView amountValue = (TextView) bindings[6];
                        TextView amountLabel = (TextView) bindings[5];
                        TextView summary = (TextView) bindings[1];
                        TextView note = (TextView) bindings[3];
                        View bottomDivider = (View) bindings[4];
                        View topDivider = (View) bindings[2];
                        // The list's buttons: updates, statistics and FAQ, between the two dividers.
                        HeaderItemBindingImpl binding = new HeaderItemBindingImpl(bindingComponent, view, summary, note, amountLabel);
                        binding.setDirtyFlags(-1L);
                        ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // Only summary and the container have their tags cleared; the other five
                        // slots keep theirs.
                        summary.setTag(null);
                        ViewDataBindings.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for pending_payments_footer_item is invalid. Received: " + tag);
                }
                case  LAYOUT_PENDINGPAYMENTSFRAGMENT: {
                    if ("layout/pending_payments_fragment_0".equals(tag)) {
                        // Slot layout matches the details fragment case: toolbar in 0, content in
                        // 1.
                        Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 2, null, null);
                        GeneralContentView content = (GeneralContentView) bindings[1];
                        ToolbarLayout toolbar = (ToolbarLayout) bindings[0];
                        PendingPaymentsBinding binding = new PendingPaymentsBinding(bindingComponent, view, content, toolbar);
                        ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
                        content.setTag(null);
                        toolbar.setTag(null);
                        view.setTag(DATA_BINDING_TAG, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for pending_payments_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_PENDINGPAYMENTSHEADERITEM: {
                    if ("layout/pending_payments_header_item_0".equals(tag)) {
                        // The array has sixteen slots. Only slots 0 to 8 have their tags cleared;
                        // slots 9 to 15 (the legend) keep theirs.
                        Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 16, null, null);
                        // Eight of the views go to the constructor, in argument order from slots
                        // 5, 3, 8, 7, 6, 1, 2 and 4; container (slot 0) and slots 9 to 15 are not
                        // passed.
                        ChartView chart = (ChartView) bindings[4];
                        ConstraintLayout container = (ConstraintLayout) bindings[0];
                        TextView principalLegendLabel = (TextView) bindings[10];
                        TextView principalAmount = (TextView) bindings[5];
                        ImageView principalLegendIcon = (ImageView) bindings[11];
                        View principalLegendDivider = (View) bindings[12];
                        TextView totalAmount = (TextView) bindings[3];
                        TextView interestLegendLabel = (TextView) bindings[13];
                        TextView interestAmount = (TextView) bindings[6];
                        ImageView interestLegendIcon = (ImageView) bindings[14];
                        View interestLegendDivider = (View) bindings[15];
                        TextView principalLabel = (TextView) bindings[8];
                        TextView interestLabel = (TextView) bindings[7];
                        TextView subtitle = (TextView) bindings[2];
                        TextView title = (TextView) bindings[1];
                        View chartDivider = (View) bindings[9];
                        // The constructor takes eleven of the sixteen views. The legend labels,
                        // icons and dividers are read here but not passed on.
                        // The list adapter's header binding: current and finished investment, the
                        // pending share, the interest title and amount, the selected day's title and
                        // amount, and the chart (our reading of the slots).
                        StatisticsItemBindingImpl binding = new StatisticsItemBindingImpl(bindingComponent, view, principalAmount,
                                totalAmount, principalLabel, interestLabel, interestAmount, title, subtitle, chart);
                        // Set before the component check, so the flags are already all-dirty when
                        // that check runs.
                        binding.setDirtyFlags(-1L);
                        ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
                        chart.setTag(null);
                        container.setTag(null);
                        principalAmount.setTag(null);
                        totalAmount.setTag(null);
                        interestAmount.setTag(null);
                        principalLabel.setTag(null);
                        interestLabel.setTag(null);
                        subtitle.setTag(null);
                        title.setTag(null);
                        // The binding goes under DATA_BINDING_TAG only after all nine plain tags
                        // are cleared, so the root keeps the binding but no longer its layout
                        // string.
                        view.setTag(DATA_BINDING_TAG, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for pending_payments_header_item is invalid. Received: " + tag);
                }
                case  LAYOUT_PENDINGPAYMENTSLENDINGCOMPANIESSEEALLITEM: {
                    if ("layout/pending_payments_lending_companies_see_all_item_0".equals(tag)) {
                        // Same two-slot shape as the details footer case, reusing
                        // FooterItemBinding with seeAll as its text view.
                        Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 2, null, null);
                        TextView seeAll = (TextView) bindings[1];
                        FooterItemBinding binding = new FooterItemBinding(bindingComponent, view, seeAll);
                        binding.setDirtyFlags(-1L);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ViewDataBindings.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for pending_payments_lending_companies_see_all_item is invalid. Received: " + tag);
                }
                case  LAYOUT_PENDINGPAYMENTSLENDINGCOMPANIESTITLEITEM: {
                    if ("layout/pending_payments_lending_companies_title_item_0".equals(tag)) {
                        // Same single-slot shape as the countries title case: the mapped TextView
                        // is not handed to SeeAllItemBinding, whose constructor takes only the
                        // component and root.
                        TextView title = (TextView) ViewDataBindings.mapBindings(bindingComponent, view, 1, null, null)[0];
                        SeeAllItemBinding binding = new SeeAllItemBinding(bindingComponent, view);
                        binding.setDirtyFlags(-1L);
                        title.setTag(null);
                        view.setTag(DATA_BINDING_TAG, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for pending_payments_lending_companies_title_item is invalid. Received: " + tag);
                }
                case  LAYOUT_PENDINGPAYMENTSLENDINGCOMPANYITEM: {
                    if ("layout/pending_payments_lending_company_item_0".equals(tag)) {
                        Object[] bindings = ViewDataBindings.mapBindings(bindingComponent, view, 5, null, null);
                        TextView name = (TextView) bindings[2];
                        // logo (slot 3) is cast and has its tag cleared below, but the constructor
                        // does not receive it.
                        ImageView logo = (ImageView) bindings[3];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        TextView pendingAmount = (TextView) bindings[1];
                        View divider = (View) bindings[4];
                        // The argument order differs from the slot order: the row, name, pendingAmount
                        // and divider come from slots 0, 2, 1 and 4.
                        SeparatorItemBinding binding = new SeparatorItemBinding(bindingComponent, view, rootLayout, name, pendingAmount, divider);
                        // No setDirtyFlags call precedes this check here; the binding goes
                        // straight from construction to the component check.
                        ViewDataBindings.ensureBindingComponentIsNotNull(binding, ViewBindingAdapters.class);
                        divider.setTag(null);
                        logo.setTag(null);
                        name.setTag(null);
                        pendingAmount.setTag(null);
                        rootLayout.setTag(null);
                        view.setTag(DATA_BINDING_TAG, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for pending_payments_lending_company_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId was not in layoutIds, since every known case returns or
        // throws inside the switch.
        return null;
    }

    /**
     * Multi-root variant. An empty array returns null before any lookup. For a known layout it
     * only checks that the first view has a tag, throwing RuntimeException if not, and then
     * returns null like an unknown layout would.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected; later views in the array are never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Builds a new list with ten new mapper instances on each call: one from the base adapters
     * library and nine from other packages. The initial capacity of 10 matches the adds, so the
     * list never resizes.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.pritatec.analytics.DataBinderMapperImpl());
        result.add(new com.pritatec.core.DataBinderMapperImpl());
        result.add(new com.pritatec.core.ui.DataBinderMapperImpl());
        result.add(new com.pritatec.data.DataBinderMapperImpl());
        result.add(new com.pritatec.docs.DataBinderMapperImpl());
        result.add(new com.pritatec.faq.DataBinderMapperImpl());
        result.add(new com.pritatec.info.DataBinderMapperImpl());
        result.add(new com.pritatec.theme.DataBinderMapperImpl());
        result.add(new com.pritatec.ui.popup.DataBinderMapperImpl());
        return result;
    }

    /**
     * The tag argument is ignored and 0 is returned for every input, including null; 0 is the same
     * "not found" value that layoutIds gives for an unknown id.
     */
    @Override
    public int getLayoutId(String tag) {
        // No tag table is kept: views bound by tag are not looked up here.
        return 0;
    }

    /**
     * Only id 0 has a name: convertBrIdToString(0) gives "_all", while any other id, for example
     * 3, gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
