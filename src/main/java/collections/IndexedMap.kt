package collections

/** An array map from a view holder to its layout record (RecyclerView's pre/post-layout info store). */
typealias IndexedMap = androidx.collection.SimpleArrayMap<Any?, Any?>
