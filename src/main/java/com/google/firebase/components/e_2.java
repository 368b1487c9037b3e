/*
 * Runnable that carries out one of three deferred actions, chosen by c, with e and d as its two
 * operands cast anew for each case. Case 0 hands a provider to an OptionalProvider and calls that
 * provider's stored handler. Case 1 adds a provider to a LazySet, either as a provider or as its
 * resolved value. Any other selector passes an Event to the EventHandler held as a map entry's
 * key. Callers must pair the selector with operands of the matching types, or the casts throw
 * ClassCastException.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class e_2 implements Runnable {
    /**
     * Selector: 0 and 1 pick the first two actions, and any other value picks the event delivery.
     */
    public final int c;
    public final Object e;
    public final Object d;

    public e_2(int i, Object obj, Object obj2) {
        this.c = i;
        this.e = obj;
        this.d = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0: {
                OptionalProvider optionalProvider = (OptionalProvider) this.e;
                Provider provider = (Provider) this.d;
                // Throws IllegalStateException when b no longer equals the static
                // OptionalProvider.d, before any lock is taken.
                if (optionalProvider.b != OptionalProvider.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                Deferred.DeferredHandler handler;
                // Reading and clearing a and assigning b happen under the instance's monitor, so
                // other code that locks the same object sees either the old pair or the new pair,
                // never a mix.
                synchronized (optionalProvider) {
                    handler = optionalProvider.a;
                    optionalProvider.a = null;
                    optionalProvider.b = provider;
                }
                // The handler is called after the synchronized block ends, so the callback does
                // not run while the OptionalProvider's monitor is held.
                handler.f(provider);
                return;
            }
            case 1: {
                LazySet lazySet = (LazySet) this.e;
                Provider provider = (Provider) this.d;
                synchronized (lazySet) {
                    // While b is null the provider itself is stored in a. Once b exists the
                    // provider is resolved at once with get(), inside the lock, and only the
                    // resulting value is added to b.
                    if (lazySet.b == null) {
                        lazySet.a.add(provider);
                    } else {
                        lazySet.b.add(provider.get());
                    }
                }
                return;
            }
            default:
                // Default branch: e must be a Map.Entry whose key is an EventHandler, and d the
                // Event passed to its method a.
                Map.Entry entry = (Map.Entry) this.e;
                ((EventHandler) entry.getKey()).a((Event) this.d);
                return;
        }
    }
}
