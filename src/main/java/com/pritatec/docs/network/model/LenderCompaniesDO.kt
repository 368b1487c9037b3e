/*
 * Wraps lender company items; unlike the sibling responses, it does not extend DocsResponseDO.
 */
package com.pritatec.docs.network.model

import com.pritatec.data.invest.model.LenderCompanyDO

data class LenderCompaniesDO(
    val items: List<LenderCompanyDO>
)
