package com.pritatec.invest.strategy.ui.automated.filter.list

import android.os.Parcelable
import app.databinding.fields.NonNullObservableField
import app.wiring.EvlaRexConfig
import kotlinx.parcelize.Parcelize

/**
 * Arguments of the lender-company filter sheets (under LC_FILTER_KEY): the strategy's filter, shared
 * with the screen that opens them, so a sheet's changes reach it.
 */
@Parcelize
data class EvlaRexArgs(val config: NonNullObservableField<EvlaRexConfig>) : Parcelable
