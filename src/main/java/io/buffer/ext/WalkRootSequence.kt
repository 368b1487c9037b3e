package io.buffer.ext

import app.ui.common.collectRecursively
import kotlin.collections.ArrayDeque
import okio.Path
import og.p_2

/** Walks the tree rooted at [root] without following symlinks. */
fun p_2.walkTree(root: Path): Sequence<Path> = sequence {
    // The walk starts from root itself with an empty stack and never follows symlinks.
    collectRecursively(this@walkTree, ArrayDeque(), root, false, true)
}
