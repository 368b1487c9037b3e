package Fa

import app.pritatec.support.CurrencyFormatter

/**
 * This mapper class is used to make presentation data from the raw pending payment details data object
 */
class PaymentDetailsMapper(val currencyFormatter: CurrencyFormatter)
