// Stand-in for Firebase components (com.google.firebase:firebase-components, with the R8 member names the first commit calls): an optional dependency; holds its handler (a) until a provider (b) replaces the empty one (d).
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public class OptionalProvider<T> implements Provider<T>, Deferred<T> {

    /** The provider held until the dependency is provided. */
    public static final Provider<Object> d = () -> null;

    public Deferred.DeferredHandler<T> a;
    public volatile Provider<T> b;

    @SuppressWarnings("unchecked")
    public OptionalProvider(Deferred.DeferredHandler<T> handler) {
        this.a = handler;
        this.b = (Provider<T>) d;
    }

    @Override
    public T get() {
        return b.get();
    }
}
