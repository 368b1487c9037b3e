/*
 * Navigation argument holder for one required, non-null StrategyOverviewArgs value stored under
 * the key "args". It is filled from a Bundle or a SavedStateHandle through the static factories,
 * which reject a missing or null value, or through Builder. It writes the value back out with
 * toBundle or toSavedStateHandle, choosing Parcelable or Serializable storage by the type.
 * Equality and hashing depend only on that one value.
 */
package com.pritatec.invest.strategy.ui.overview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class StrategyOverviewFragmentArgs implements NavArgs {
    /**
     * Backing map. Only the key "args" is ever written to it, and each constructor gives this
     * object a map of its own.
     */
    private final HashMap arguments;

    private StrategyOverviewFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the map, so a Builder that keeps changing its own map afterwards cannot alter an
     * instance it already built.
     */
    private StrategyOverviewFragmentArgs(HashMap map) {
        HashMap copy = new HashMap();
        this.arguments = copy;
        copy.putAll(map);
    }

    @NonNull
    public static StrategyOverviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        StrategyOverviewFragmentArgs strategyOverviewFragmentArgs = new StrategyOverviewFragmentArgs();
        // If A returns false, the method ends with the missing-argument exception below; otherwise
        // the type check decides whether the value is read.
        if (com.google.android.gms.internal.mlkit_vision_common.a_2.A(bundle, StrategyOverviewFragmentArgs.class, "args")) {
            // Only Parcelable or Serializable types can be read from the Bundle here; a type that
            // is neither throws UnsupportedOperationException before the value is read.
            if (Parcelable.class.isAssignableFrom(StrategyOverviewArgs.class) || Serializable.class.isAssignableFrom(StrategyOverviewArgs.class)) {
                StrategyOverviewArgs strategyOverviewArgs = (StrategyOverviewArgs) bundle.get("args");
                // A key that is present but holds null is rejected, so instances built here never
                // carry a null value.
                if (strategyOverviewArgs == null) {
                    throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
                } else {
                    strategyOverviewFragmentArgs.arguments.put("args", strategyOverviewArgs);
                    return strategyOverviewFragmentArgs;
                }
            } else {
                throw new UnsupportedOperationException(StrategyOverviewArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
    }

    @NonNull
    public static StrategyOverviewFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        StrategyOverviewFragmentArgs strategyOverviewFragmentArgs = new StrategyOverviewFragmentArgs();
        // Unlike fromBundle, this path has no type check: contains decides whether the key is
        // present, and the cast happens on get.
        if (savedStateHandle.contains("args")) {
            StrategyOverviewArgs strategyOverviewArgs = (StrategyOverviewArgs) savedStateHandle.get("args");
            if (strategyOverviewArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            } else {
                strategyOverviewFragmentArgs.arguments.put("args", strategyOverviewArgs);
                return strategyOverviewFragmentArgs;
            }
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        StrategyOverviewFragmentArgs strategyOverviewFragmentArgs = (StrategyOverviewFragmentArgs) object;
        // Key presence is compared first; two instances that both lack the key then compare equal
        // through the null branch below.
        if (this.arguments.containsKey("args") != strategyOverviewFragmentArgs.arguments.containsKey("args")) {
            return false;
        }
        return getArgs() == null ? strategyOverviewFragmentArgs.getArgs() == null : getArgs().equals(strategyOverviewFragmentArgs.getArgs());
    }

    @NonNull
    public StrategyOverviewArgs getArgs() {
        return (StrategyOverviewArgs) this.arguments.get("args");
    }

    @Override
    public int hashCode() {
        // With no value the hash is 31 + 0 = 31; otherwise it is 31 plus the value's hash.
        return 31 + (getArgs() != null ? getArgs().hashCode() : 0);
    }

    @NonNull
    public Bundle toBundle() {
        StrategyOverviewArgs strategyOverviewArgs;
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            strategyOverviewArgs = (StrategyOverviewArgs) this.arguments.get("args");
            // Parcelable is chosen whenever the type supports it. A null value also takes this
            // branch, where casting null succeeds and putParcelable stores null.
            if (Parcelable.class.isAssignableFrom(StrategyOverviewArgs.class) || strategyOverviewArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(strategyOverviewArgs));
            } else if (!Serializable.class.isAssignableFrom(StrategyOverviewArgs.class)) {
                // Reached only for a non-null value whose type is not Parcelable; if the type is
                // not Serializable either, this exception is thrown.
                throw new UnsupportedOperationException(StrategyOverviewArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            } else {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(strategyOverviewArgs));
            }
        }
        // Without the key, the returned Bundle is empty rather than an error.
        return bundle;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        StrategyOverviewArgs strategyOverviewArgs;
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        // Makes the same Parcelable-then-Serializable choice as toBundle, but writes into a fresh
        // SavedStateHandle.
        if (this.arguments.containsKey("args")) {
            strategyOverviewArgs = (StrategyOverviewArgs) this.arguments.get("args");
            if (Parcelable.class.isAssignableFrom(StrategyOverviewArgs.class) || strategyOverviewArgs == null) {
                savedStateHandle.set("args", (Parcelable) Parcelable.class.cast(strategyOverviewArgs));
            } else if (!Serializable.class.isAssignableFrom(StrategyOverviewArgs.class)) {
                throw new UnsupportedOperationException(StrategyOverviewArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            } else {
                savedStateHandle.set("args", (Serializable) Serializable.class.cast(strategyOverviewArgs));
            }
        }
        return savedStateHandle;
    }

    public String toString() {
        return "StrategyOverviewFragmentArgs{args=" + getArgs() + "}";
    }

    /**
     * Builder keeps its own map, either copied from an existing instance or seeded with a non-null
     * value; build copies that map again.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from a copy of another instance's map, so setArgs on this builder leaves the
         * source instance unchanged.
         */
        public Builder(@NonNull StrategyOverviewFragmentArgs strategyOverviewFragmentArgs) {
            HashMap map = new HashMap();
            this.arguments = map;
            map.putAll(strategyOverviewFragmentArgs.arguments);
        }

        public Builder(@NonNull StrategyOverviewArgs strategyOverviewArgs) {
            HashMap map = new HashMap();
            this.arguments = map;
            if (strategyOverviewArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            map.put("args", strategyOverviewArgs);
        }

        @NonNull
        public StrategyOverviewFragmentArgs build() {
            return new StrategyOverviewFragmentArgs(this.arguments);
        }

        @NonNull
        public StrategyOverviewArgs getArgs() {
            return (StrategyOverviewArgs) this.arguments.get("args");
        }

        /**
         * Rejects null so the required value can't be cleared; returns this so calls can be
         * chained.
         */
        @NonNull
        public Builder setArgs(@NonNull StrategyOverviewArgs strategyOverviewArgs) {
            if (strategyOverviewArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("args", strategyOverviewArgs);
                return this;
            }
        }
    }
}
