/*
 * Maps each order status to a user-facing string resource, folding the fourteen statuses into
 * seven labels.
 */
package com.pritatec.etfs.network.model

import androidx.annotation.StringRes
import com.pritatec.etfs.R

/**
 * There is no else branch, so adding an EtfOrderStatus constant breaks compilation until it is
 * mapped here.
 */
@get:StringRes
val EtfOrderStatus.stringRes: Int
    get() = when (this) {
        EtfOrderStatus.EXECUTED, EtfOrderStatus.SETTLED -> R.string.etf_order_status_executed
        EtfOrderStatus.CANCELED -> R.string.etf_order_status_canceled
        EtfOrderStatus.EXECUTING -> R.string.etf_order_status_executing
        EtfOrderStatus.FUNDS_COMMITTED -> R.string.etf_order_status_funds_committed
        // READY_FOR_EXECUTION gets the funds-reserved label, while FUNDS_RESERVED itself shows as
        // waiting.
        EtfOrderStatus.READY_FOR_EXECUTION -> R.string.etf_order_status_funds_reserved
        // All five failure variants share one label.
        EtfOrderStatus.EXECUTION_FAILED,
        EtfOrderStatus.RESERVATION_COMMITMENT_FAILED,
        EtfOrderStatus.FUNDS_COMMITMENT_FAILED,
        EtfOrderStatus.ORDER_VALIDATION_FAILED,
        EtfOrderStatus.FUNDS_RESERVATION_FAILED -> R.string.etf_order_status_failed

        EtfOrderStatus.INITIALIZED,
        EtfOrderStatus.FUNDS_RESERVED,
        EtfOrderStatus.UNKNOWN -> R.string.etf_order_status_funds_waiting
    }
