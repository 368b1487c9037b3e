// Stand-in for Firebase events (com.google.firebase:firebase-components, R8 member names): handles a published event (handle, named a).
package com.google.firebase.events;

public interface EventHandler<T> {
    void a(Event<T> event);
}
