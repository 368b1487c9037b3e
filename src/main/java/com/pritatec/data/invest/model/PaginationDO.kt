/*
 * Holds limit, offset and total counts that describe one page of results.
 */
package com.pritatec.data.invest.model

data class PaginationDO(
    val limit: Int,
    val offset: Int,
    val total: Int
)
