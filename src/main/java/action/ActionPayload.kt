package action

import app.ui.common.OfferComposablesKt

/** The states of the ETF dashboard's buy button, under the name the dashboard content uses. */
typealias ActionPayload = OfferComposablesKt
