// Stand-in for Firebase events (com.google.firebase:firebase-components): an event of a type with its payload.
package com.google.firebase.events;

public class Event<T> {

    private final Class<T> type;
    private final T payload;

    public Event(Class<T> type, T payload) {
        this.type = type;
        this.payload = payload;
    }
}
