package app.etfs.dashboard

import app.ui.common.OfferComposablesKt

/** The buy button shows no action (the user must give a LEI code first). */
object EtfNoAction : OfferComposablesKt() {
    override fun toString(): String = "NoAction"
}
