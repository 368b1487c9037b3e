package androidx.core.graphics;

/**
 * Builds PathParser's path data nodes, whose constructor is package-private, for graphics.PathNode.
 */
public final class PathDataNodes {
    private PathDataNodes() {
    }

    public static PathParser.PathDataNode of(char type, float[] params) {
        return new PathParser.PathDataNode(type, params);
    }
}
