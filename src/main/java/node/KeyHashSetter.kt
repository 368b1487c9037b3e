package node

/** The setter that writes a composite key hash into a layout node. */
typealias KeyHashSetter = Function2<*, Int, Unit>
