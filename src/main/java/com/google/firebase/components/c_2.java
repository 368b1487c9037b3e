/*
 * Provider whose get() chooses its result by the selector fixed at construction: an immutable
 * empty set for 0, null for 1, the result of a static FirebaseMessaging call for 2 and 3, and null
 * for any other value.
 */
package com.google.firebase.components;

import com.google.android.gms.common.util.DefaultClock;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.Collections;

public final class c_2 implements Provider {
    /**
     * Final and set only in the constructor, so each instance takes the same switch branch on
     * every get().
     */
    public final int a;

    public c_2(int i) {
        this.a = i;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        switch (this.a) {
            case 0:
                // The shared immutable empty set, so callers cannot add to it.
                return Collections.EMPTY_SET;
            case 1:
                return null;
            case 2:
                return FirebaseMessaging.j();
            case 3:
                return FirebaseMessaging.g();
            default:
                // Only reads the static clock; this provider yields nothing.
                DefaultClock clock = RemoteConfigComponent.j;
                return null;
        }
    }
}
