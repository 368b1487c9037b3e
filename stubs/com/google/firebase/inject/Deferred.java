// Stand-in for Firebase components (com.google.firebase:firebase-components, with the R8 member names the first commit calls): a dependency that may become available later.
package com.google.firebase.inject;

public interface Deferred<T> {

    /** Called with the provider once the dependency is available (handle, named f). */
    interface DeferredHandler<T> {
        void f(Provider<T> provider);
    }
}
