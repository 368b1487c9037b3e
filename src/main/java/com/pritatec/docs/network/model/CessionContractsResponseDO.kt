/*
 * Lists a lender's cession contracts as one variant of the sealed document response.
 */
package com.pritatec.docs.network.model

data class CessionContractsResponseDO(val lenderCessionContractsList: List<CessionContract>) : DocsResponseDO()
