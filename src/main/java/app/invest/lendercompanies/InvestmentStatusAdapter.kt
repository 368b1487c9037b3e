/*
 * Shows a list of SelectionItem rows of four kinds, and each kind has its own layout, binding and
 * view holder. getItemViewType returns a layout id, and onCreateViewHolder inflates that layout
 * and attaches click listeners that forward to the callbacks passed in. onBindViewHolder then puts
 * the item into the binding. Rows come from submitted lists, and the diff callback matches rows by
 * uniqueItemIdentifier.
 */
package app.invest.lendercompanies

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.ActionButtonBinding
import app.databinding.ButtonBinding
import app.databinding.ConfirmationBinding
import app.databinding.LenderCompanyItemBinding
import app.databinding.fieldContainer
import app.databinding.flNotesCount
import app.databinding.item
import app.diffing.LambdaDiffCallback

/**
 * Each callback is fired by a listener set in onCreateViewHolder. Listeners are attached once per
 * created holder, not again on each bind.
 */
internal class InvestmentStatusAdapter(
    val onFilterClicked: DispatchLambda,
    private val onNotesBadgeClicked: DispatchLambda,
    private val onDisclaimerClicked: DispatchLambda,
    private val onFiltersClicked: DispatchLambda,
    private val selectAllClicked: DispatchLambda,
    private val deselectAllClicked: DispatchLambda,
    private val clearFiltersClicked: DispatchLambda,
) : ListAdapter<SelectionItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    @Suppress("NestedBlockDepth")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These casts rely on getItemViewType and onCreateViewHolder pairing each item kind with
        // the same holder. A mismatch throws ClassCastException.
        val vh = holder as InvestmentViewHolder
        // The when is an expression, so also runs after every branch, including PlaceholderItem,
        // which binds no data. executePendingBindings applies the new values at once rather than
        // on a later frame, so a reused row never briefly shows its old contents.
        when (val item = getItem(position)) {
            is HeaderItem -> (vh as TitleViewHolder)
                .run {
                    binding.viewModel = item
                }

            is LenderItem -> (vh as ButtonViewHolder)
                .run {
                    binding.item = item
                }

            is EmptyItem -> (vh as FilterViewHolder)
                .run {
                    binding.viewModel = item
                }

            is PlaceholderItem -> vh as SpacerViewHolder

        }.also { vh.dataBinding().executePendingBindings() }
    }

    @Suppress("CyclomaticComplexMethod")
    override fun getItemViewType(position: Int): Int {
        // Layout ids serve as view types, so onCreateViewHolder can branch on them. This when has
        // no else, so a new SelectionItem kind needs a branch here and a matching one in
        // onCreateViewHolder.
        return when (getItem(position)) {
            is HeaderItem -> R.layout.confirmation

            is LenderItem -> R.layout.lender_company_item

            is EmptyItem -> R.layout.action_button

            is PlaceholderItem -> R.layout.button
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            R.layout.confirmation -> TitleViewHolder(
                ConfirmationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply {
                    // The header's three controls go to three separate callbacks, and each passes
                    // the clicked View.
                    subtitleView.setOnClickListener { onDisclaimerClicked.dispatch(it) }
                    primaryButton.setOnClickListener { onFiltersClicked.dispatch(it) }
                    secondaryButton.setOnClickListener { selectAllClicked.dispatch(it) }
                }
            )

            R.layout.lender_company_item -> ButtonViewHolder(
                LenderCompanyItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply {
                    // Unlike the other listeners, this one passes the binding's item instead of
                    // the view. The item is read at click time, so it is the LenderItem most
                    // recently bound to this recycled holder.
                    fieldContainer.setOnClickListener {
                        onFilterClicked.dispatch(item)
                    }
                    flNotesCount.setOnClickListener { onNotesBadgeClicked.dispatch(it) }
                }
            )

            R.layout.action_button -> FilterViewHolder(
                ActionButtonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply {
                    button.setOnClickListener { clearFiltersClicked.dispatch(it) }
                }
            )

            R.layout.button -> SpacerViewHolder(
                ButtonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply {
                    // The placeholder row's only action is deselect all, and it passes the clicked
                    // View.
                    button.setOnClickListener { deselectAllClicked.dispatch(it) }
                }
            )

            else -> throw IllegalArgumentException("InvestmentStatusAdapter unexpected viewType: $viewType")
        }
    }

    companion object {
        /**
         * Two rows count as the same when uniqueItemIdentifier matches. A row whose identifier
         * changes is therefore removed and inserted, not updated in place.
         */
        private val DIFF_CALLBACK = LambdaDiffCallback<SelectionItem>(
            itemsTheSame = { old, new -> old.uniqueItemIdentifier == new.uniqueItemIdentifier }
        )
    }
}

/** A click that a list row hands to the page: the clicked view, or the lender row's item for its filter click. */
internal typealias DispatchLambda = (Any?) -> Unit

/**
 * Lets listener code read as dispatch. It only invokes the lambda with the value.
 */
private fun DispatchLambda.dispatch(value: Any?) = invoke(value)
