package app.invest.lendercompanies

/** A lender's advanced filter config (filter type and allowed values), as the lender list builder names it. */
typealias Filter = com.pritatec.data.invest.model.LCAdvancedFilterConfig
