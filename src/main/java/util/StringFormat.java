package util;

/** The shrinker's outlined string helper: the prefix, the index, then the suffix ("Regular expression[0] is missing"). */
public final class StringFormat {
    private StringFormat() {
    }

    public static String withIndex(int index, String prefix, String suffix) {
        return prefix + index + suffix;
    }
}
