/*
 * Collapses the three order types into two request paths and two labels.
 */
package com.pritatec.etfs.network.model

import androidx.annotation.StringRes
import com.pritatec.etfs.R

val EtfOrderType.apiPath: String
    get() = when (this) {
        EtfOrderType.BUY -> "BUY"
        // BACKOFFICE_SELL uses the same "SELL" path as a plain sell and, below, the same label.
        EtfOrderType.SELL, EtfOrderType.BACKOFFICE_SELL -> "SELL"
    }

@get:StringRes
val EtfOrderType.stringRes: Int
    get() = when (this) {
        EtfOrderType.BUY -> R.string.etf_order_type_buy
        EtfOrderType.SELL, EtfOrderType.BACKOFFICE_SELL -> R.string.etf_order_type_sell
    }
