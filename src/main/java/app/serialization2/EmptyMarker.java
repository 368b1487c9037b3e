/*
 * Supplies a single shared EmptyMarker through INSTANCE; the class holds no state.
 */
package app.serialization2;

public final class EmptyMarker {
    public static final EmptyMarker INSTANCE = new EmptyMarker();
}
