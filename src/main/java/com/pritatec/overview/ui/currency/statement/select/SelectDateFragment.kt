package com.pritatec.overview.ui.currency.statement.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import app.divider.ConfigurableDividerDecoration
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import androidx.navigation.fragment.findNavController
import app.ui.common.requireValue
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.pritatec.overview.R
import app.statement.binding.StatementSelectDateBinding as CurrencyStatementSelectDateBinding
import account.ui.mapping.DateFormatter
import com.pritatec.overview.ui.currency.statement.StatementPeriodFormatter
import ui.details.DateRangeType

import java.util.Date
import java.util.TimeZone

/**
 * Lists the preset ranges plus CUSTOM. Choosing one writes type, from, to and label into the args
 * and closes the dialog.
 */
class SelectDateFragment : BaseDialogFragment2(slideDirection = SlideDirection.BOTTOM) {

    private val args: SelectDateFragmentArgs by navArgs()

    /**
     * Scoped to this fragment, so the factory runs with the current args each time
     * the dialog opens.
     */
    private val viewModel: SelectDateViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = createViewModel(args) as T
            }
        }
    )

    private val adapter by lazy { OptionAdapter(::handleItemClick) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DataBindingUtil.inflate<CurrencyStatementSelectDateBinding>(
            inflater, R.layout.select_date_fragment, container, false).also {
            it.contentView.items.adapter = adapter
            // disable swipe-to-refresh
            it.contentView.swipeRefresh.isEnabled = false
            it.contentView.items.addItemDecoration(ConfigurableDividerDecoration(requireContext(), false, false))
            it.statementState = viewModel
            it.fragment = this
        }.root
    }

    /**
     * Fails if the args carry no range type.
     */
    private fun createViewModel(args: SelectDateFragmentArgs): SelectDateViewModel {
        // The injector's pair holds the component's image loader (the date formatter), then its image cache (the
        // period formatter), as the statement screen's injector reads them.
        val factory = viewModelFactory() as SelectDateMembersInjector
        val type = args.args.type.requireValue()
        val component = factory.dependency
        return SelectDateViewModel(
            component.second.get() as StatementPeriodFormatter,
            component.first.get() as DateFormatter,
            type
        )
    }

    private fun handleItemClick(item: DateRangeType) {
        when (item) {
            DateRangeType.CUSTOM -> {

                val builder =
                    MaterialDatePicker.Builder.dateRangePicker().setTheme(R.style.DatePickerStyle)

                // the picker works in UTC, so each local date is shifted by its zone's offset on that date
                val zone = TimeZone.getDefault()

                val constraintsBuilder = CalendarConstraints.Builder()

                val now = System.currentTimeMillis()

                val minDate = args.args.startFromDate.time

                // The lower bound is one day (86,400,000 ms) before startFromDate. The upper bound
                // is now shifted by its offset, so no day after today can be picked.
                val dates = listOf(
                    DateValidatorPointForward.from(minDate - (1000 * 60 * 60 * 24)),
                    DateValidatorPointBackward.before(now + zone.getOffset(now))
                )

                val validatorsBuilder = CompositeDateValidator.allOf(dates)

                constraintsBuilder.setValidator(validatorsBuilder)

                builder.setCalendarConstraints(constraintsBuilder.build())
                // Preselects the current range, shifted into the picker's UTC frame by each date's
                // offset.
                builder.setSelection(
                    Pair(
                        args.args.from.requireValue().time.let { t -> t + zone.getOffset(t) },
                        args.args.to.requireValue().time.let { t -> t + zone.getOffset(t) }
                    )
                )

                val picker = builder.build()

                // The picker returns UTC millis, shifted back by their offset before storing. The label is
                // set last: the picked day, or "from - to", so that each new range reloads.
                picker.addOnPositiveButtonClickListener {

                    val fromDate = Date(it.first - zone.getOffset(it.first))
                    val toDate = Date(it.second - zone.getOffset(it.second))
                    args.args.type.set(DateRangeType.CUSTOM)
                    args.args.from.set(fromDate)
                    args.args.to.set(toDate)
                    val from = viewModel.dateFormatter.format(fromDate)
                    args.args.dateRange.set(if (it.first == it.second) from else from + " - " + viewModel.dateFormatter.format(toDate))

                    findNavController().navigateUp()
                }

                picker.show(requireActivity().supportFragmentManager, null)
            }
            else -> {
                // Preset ranges go through the formatter strings and parse, the same path the
                // statement view model uses for TODAY.
                args.args.from.set(
                    viewModel.dateFormatter.parse(viewModel.statementMapper.formatStart(item))
                )

                args.args.to.set(
                    viewModel.dateFormatter.parse(viewModel.statementMapper.formatEnd(item))
                )

                // The label is set after the dates and type, so anything that reacts to it reads
                // the new values.
                args.args.type.set(item)
                args.args.dateRange.set(viewModel.statementMapper.formatLabel(item))

                findNavController().navigateUp()
            }

        }
    }

}
