package n1;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Code sequences that the app's shrinker moved out of their callers into one holder: only the members the
 * callers use, each doing what the inlined sequence did.
 */
public final class d_2 {
    private d_2() {
    }

    /** The text followed by the object, e.g. "symlink cycle at " + path. */
    public static String j(Object value, String text) {
        return text + value;
    }

    /** A new PublishSubject (the argument is the text of the not-null check on create()). */
    @SuppressWarnings("rawtypes")
    public static PublishSubject p(String expression) {
        return PublishSubject.create();
    }
}
