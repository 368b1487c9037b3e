// Stand-in for Firebase components (com.google.firebase:firebase-components, with the R8 member names the first commit calls): supplies an instance on demand.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
