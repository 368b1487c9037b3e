/*
 * Carries the one required dashboard argument, a BondsArgs under the key "args", between a Bundle
 * or SavedStateHandle and the code that reads it. fromBundle and fromSavedStateHandle check for
 * the key and reject a null value, toBundle and toSavedStateHandle write the value back under the
 * same key, and Builder creates or edits an instance. All of them share a HashMap keyed by
 * argument name, and equals, hashCode and toString look only at that one entry.
 */
package com.pritatec.bonds.ui.dashboard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.pritatec.bonds.ui.BondsArgs;

import java.io.Serializable;
import java.util.HashMap;

public class BondsDashboardFragmentArgs implements NavArgs {

    /**
     * Holds at most the "args" entry; a raw map, so each read casts back to BondsArgs.
     */
    private final HashMap arguments = new HashMap<>();

    /**
     * Instances come from fromBundle, fromSavedStateHandle or Builder.
     */
    private BondsDashboardFragmentArgs() {
    }

    @NonNull
    public static BondsDashboardFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BondsDashboardFragmentArgs __result = new BondsDashboardFragmentArgs();
        // A false result from a_2.A rejects the bundle with IllegalArgumentException before any
        // value is read.
        if (!com.google.android.gms.internal.mlkit_vision_common.a_2.A(bundle, BondsDashboardFragmentArgs.class, "args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        BondsArgs argsValue;
        // Runs before the read, so a BondsArgs that is neither Parcelable nor Serializable fails
        // with UnsupportedOperationException even when a value is present.
        if (!Parcelable.class.isAssignableFrom(BondsArgs.class)
                && !Serializable.class.isAssignableFrom(BondsArgs.class)) {
            throw new UnsupportedOperationException(BondsArgs.class.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // Read with the untyped Bundle.get and cast; a value of another type would fail here with
        // ClassCastException.
        argsValue = (BondsArgs) bundle.get("args");
        if (argsValue == null) {
            throw new IllegalArgumentException(
                    "Argument \"args\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("args", argsValue);
        return __result;
    }

    @NonNull
    public static BondsDashboardFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        BondsDashboardFragmentArgs __result = new BondsDashboardFragmentArgs();
        if (!savedStateHandle.contains("args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        // Unlike fromBundle, this path does no Parcelable or Serializable check, only the key and
        // null checks.
        BondsArgs argsValue = savedStateHandle.get("args");
        if (argsValue == null) {
            throw new IllegalArgumentException(
                    "Argument \"args\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("args", argsValue);
        return __result;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public BondsArgs getArgs() {
        // Null only when the map lacks the key; both factories and Builder(BondsArgs) always store
        // a non-null value.
        return (BondsArgs) arguments.get("args");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("args")) {
            BondsArgs argsValue = (BondsArgs) arguments.get("args");
            // The Parcelable branch also takes a null value, since Class.cast(null) returns null
            // and putParcelable stores it under the key.
            if (Parcelable.class.isAssignableFrom(BondsArgs.class)
                    || argsValue == null) {
                __result.putParcelable("args", Parcelable.class.cast(argsValue));
            } else if (Serializable.class.isAssignableFrom(BondsArgs.class)) {
                __result.putSerializable("args", Serializable.class.cast(argsValue));
            } else {
                throw new UnsupportedOperationException(BondsArgs.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("args")) {
            BondsArgs argsValue = (BondsArgs) arguments.get("args");
            if (Parcelable.class.isAssignableFrom(BondsArgs.class)
                    || argsValue == null) {
                // Stores the same object under "args", typed as Parcelable or Serializable in the
                // same order as toBundle.
                __result.set("args", Parcelable.class.cast(argsValue));
            } else if (Serializable.class.isAssignableFrom(BondsArgs.class)) {
                __result.set("args", Serializable.class.cast(argsValue));
            } else {
                throw new UnsupportedOperationException(BondsArgs.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BondsDashboardFragmentArgs that = (BondsDashboardFragmentArgs) object;
        // Key presence is compared first, so an instance without the entry never equals one that
        // has it, even if both getArgs calls return null.
        if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
            return false;
        }
        if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // Example: with args hashing to 7 this gives 31 * 1 + 7 = 38; without args it is 31.
        result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "BondsDashboardFragmentArgs{"
                + "args=" + getArgs()
                + "}";
    }

    public static final class Builder {

        private final HashMap arguments = new HashMap<>();

        public Builder(@NonNull BondsDashboardFragmentArgs original) {
            // Copies the entries into the builder's own map, so setArgs on the builder leaves the
            // original instance unchanged; the BondsArgs object itself is shared.
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull BondsArgs args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
        }

        @NonNull
        public BondsDashboardFragmentArgs build() {
            // Hands the map to the private constructor, which copies it, so later setArgs calls do
            // not alter built instances.
            BondsDashboardFragmentArgs result = new BondsDashboardFragmentArgs(arguments);
            return result;
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public BondsArgs getArgs() {
            return (BondsArgs) arguments.get("args");
        }

        @NonNull
        public Builder setArgs(@NonNull BondsArgs args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
            return this;
        }
    }

    /**
     * Used only by Builder.build.
     */
    private BondsDashboardFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }
}
