/*
 * Wraps a CurrencyFormatter so it can be passed around as one holder.
 */
package com.pritatec.loans.ui

import app.pritatec.support.CurrencyFormatter

class LoansFormatterHolder(val currencyFormatter: CurrencyFormatter)
