/*
 * Immutable holder of an int kind tag and two untyped values.
 */
package app.network;

public final class TaggedPair {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaggedPair(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
