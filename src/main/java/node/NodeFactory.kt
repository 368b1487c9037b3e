package node

/** The constructor of a layout node, as Composer.createNode takes it. */
typealias NodeFactory = () -> Any
