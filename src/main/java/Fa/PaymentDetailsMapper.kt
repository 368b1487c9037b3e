package Fa

import app.pritatec.support.VariantHolder

/**
 * This mapper class is used to make presentation data from the raw pending payment details data object
 */
class PaymentDetailsMapper(val currencyFormatter: VariantHolder)
