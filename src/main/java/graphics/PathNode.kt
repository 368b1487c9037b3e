package graphics

import android.graphics.Path
import androidx.core.graphics.PathDataNodes
import androidx.core.graphics.PathParser

/**
 * One command of a vector path's data ("M", "L", "C", ... with its numbers), as the path-morphing
 * helpers hold it; drawing hands on to androidx.core's PathParser.
 */
class PathNode(val type: Char, val params: FloatArray) {

    /** A deep copy, so that animating one node leaves the source untouched. */
    constructor(node: PathNode) : this(node.type, node.params.copyOf())

    companion object {
        /** Replays the nodes into [path]. */
        @JvmStatic
        fun toPath(nodes: Array<PathNode>, path: Path) {
            PathParser.nodesToPath(Array(nodes.size) { PathDataNodes.of(nodes[it].type, nodes[it].params) }, path)
        }
    }
}
