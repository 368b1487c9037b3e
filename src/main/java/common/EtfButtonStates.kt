package common

import action.PositionState
import app.ui.common.OfferComposablesKt

/** The ETF dashboard's buy-button state, under the name its mapper uses. */
typealias EtfNoOpState = OfferComposablesKt

/** The ETF dashboard's sell-button state, under the name its mapper uses. */
typealias SellButtonState = PositionState
