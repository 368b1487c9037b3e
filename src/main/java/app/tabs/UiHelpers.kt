/*
 * Gives TemporalAccessor subclasses shared range, get and query behaviour built on their own
 * isSupported and getLong, and offers a static helper that shows the not-enough-funds popup
 * through PopupHelper. Subclasses supply field support and raw values, and range and get then
 * check them.
 */
package app.tabs

import android.content.Context
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.TemporalAccessor
import org.threeten.bp.temporal.TemporalField
import org.threeten.bp.temporal.TemporalQueries
import org.threeten.bp.temporal.TemporalQuery
import org.threeten.bp.temporal.UnsupportedTemporalTypeException
import org.threeten.bp.temporal.ValueRange
import app.popup.PopupButton
import app.popup.PopupHelper
import com.product.invest.ui.R as EtfR
import com.product.invest.ui.funds.NotEnoughFundsArgs


abstract class UiHelpers() : TemporalAccessor {

    /**
     * The variant argument is ignored, so this constructor behaves exactly like the no-argument
     * one.
     */
    constructor(@Suppress("UNUSED_PARAMETER") variant: Int) : this()

    override fun range(field: TemporalField): ValueRange {
        // ChronoField ranges are fixed, so only support is checked here; other field types refine
        // their range against this object.
        if (field is ChronoField) {
            if (!isSupported(field)) {
                throw UnsupportedTemporalTypeException("Unsupported field: $field")
            }
            return field.range()
        }
        return field.rangeRefinedBy(this)
    }

    override fun get(field: TemporalField): Int {
        // getLong's value must fit the field's range as an Int, or checkValidIntValue throws.
        return range(field).checkValidIntValue(getLong(field), field)
    }

    override fun <R> query(query: TemporalQuery<R>): R? {
        // Zone, chronology and precision queries return null; any other query reads its answer
        // from this object.
        if (query != TemporalQueries.zoneId() &&
            query != TemporalQueries.chronology() &&
            query != TemporalQueries.precision()
        ) {
            return query.queryFrom(this)
        }
        return null
    }

    companion object {

        /**
         * The not-enough-funds popup: the minimum amount the account must hold, an add-funds
         * button that runs [onAddFundsClick] and a cancel button (as `de.UiHelpers`' popup does).
         */
        @JvmStatic
        fun showNotEnoughFundsDialog(context: Context, args: NotEnoughFundsArgs, onAddFundsClick: () -> Any?) {
            PopupHelper.showPopup(
                context,
                context.getString(EtfR.string.product_etf_bond_order_not_enough_funds_title),
                context.getString(EtfR.string.product_etf_bond_order_not_enough_funds_message, args.amount),
                PopupButton(context.getString(EtfR.string.product_etf_bond_purchase_status_error_button_positive)) { onAddFundsClick() },
                PopupButton(context.getString(EtfR.string.product_etf_bond_purchase_status_error_button_negative)) { }
            )
        }
    }
}
