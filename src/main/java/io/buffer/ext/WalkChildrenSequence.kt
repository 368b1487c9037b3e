package io.buffer.ext

import app.ui.common.collectRecursively
import kotlin.collections.ArrayDeque
import og.D_2
import og.p_2

/** Walks the tree below [root] depth-first, starting from each entry that [root] lists. */
fun p_2.walk(root: D_2, followSymlinks: Boolean): Sequence<D_2> {
    return sequence {
        // The pending stack starts with root and is shared by the walks from every listed entry.
        val pending = ArrayDeque<D_2>().apply { addLast(root) }

        // The top-level order is the order returned by list(root).
        for (entry in list(root)) {
            collectRecursively(this@walk, pending, entry, followSymlinks, false)
        }
    }
}
