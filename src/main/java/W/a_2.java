package W;

/**
 * Code sequences that the app's shrinker moved out of their callers into one holder (hash codes, texts of
 * toString and exceptions): only the members the callers use, each doing what the inlined
 * sequence did.
 */
public final class a_2 {
    private a_2() {
    }

    /** One step of a hash code: (seed + hash) * multiplier + next, as in 31 * (31 + argsHash) + actionId. */
    public static int b(int seed, int hash, int multiplier, int next) {
        return (seed + hash) * multiplier + next;
    }

    /** The text followed by the object, e.g. "Cannot create an instance of " + modelClass. */
    public static String f(Object value, String text) {
        return text + value;
    }

    public static String m(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String n(String prefix, Object first, String middle, Object second, String suffix) {
        return prefix + first + middle + second + suffix;
    }

    /** Ends a toString: appends the last value and the closing text. */
    public static String p(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
