/*
 * Holds the single required LoanStatusPagerArgs passed to a destination under the "args" key, and
 * moves it between a private map and the Bundle or SavedStateHandle forms used in navigation.
 * fromBundle and fromSavedStateHandle check and load the value, toBundle and toSavedStateHandle
 * write it back, and the nested Builder assembles instances either from scratch or from a copy.
 * Each path that fills the map refuses a missing or null value with IllegalArgumentException.
 */
package com.pritatec.invest.stats.ui.loanStatus.pager;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class LoanStatusPagerFragmentArgs implements NavArgs {
    /**
     * Holds at most the "args" entry, with a non-null value once a factory or Builder has filled
     * it.
     */
    private final HashMap arguments;

    /**
     * Left empty here; the static factories fill "args" before returning the instance.
     */
    private LoanStatusPagerFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Takes a private copy of the Builder map, so the built instance is isolated from later
     * Builder changes.
     */
    private LoanStatusPagerFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * The value must pass the key check, belong to a Parcelable or Serializable type, and be
     * non-null; each failure throws a different exception.
     */
    public static LoanStatusPagerFragmentArgs fromBundle(Bundle bundle) {
        LoanStatusPagerFragmentArgs loanStatusPagerFragmentArgs = new LoanStatusPagerFragmentArgs();
        // A false result from this helper means the key is treated as absent, and because no
        // default exists the call fails.
        if (!com.google.android.gms.internal.mlkit_vision_common.a_2.A(bundle, LoanStatusPagerFragmentArgs.class, "args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        // This depends only on the declared LoanStatusPagerArgs type, so it either passes on every
        // call or fails on every call.
        if (Parcelable.class.isAssignableFrom(LoanStatusPagerArgs.class) || Serializable.class.isAssignableFrom(LoanStatusPagerArgs.class)) {
            // The cast is unchecked at compile time, and a null from Bundle.get, whether the key
            // is absent or the value is null, is rejected next.
            LoanStatusPagerArgs loanStatusPagerArgs = (LoanStatusPagerArgs) bundle.get("args");
            if (loanStatusPagerArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            } else {
                loanStatusPagerFragmentArgs.arguments.put("args", loanStatusPagerArgs);
                return loanStatusPagerFragmentArgs;
            }
        } else {
            throw new UnsupportedOperationException(LoanStatusPagerArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    /**
     * Unlike fromBundle, this checks the key with contains before reading, then still rejects a
     * stored null.
     */
    public static LoanStatusPagerFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        LoanStatusPagerFragmentArgs loanStatusPagerFragmentArgs = new LoanStatusPagerFragmentArgs();
        if (savedStateHandle.contains("args")) {
            LoanStatusPagerArgs loanStatusPagerArgs = (LoanStatusPagerArgs) savedStateHandle.get("args");
            if (loanStatusPagerArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            } else {
                loanStatusPagerFragmentArgs.arguments.put("args", loanStatusPagerArgs);
                return loanStatusPagerFragmentArgs;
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
        // Exact class comparison prevents a subclass from comparing equal to this class, which
        // keeps equals symmetric.
        if (obj != null && getClass() == obj.getClass()) {
            LoanStatusPagerFragmentArgs loanStatusPagerFragmentArgs = (LoanStatusPagerFragmentArgs) obj;
            // Key presence is compared first because getArgs() alone cannot tell an absent key
            // from a stored null.
            if (this.arguments.containsKey("args") != loanStatusPagerFragmentArgs.arguments.containsKey("args")) {
                return false;
            }
            return getArgs() == null ? loanStatusPagerFragmentArgs.getArgs() == null : getArgs().equals(loanStatusPagerFragmentArgs.getArgs());
        }
        return false;
    }

    public LoanStatusPagerArgs getArgs() {
        return (LoanStatusPagerArgs) this.arguments.get("args");
    }

    @Override
    public int hashCode() {
        // An empty instance gives 31; a present value gives 31 plus its hashCode, so equal
        // instances hash alike.
        return 31 + (getArgs() != null ? getArgs().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Without the key, an empty Bundle is returned instead of one holding a null entry.
        if (this.arguments.containsKey("args")) {
            LoanStatusPagerArgs loanStatusPagerArgs = (LoanStatusPagerArgs) this.arguments.get("args");
            // Because of how this condition is ordered, a null value always falls through to
            // putParcelable, and only non-null values of non-Parcelable types reach the
            // Serializable test.
            if (!Parcelable.class.isAssignableFrom(LoanStatusPagerArgs.class) && loanStatusPagerArgs != null) {
                if (Serializable.class.isAssignableFrom(LoanStatusPagerArgs.class)) {
                    bundle.putSerializable("args", (Serializable) Serializable.class.cast(loanStatusPagerArgs));
                } else {
                    throw new UnsupportedOperationException(LoanStatusPagerArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                // Class.cast passes null through unchanged, so a null value becomes a null
                // Parcelable entry.
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(loanStatusPagerArgs));
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("args")) {
            LoanStatusPagerArgs loanStatusPagerArgs = (LoanStatusPagerArgs) this.arguments.get("args");
            // Follows the same order as toBundle: a null or Parcelable value is set as Parcelable,
            // and a Serializable value otherwise.
            if (!Parcelable.class.isAssignableFrom(LoanStatusPagerArgs.class) && loanStatusPagerArgs != null) {
                if (Serializable.class.isAssignableFrom(LoanStatusPagerArgs.class)) {
                    savedStateHandle.set("args", (Serializable) Serializable.class.cast(loanStatusPagerArgs));
                } else {
                    throw new UnsupportedOperationException(LoanStatusPagerArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                // SavedStateHandle.set stores the value under "args", where fromSavedStateHandle
                // can read it back.
                savedStateHandle.set("args", (Parcelable) Parcelable.class.cast(loanStatusPagerArgs));
            }
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "LoanStatusPagerFragmentArgs{args=" + getArgs() + "}";
    }

    /**
     * Collects the value before build(), which copies the map so each built instance keeps its own
     * state.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(LoanStatusPagerFragmentArgs loanStatusPagerFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Copies the existing instance's map, so setArgs on this Builder leaves that instance
            // unchanged.
            hashMap.putAll(loanStatusPagerFragmentArgs.arguments);
        }

        /**
         * The required value is checked here, so a Builder made this way always holds a non-null
         * "args".
         */
        public Builder(LoanStatusPagerArgs loanStatusPagerArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (loanStatusPagerArgs != null) {
                hashMap.put("args", loanStatusPagerArgs);
                return;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }

        /**
         * Each call makes a fresh instance from the current map, so repeated calls give
         * independent, equal instances.
         */
        public LoanStatusPagerFragmentArgs build() {
            return new LoanStatusPagerFragmentArgs(this.arguments);
        }

        public LoanStatusPagerArgs getArgs() {
            return (LoanStatusPagerArgs) this.arguments.get("args");
        }

        /**
         * Overwrites "args" and returns this so calls can be chained; null throws and leaves the
         * old value in place.
         */
        public Builder setArgs(LoanStatusPagerArgs loanStatusPagerArgs) {
            if (loanStatusPagerArgs != null) {
                this.arguments.put("args", loanStatusPagerArgs);
                return this;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
    }
}
