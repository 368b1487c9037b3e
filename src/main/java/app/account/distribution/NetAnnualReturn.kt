/*
 * Formatted net annual return paired with its info title and message.
 */
package app.account.distribution

import ui.info.InfoModel

data class NetAnnualReturn(
    val value: String,
    val info: InfoModel
)
