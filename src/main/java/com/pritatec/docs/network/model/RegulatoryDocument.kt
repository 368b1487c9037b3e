/*
 * Holds a regulatory document's name together with its link.
 */
package com.pritatec.docs.network.model

data class RegulatoryDocument(
    val name: String,
    val link: String,
)
