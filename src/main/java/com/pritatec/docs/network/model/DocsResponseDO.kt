/*
 * Sealed root for document responses, so a when over its subclasses can be exhaustive.
 */
package com.pritatec.docs.network.model

sealed class DocsResponseDO
