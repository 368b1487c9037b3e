/*
 * Wraps a resource name string in its own inline value class type.
 */
package com.lokalise.sdk.utils

@JvmInline
value class ResourceName(
    val resName: String
)
