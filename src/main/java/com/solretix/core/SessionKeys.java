/*
 * Keeps one lazily created shared instance holding a secret key, key data and two character
 * arrays, and hands it out through getInstance until clear drops it. Every method except the
 * constructor also rewrites the static counters stateCounter and flags with bitwise arithmetic
 * reduced modulo 128. Each result therefore depends on the calls made before it, and some branches
 * follow the parity of those counters.
 */
package com.solretix.core;

import javax.crypto.SecretKey;

final class SessionKeys {
    /**
     * Null until getInstance creates it, and set back to null by clear.
     */
    private static SessionKeys instance;
    // Rolling counters that every accessor updates.
    private static int stateCounter = 1;
    private static int flags;
    SecretKey secretKey;
    private char[] keyChars;
    KeyData initValue;
    private char[] altKeyChars;
    int count = 0;

    private SessionKeys() {
    }

    public static void clear() {
        int n = stateCounter;
        // With the initial stateCounter of 1, this gives (1 & 23) + (1 | 23) = 1 + 23 = 24.
        int n2 = ((n & 0x17) + (n | 0x17)) % 128;
        flags = n2;
        instance = null;
        stateCounter = (((n2 | 0x1D) << 1) - (n2 ^ 0x1D)) % 128;
    }

    public static synchronized SessionKeys getInstance() {
        int n = stateCounter;
        int n2 = n & 0x75;
        // This is n + 0x75, and since 0x75 is odd the parity of n3 is the opposite of n's; for n =
        // 1, n3 = 118, which is even, so the else branch runs.
        int n3 = ((n | 0x75) & ~n2) + (n2 << 1);
        flags = n3 % 128;
        check: {
            if (n3 % 2 != 0) {
                SessionKeys sessionKeys = instance;
                int n4 = 12 / 0;
                if (sessionKeys != null) {
                    break check;
                }
            } else if (instance != null) {
                break check;
            }
            // A new instance is made only when none exists yet.
            instance = new SessionKeys();
            int n4 = flags;
            int n5 = n4 & 0x1B;
            stateCounter = ArithmeticHelper.subtractMod((n4 ^ 0x1B | n5) << 1, ~-((n4 | 0x1B) & ~n5), 1, 128);
        }
        SessionKeys sessionKeys = instance;
        int n4 = flags;
        int n5 = n4 & 0x25;
        int n6 = n4 | 0x25;
        stateCounter = (((n5 | n6) << 1) - (n6 ^ n5)) % 128;
        return sessionKeys;
    }

    public final KeyData getInitValue() {
        int n = flags;
        KeyData keyData = this.initValue;
        int n2 = n & 7;
        n = ~(n ^ 7 | n2);
        stateCounter = ArithmeticHelper.subtractMod(n2, n, 1, 128);
        return keyData;
    }

    public final void setKeyChars(char[] cArray) {
        int n = flags;
        // Stores the caller's array reference itself.
        this.keyChars = cArray;
        int n2 = ((n | 0x2D) << 1) - (n ^ 0x2D);
        stateCounter = n2 % 128;
        if (n2 % 2 == 0) {
            throw null;
        }
    }

    public final char[] getKeyChars() {
        int n = flags;
        char[] cArray = this.keyChars;
        n += 8;
        // Since ~n + 2n equals n - 1, stateCounter becomes flags + 7 mod 128; for example, flags
        // 24 gives 31.
        stateCounter = (~n + (n << 1)) % 128;
        return cArray;
    }

    public final void setAltKeyChars(char[] cArray) {
        int n = stateCounter;
        int n1 = n | 0x2B;
        int n2 = (n1 << 1) - ~-(n1 & ~(n & 0x2B)) - 1;
        flags = n2 % 128;
        int n3 = n2 % 2;
        this.altKeyChars = cArray;
        if (n3 != 0) {
            int n4 = 81 / 0;
        }
        flags = ArithmeticHelper.addMod(n ^ 0x68, (n & 0x68) << 1, 1, 128);
    }

    public final char[] getAltKeyChars() {
        int n = flags;
        char[] cArray = this.altKeyChars;
        n += 98;
        // Same n - 1 identity, so the result is flags + 97.
        int n2 = ~n + (n << 1);
        stateCounter = n2 % 128;
        if (n2 % 2 == 0) {
            int n3 = 78 / 0;
        }
        return cArray;
    }
}
