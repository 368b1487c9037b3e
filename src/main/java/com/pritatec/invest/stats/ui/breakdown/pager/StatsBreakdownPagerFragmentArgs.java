/*
 * Carries the single required "args" value, a StatsBreakdownPagerArgs, into and out of a
 * navigation destination. Callers get an instance by reading a Bundle or SavedStateHandle with the
 * static factories, or by filling a Builder and calling build(). toBundle() and
 * toSavedStateHandle() write the value back under the same "args" key. All paths share one private
 * map, so equals, hashCode and toString each go through getArgs() and agree with one another, and
 * the factories and Builder refuse a null value with IllegalArgumentException.
 */
package com.pritatec.invest.stats.ui.breakdown.pager;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class StatsBreakdownPagerFragmentArgs implements NavArgs {
    /**
     * Only ever keyed by "args"; the factories and Builder each store a non-null value there, so a
     * finished instance holds at most one entry.
     */
    private final HashMap arguments;

    private StatsBreakdownPagerFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the Builder's map, so later setArgs calls on that Builder do not change an instance
     * already built.
     */
    private StatsBreakdownPagerFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Throws IllegalArgumentException when the key check fails or the stored value is null, and
     * UnsupportedOperationException when the type is neither Parcelable nor Serializable.
     */
    public static StatsBreakdownPagerFragmentArgs fromBundle(Bundle bundle) {
        StatsBreakdownPagerFragmentArgs statsBreakdownPagerFragmentArgs = new StatsBreakdownPagerFragmentArgs();
        // If this helper call returns false, the argument counts as missing, because there is no
        // default value to fall back on.
        if (!com.google.android.gms.internal.mlkit_vision_common.a_2.A(bundle, StatsBreakdownPagerFragmentArgs.class, "args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        // The test looks only at class objects, so its result depends on the
        // StatsBreakdownPagerArgs type itself and is the same on every call.
        if (Parcelable.class.isAssignableFrom(StatsBreakdownPagerArgs.class) || Serializable.class.isAssignableFrom(StatsBreakdownPagerArgs.class)) {
            // Bundle.get gives null both for a stored null and for an absent key, and either case
            // is rejected just below.
            StatsBreakdownPagerArgs statsBreakdownPagerArgs = (StatsBreakdownPagerArgs) bundle.get("args");
            if (statsBreakdownPagerArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            } else {
                statsBreakdownPagerFragmentArgs.arguments.put("args", statsBreakdownPagerArgs);
                return statsBreakdownPagerFragmentArgs;
            }
        } else {
            throw new UnsupportedOperationException(StatsBreakdownPagerArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    /**
     * Same checks as fromBundle, but the key must pass SavedStateHandle.contains and its value
     * must be non-null.
     */
    public static StatsBreakdownPagerFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        StatsBreakdownPagerFragmentArgs statsBreakdownPagerFragmentArgs = new StatsBreakdownPagerFragmentArgs();
        if (savedStateHandle.contains("args")) {
            StatsBreakdownPagerArgs statsBreakdownPagerArgs = (StatsBreakdownPagerArgs) savedStateHandle.get("args");
            if (statsBreakdownPagerArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            } else {
                statsBreakdownPagerFragmentArgs.arguments.put("args", statsBreakdownPagerArgs);
                return statsBreakdownPagerFragmentArgs;
            }
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass() instead of using instanceof means a subclass instance never equals
        // a base instance, which keeps equals symmetric.
        if (obj != null && getClass() == obj.getClass()) {
            StatsBreakdownPagerFragmentArgs statsBreakdownPagerFragmentArgs = (StatsBreakdownPagerFragmentArgs) obj;
            // An instance holding "args" never equals one without it, even though getArgs()
            // returns null in both cases.
            if (this.arguments.containsKey("args") != statsBreakdownPagerFragmentArgs.arguments.containsKey("args")) {
                return false;
            }
            return getArgs() == null ? statsBreakdownPagerFragmentArgs.getArgs() == null : getArgs().equals(statsBreakdownPagerFragmentArgs.getArgs());
        }
        return false;
    }

    public StatsBreakdownPagerArgs getArgs() {
        return (StatsBreakdownPagerArgs) this.arguments.get("args");
    }

    @Override
    public int hashCode() {
        // An instance with no args hashes to 31; otherwise the result is 31 plus the value's
        // hashCode, which keeps it consistent with equals.
        return 31 + (getArgs() != null ? getArgs().hashCode() : 0);
    }

    /**
     * Writes "args" only when the key is present, so an empty map yields an empty Bundle.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            StatsBreakdownPagerArgs statsBreakdownPagerArgs = (StatsBreakdownPagerArgs) this.arguments.get("args");
            // A null value, or any value whose type is Parcelable, takes the putParcelable branch;
            // only a non-null, non-Parcelable value is tested for Serializable.
            if (!Parcelable.class.isAssignableFrom(StatsBreakdownPagerArgs.class) && statsBreakdownPagerArgs != null) {
                if (Serializable.class.isAssignableFrom(StatsBreakdownPagerArgs.class)) {
                    bundle.putSerializable("args", (Serializable) Serializable.class.cast(statsBreakdownPagerArgs));
                } else {
                    throw new UnsupportedOperationException(StatsBreakdownPagerArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                // Class.cast returns null for a null value, so a stored null is written as a null
                // entry instead of throwing.
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(statsBreakdownPagerArgs));
            }
        }
        return bundle;
    }

    /**
     * Uses the same branch order as toBundle, but SavedStateHandle.set accepts both Parcelable and
     * Serializable values through one method.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("args")) {
            StatsBreakdownPagerArgs statsBreakdownPagerArgs = (StatsBreakdownPagerArgs) this.arguments.get("args");
            if (!Parcelable.class.isAssignableFrom(StatsBreakdownPagerArgs.class) && statsBreakdownPagerArgs != null) {
                if (Serializable.class.isAssignableFrom(StatsBreakdownPagerArgs.class)) {
                    savedStateHandle.set("args", (Serializable) Serializable.class.cast(statsBreakdownPagerArgs));
                } else {
                    throw new UnsupportedOperationException(StatsBreakdownPagerArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                savedStateHandle.set("args", (Parcelable) Parcelable.class.cast(statsBreakdownPagerArgs));
            }
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "StatsBreakdownPagerFragmentArgs{args=" + getArgs() + "}";
    }

    /**
     * Mutable staging area for the value; build() copies the map, so one Builder can produce
     * several independent instances.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from another instance's contents, so a caller can change args without touching
         * the original.
         */
        public Builder(StatsBreakdownPagerFragmentArgs statsBreakdownPagerFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(statsBreakdownPagerFragmentArgs.arguments);
        }

        /**
         * Rejects null before storing, so the required value is present at once and build() can be
         * called right away.
         */
        public Builder(StatsBreakdownPagerArgs statsBreakdownPagerArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (statsBreakdownPagerArgs != null) {
                hashMap.put("args", statsBreakdownPagerArgs);
                return;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }

        public StatsBreakdownPagerFragmentArgs build() {
            return new StatsBreakdownPagerFragmentArgs(this.arguments);
        }

        public StatsBreakdownPagerArgs getArgs() {
            return (StatsBreakdownPagerArgs) this.arguments.get("args");
        }

        /**
         * Replaces the stored value and returns this for chaining; on null it throws and the
         * previous value stays.
         */
        public Builder setArgs(StatsBreakdownPagerArgs statsBreakdownPagerArgs) {
            if (statsBreakdownPagerArgs != null) {
                this.arguments.put("args", statsBreakdownPagerArgs);
                return this;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
    }
}
