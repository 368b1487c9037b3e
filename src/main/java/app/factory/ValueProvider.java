/*
 * Supplies one of two shared singletons on get: kind 0 yields AppSchedulers.INSTANCE and any other
 * kind yields ElapsedRealtimeClock.INSTANCE.
 */
package app.factory;

import di.providers.ScopedSupplier;

import app.time.ElapsedRealtimeClock;

import app.scheduler.AppSchedulers;

import support.util.SupportUtils;

public final class ValueProvider implements ScopedSupplier {

    public final SupportUtils owner;
    public final int kind;

    public ValueProvider(SupportUtils owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // getClass throws NullPointerException when owner is null, so a null owner makes
                // every get fail instead of returning the singleton.
                owner.getClass();
                return AppSchedulers.INSTANCE;
            default:
                owner.getClass();
                return ElapsedRealtimeClock.INSTANCE;
        }
    }
}
