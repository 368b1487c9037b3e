package io.buffer.ext

import app.ui.common.collectRecursively
import kotlin.collections.ArrayDeque
import okio.Path
import og.p_2

/** Walks the tree below [root] depth-first, starting from each entry that [root] lists. */
fun p_2.walk(root: Path, followSymlinks: Boolean): Sequence<Path> {
    return sequence {
        // The pending stack starts with root and is shared by the walks from every listed entry.
        val pending = ArrayDeque<Path>().apply { addLast(root) }

        // The top-level order is the order returned by list(root).
        for (entry in list(root)) {
            collectRecursively(this@walk, pending, entry, followSymlinks, false)
        }
    }
}
