package hashing;

import runtime.HashCombiner;

/**
 * The hash step that the navigation actions' hashCode calls under this name; it hands on to
 * {@link HashCombiner#combine}.
 */
public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(int seed, int hash, int multiplier, int value) {
        return HashCombiner.combine(seed, hash, multiplier, value);
    }
}
