// Stand-in for the card 3DS SDK (renamed package com.solretix; not served here): the modular counter arithmetic its session-key and customization holders call.
package com.solretix.core;

public final class ArithmeticHelper {

    private ArithmeticHelper() {
    }

    /** (a - b - c) mod m. */
    public static int subtractMod(int a, int b, int c, int m) {
        return (a - b - c) % m;
    }

    /** c times (a + b), mod m. */
    public static int addMod(int a, int b, int c, int m) {
        return c * (a + b) % m;
    }

    /** (a + b + offset) mod m. */
    public static int addWithOffsetMod(int a, int b, int offset, int m) {
        return (a + b + offset) % m;
    }

    /** (a - b - c) mod m. */
    public static int combineMod(int a, int b, int c, int m) {
        return (a - b - c) % m;
    }
}
