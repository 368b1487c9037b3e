/*
 * The data needed to cancel one order: the bond's identifier and the order's id.
 */
package app.bonds.order

import com.pritatec.bonds.network.model.BondIdentifier

data class Cancel(
    val identifier: BondIdentifier,
    val orderId: String
)
