/*
 * Wraps a list of regulatory documents as a docs response.
 */
package com.pritatec.docs.network.model

data class RegulatoryDocumentsResponseDO(
    val items: List<RegulatoryDocument>
) : DocsResponseDO()
