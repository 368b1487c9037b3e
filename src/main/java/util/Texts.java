package util;

import runtime.HashCombiner;

/** The message helper of the generated binder mappers (the same text as HashCombiner.concat). */
public final class Texts {
    private Texts() {
    }

    /** The message followed by the value, as in "The tag for x is invalid. Received: " + tag. */
    public static String concat(Object value, String message) {
        return HashCombiner.concat(value, message);
    }
}
