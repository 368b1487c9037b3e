/*
 * Function whose behavior is chosen by an integer kind. Kind 0 unwraps a Wrapper's value, and kind
 * 1 returns an AnnotatedMethod's full name. Every other kind expects a DynamicScheme: the argument
 * is cast, so another type gives ClassCastException, and the case then either returns null or
 * throws. No state changes, so one instance can be reused for any number of calls.
 */
package fetch;

import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;
import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class MappingFunction implements Function {
    public final int kind;

    public MappingFunction(int i) {
        this.kind = i;
    }

    public final Object apply(Object obj) {
        // Kinds 2, 3, 5, 7, 9, 11, 13, 15, 18, 21, 23, 25, 26 and the default return null. Kinds
        // 4, 6, 8, 10, 12, 14, 16, 17, 19, 20, 22, 24 and 27 always throw.
        switch (this.kind) {
            case 0:
                // An argument of another type throws ClassCastException. A null argument passes
                // the cast and then throws NullPointerException on the field read.
                return ((Wrapper) obj).value;
            case 1:
                // Returns the method's full name as AnnotatedMethod builds it.
                return ((AnnotatedMethod) obj).getFullName();
            case 2:
                ((DynamicScheme) obj).getClass();
                return null;
            case 3:
                ((DynamicScheme) obj).getClass();
                return null;
            case 4:
                ((DynamicScheme) obj).getClass();
                // In Java, throw null throws a NullPointerException, so this case never returns
                // normally, even for a valid scheme.
                throw null;
            case 5:
                ((DynamicScheme) obj).getClass();
                return null;
            case 6:
                ((DynamicScheme) obj).getClass();
                throw null;
            case 7:
                ((DynamicScheme) obj).getClass();
                return null;
            case 8:
                // Only the cast runs here. A null argument passes it, and a non-null argument of
                // another type fails with ClassCastException before the throw.
                DynamicScheme dynamicScheme = (DynamicScheme) obj;
                throw null;
            case 9:
                ((DynamicScheme) obj).getClass();
                return null;
            case 10:
                DynamicScheme dynamicScheme2 = (DynamicScheme) obj;
                throw null;
            case 11:
                ((DynamicScheme) obj).getClass();
                return null;
            case 12:
                DynamicScheme dynamicScheme3 = (DynamicScheme) obj;
                throw null;
            case 13:
                ((DynamicScheme) obj).getClass();
                return null;
            case 14:
                DynamicScheme dynamicScheme4 = (DynamicScheme) obj;
                throw null;
            case 15:
                ((DynamicScheme) obj).getClass();
                return null;
            case 16:
                DynamicScheme dynamicScheme5 = (DynamicScheme) obj;
                throw null;
            case 17:
                DynamicScheme dynamicScheme6 = (DynamicScheme) obj;
                throw null;
            case 18:
                ((DynamicScheme) obj).getClass();
                return null;
            case 19:
                DynamicScheme dynamicScheme7 = (DynamicScheme) obj;
                throw null;
            case 20:
                DynamicScheme dynamicScheme8 = (DynamicScheme) obj;
                throw null;
            case 21:
                ((DynamicScheme) obj).getClass();
                return null;
            case 22:
                ((DynamicScheme) obj).getClass();
                throw null;
            case 23:
                ((DynamicScheme) obj).getClass();
                return null;
            case 24:
                DynamicScheme dynamicScheme9 = (DynamicScheme) obj;
                throw null;
            case 25:
                ((DynamicScheme) obj).getClass();
                return null;
            case 26:
                ((DynamicScheme) obj).getClass();
                return null;
            case 27:
                DynamicScheme dynamicScheme10 = (DynamicScheme) obj;
                throw null;
            // Any kind above 27, or any negative kind, behaves like the cases that return null.
            default:
                ((DynamicScheme) obj).getClass();
                return null;
        }
    }
}
