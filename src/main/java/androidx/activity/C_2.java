/*
 * Immutable holder for an integer priority, an integer mode and a Function1 callback, all set once
 * in the constructor.
 */
package androidx.activity;

import kotlin.jvm.functions.Function1;

public final class C_2 {
    public final Function1 c;
    public final int a;
    public final int b;

    public C_2(int priority, int mode, Function1 callback) {
        this.a = priority;
        this.b = mode;
        this.c = callback;
    }
}
