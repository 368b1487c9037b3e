/*
 * Factory implementing Fd_2.d_2 that passes each type, annotation set and registry to Jd_2.b and
 * returns its result.
 */
package app.runtime;

import com.garsavex.sdk.internal.Fd_2;
import com.garsavex.sdk.internal.Hn;
import com.garsavex.sdk.internal.Jd_2;

import java.lang.reflect.Type;
import java.util.Set;

public final class ReflectiveTypeAdapterFactory implements Fd_2.d_2 {
    @Override
    public final Fd_2 a(final Type type, final Set annotations, final Hn registry) {
        return Jd_2.b(type, annotations, registry);
    }
}
