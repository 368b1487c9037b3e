/*
 * Holds the ResourceStringProvider that ResultLoadCallback reads its localized reason texts from.
 */
package suitability.result

import theme.ResourceStringProvider

class StringResources(strings: ResourceStringProvider) :
    DelegateOwner {
    val strings: ResourceStringProvider

    init {
        this.strings = strings
    }
}
