// Stand-in for Firebase components (com.google.firebase:firebase-components, with the R8 member names the first commit calls): a set of component instances resolved from its providers (a) on first use into b.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LazySet<T> implements Provider<Set<T>> {

    public Set<Provider<T>> a;
    public volatile Set<T> b;

    public LazySet(Set<Provider<T>> providers) {
        this.a = new HashSet<>(providers);
    }

    @Override
    public Set<T> get() {
        if (b == null) {
            synchronized (this) {
                if (b == null) {
                    Set<T> values = new HashSet<>();
                    for (Provider<T> provider : a) {
                        values.add(provider.get());
                    }
                    a = null;
                    b = values;
                }
            }
        }
        return Collections.unmodifiableSet(b);
    }
}
