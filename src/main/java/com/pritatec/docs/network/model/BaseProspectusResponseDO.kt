/*
 * Wraps base prospectus items as one variant of the sealed document response.
 */
package com.pritatec.docs.network.model

data class BaseProspectusResponseDO(val items: List<BaseProspectusItemDO>) : DocsResponseDO()
