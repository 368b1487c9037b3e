package containers

/** The table of per-item copies that StateHolder.getOrCreateCopy keeps, keyed by item. */
typealias HashTable = androidx.collection.MutableScatterMap<Any?, Any?>
