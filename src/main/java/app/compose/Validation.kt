/*
 * The lowest and highest amount allowed, each given as a Currency.
 */
package app.compose

import com.pritatec.data.common.model.Currency

data class Validation(
    val min: Currency,
    val max: Currency,
)
