/*
 * Creates one shared EMPTY instance at class load, with field d set to a new, empty ArrayDeque.
 */
package app.serialization2;

import F1.b0_2;

import kotlin.collections.ArrayDeque;

public final class EmptyDequeState extends b0_2 {
    public static final EmptyDequeState EMPTY;

    static {
        EmptyDequeState state = new EmptyDequeState();
        state.d = new ArrayDeque<>();
        EMPTY = state;
    }
}
