package runtime;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Small shared helpers: the hash step of generated equals/hashCode pairs, and the string
 * building of generated error messages.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    /** (seed + hash) * multiplier + value: one step of a generated hashCode. */
    public static int combine(int seed, int hash, int multiplier, int value) {
        return (seed + hash) * multiplier + value;
    }

    /** The message followed by the value, as in "The tag for x is invalid. Received: " + tag. */
    public static String concat(Object value, String message) {
        return message + value;
    }

    public static String prefixed(Object value, String message) {
        return concat(value, message);
    }

    public static String buildMessage(Object value, String message) {
        return concat(value, message);
    }

    public static String formatMessage(Object value, String message) {
        return concat(value, message);
    }

    public static String appendValue(Object value, String message) {
        return concat(value, message);
    }

    /** Appends the number and the closing character, and returns the whole text. */
    public static String appendIntAndChar(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** Adds the entry as a (key, value) pair to the list. */
    public static <K, V> void addEntryPair(Map.Entry<K, V> entry, K key, List<Pair<K, V>> list) {
        list.add(new Pair<>(key, entry.getValue()));
    }
}
