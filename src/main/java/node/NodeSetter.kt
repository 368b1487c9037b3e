package node

/** A layout-node setter under the name the shrunk helpers use; the composite key hash setter. */
typealias NodeSetter = KeyHashSetter
