/*
 * Holds the one required navigation value "args" for the pending payment details screen and moves
 * it between a Bundle, a SavedStateHandle and a Builder. fromBundle and fromSavedStateHandle read
 * the value, reject a missing key or a null value, and store it in a private map. toBundle and
 * toSavedStateHandle write it back under the same key, choosing Parcelable or Serializable storage
 * by the value's class. Builder either copies an instance's map or starts from a non-null value,
 * and build() passes its map to the private constructor, which copies the entries. equals,
 * hashCode and toString all read the value through getArgs.
 */
package com.pritatec.problem.payments.pending.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

public class PendingPaymentDetailsFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by the argument name "args", so each read casts back to
     * PendingPaymentDetailsArgs; an absent key reads as null.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the two factory methods, which put "args" into the map themselves after
     * validating it.
     */
    @SuppressWarnings("unchecked")
    private PendingPaymentDetailsFragmentArgs() {
    }

    /**
     * putAll copies the entries, so a later setArgs on the Builder that supplied the map does not
     * change the built instance.
     */
    @SuppressWarnings("unchecked")
    private PendingPaymentDetailsFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Returns only when a_2.A gives true and the bundle holds a non-null "args"; otherwise throws
     * IllegalArgumentException. A value of another class under "args" fails with
     * ClassCastException at the cast.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static PendingPaymentDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PendingPaymentDetailsFragmentArgs __result = new PendingPaymentDetailsFragmentArgs();
        if (a_2.A(bundle, PendingPaymentDetailsFragmentArgs.class, "args")) {
            // The class is tested before reading, so a type that can be neither parcelled nor
            // serialized throws UnsupportedOperationException here.
            if (!Parcelable.class.isAssignableFrom(PendingPaymentDetailsArgs.class) && !Serializable.class.isAssignableFrom(PendingPaymentDetailsArgs.class)) {
                throw new UnsupportedOperationException(PendingPaymentDetailsArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            PendingPaymentDetailsArgs args;
            // Bundle.get returns Object, so the cast is needed.
            args = (PendingPaymentDetailsArgs) bundle.get("args");
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("args", args);
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Follows the same rules as fromBundle, but presence is tested with SavedStateHandle.contains
     * and the Parcelable/Serializable class check is not made before reading.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static PendingPaymentDetailsFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        PendingPaymentDetailsFragmentArgs __result = new PendingPaymentDetailsFragmentArgs();
        if (savedStateHandle.contains("args")) {
            PendingPaymentDetailsArgs args;
            args = (PendingPaymentDetailsArgs) savedStateHandle.get("args");
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("args", args);
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Equal when both instances hold "args" or both lack it, and the values are equal by
     * PendingPaymentDetailsArgs.equals; two instances without the key compare equal.
     */
    @SuppressWarnings({"unchecked", "ReferenceEquality"})
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        PendingPaymentDetailsFragmentArgs that = (PendingPaymentDetailsFragmentArgs) object;
        if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
            return false;
        }
        if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings({"unchecked", "ReferenceEquality"})
    @NonNull
    public PendingPaymentDetailsArgs getArgs() {
        return (PendingPaymentDetailsArgs) arguments.get("args");
    }

    /**
     * Consistent with equals: 31 times 1 plus the value's hash, or 31 when absent. Example: a
     * value hashing to 5 gives 31 * 1 + 5 = 36.
     */
    @SuppressWarnings({"unchecked", "ReferenceEquality"})
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
        return result;
    }

    /**
     * The key is written only when present, so an empty instance yields an empty Bundle.
     */
    @SuppressWarnings({"unchecked", "ReferenceEquality"})
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("args")) {
            @SuppressWarnings("UnnecessaryLocalVariable")
            PendingPaymentDetailsArgs value = (PendingPaymentDetailsArgs) arguments.get("args");
            // A null value goes through putParcelable, since Class.cast accepts null. Non-null
            // values are stored as Parcelable first, then as Serializable, and otherwise cause
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(PendingPaymentDetailsArgs.class) || value == null) {
                __result.putParcelable("args", (Parcelable) Parcelable.class.cast(value));
            } else if (Serializable.class.isAssignableFrom(PendingPaymentDetailsArgs.class)) {
                __result.putSerializable("args", (Serializable) Serializable.class.cast(value));
            } else {
                throw new UnsupportedOperationException(PendingPaymentDetailsArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    /**
     * Builds a new handle with the same type choice as toBundle; it is not linked to any handle
     * the value came from.
     */
    @SuppressWarnings({"unchecked", "ReferenceEquality"})
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("args")) {
            @SuppressWarnings("UnnecessaryLocalVariable")
            PendingPaymentDetailsArgs value = (PendingPaymentDetailsArgs) arguments.get("args");
            if (Parcelable.class.isAssignableFrom(PendingPaymentDetailsArgs.class) || value == null) {
                __result.set("args", (Parcelable) Parcelable.class.cast(value));
            } else if (Serializable.class.isAssignableFrom(PendingPaymentDetailsArgs.class)) {
                __result.set("args", (Serializable) Serializable.class.cast(value));
            } else {
                throw new UnsupportedOperationException(PendingPaymentDetailsArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    public String toString() {
        return "PendingPaymentDetailsFragmentArgs{"
                + "args=" + getArgs()
                + "}";
    }

    /**
     * Each build() copies the current map, so one builder can produce several independent
     * instances.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the original's entries, so setArgs on this builder leaves the original unchanged.
         */
        @SuppressWarnings("unchecked")
        public Builder(@NonNull PendingPaymentDetailsFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull PendingPaymentDetailsArgs args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
        }

        @NonNull
        public PendingPaymentDetailsFragmentArgs build() {
            PendingPaymentDetailsFragmentArgs result = new PendingPaymentDetailsFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings({"unchecked", "ReferenceEquality"})
        public Builder setArgs(@NonNull PendingPaymentDetailsArgs args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
            return this;
        }

        @SuppressWarnings({"unchecked", "ReferenceEquality"})
        @NonNull
        public PendingPaymentDetailsArgs getArgs() {
            // Returns null only when the builder was copied from an instance that lacks "args".
            return (PendingPaymentDetailsArgs) arguments.get("args");
        }
    }
}
