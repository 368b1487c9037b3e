/*
 * Computes POOL_SIZE once at class load from the kotlinx.serialization.json.pool.size system
 * property.
 */
package app.serialization2;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

public abstract class JsonPoolSize {
    public static final int POOL_SIZE;

    // Read from the system property, falling back to 2 MiB when missing or invalid
    static {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            // A missing property gives null, and a non-numeric value such as "abc" also gives null
            // through toIntOrNull. "-5" parses and is kept as -5.
            result = Result.constructor_impl(property == null ? null : StringsKt.toIntOrNull(property));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(th));
        }
        // A thrown failure, such as a SecurityException from getProperty, is turned into null
        // here, which selects the fallback.
        Integer num = (Integer) (Result.isFailure_impl(result) ? null : result);
        POOL_SIZE = num != null ? num.intValue() : 1048576 * 2;
    }
}
