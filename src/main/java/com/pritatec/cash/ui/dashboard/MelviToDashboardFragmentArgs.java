/*
 * Carries one navigation argument between a Bundle or SavedStateHandle and a typed MelviToArgs
 * object. The fromBundle and fromSavedStateHandle factories check the entry and store it in the
 * arguments map, and getArgs reads it back. toBundle and toSavedStateHandle write it out again,
 * choosing Parcelable or Serializable storage based on what MelviToArgs implements. Builder keeps
 * its own copy of the map, so a value can be changed and rebuilt without altering an existing
 * instance.
 */
package com.pritatec.cash.ui.dashboard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;
import com.pritatec.cash.ui.MelviToArgs;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation arguments for the dashboard fragment. There is one required, non-null MelviToArgs,
 * kept under the key "args".
 */
public class MelviToDashboardFragmentArgs implements NavArgs {

    /**
     * Keyed by argument name; the shown code only ever stores the "args" entry, and equals,
     * hashCode and both writers read it from here.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used by the factories, which fill the empty map right after construction.
     */
    private MelviToDashboardFragmentArgs() {
    }

    /**
     * putAll copies the entries, so later setArgs calls on the Builder do not change an instance
     * already built.
     */
    private MelviToDashboardFragmentArgs(HashMap map) {
        this.arguments.putAll(map);
    }

    public static MelviToDashboardFragmentArgs fromBundle(Bundle bundle) {
        MelviToDashboardFragmentArgs melviToDashboardFragmentArgs = new MelviToDashboardFragmentArgs();
        // A false result from this call is reported as a missing argument, before any type or
        // value checks run.
        if (!a_2.A(bundle, MelviToDashboardFragmentArgs.class, "args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        // Checks the class, not the value: it fails even for a present entry if MelviToArgs
        // implements neither interface.
        if (!Parcelable.class.isAssignableFrom(MelviToArgs.class) && !Serializable.class.isAssignableFrom(MelviToArgs.class)) {
            throw new UnsupportedOperationException(MelviToArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // Bundle.get returns Object, so a stored value of another type fails here with
        // ClassCastException.
        MelviToArgs melviToArgs = (MelviToArgs) bundle.get("args");
        if (melviToArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        melviToDashboardFragmentArgs.arguments.put("args", melviToArgs);
        return melviToDashboardFragmentArgs;
    }

    public static MelviToDashboardFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        MelviToDashboardFragmentArgs melviToDashboardFragmentArgs = new MelviToDashboardFragmentArgs();
        // Unlike fromBundle, this path runs no Parcelable or Serializable check; it enforces only
        // presence and non-null.
        if (!savedStateHandle.contains("args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        MelviToArgs melviToArgs = (MelviToArgs) savedStateHandle.get("args");
        if (melviToArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        melviToDashboardFragmentArgs.arguments.put("args", melviToArgs);
        return melviToDashboardFragmentArgs;
    }

    public MelviToArgs getArgs() {
        return (MelviToArgs) this.arguments.get("args");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MelviToDashboardFragmentArgs melviToDashboardFragmentArgs = (MelviToDashboardFragmentArgs) obj;
        if (this.arguments.containsKey("args") != melviToDashboardFragmentArgs.arguments.containsKey("args")) {
            return false;
        }
        // Presence has already matched, so this compares the values null-safely; two instances
        // holding equal MelviToArgs are equal.
        return getArgs() != null ? getArgs().equals(melviToDashboardFragmentArgs.getArgs()) : melviToDashboardFragmentArgs.getArgs() == null;
    }

    public int hashCode() {
        // Follows the 31 * 1 + h pattern, so an absent or null argument gives 31.
        return 31 + (getArgs() != null ? getArgs().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            MelviToArgs melviToArgs = (MelviToArgs) this.arguments.get("args");
            // The Serializable branch runs only when MelviToArgs is not Parcelable and the value
            // is non-null; a null value falls to putParcelable, because casting null always
            // succeeds.
            if (!Parcelable.class.isAssignableFrom(MelviToArgs.class) && melviToArgs != null) {
                if (!Serializable.class.isAssignableFrom(MelviToArgs.class)) {
                    throw new UnsupportedOperationException(MelviToArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(melviToArgs));
            } else {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(melviToArgs));
            }
        }
        // With no "args" entry the Bundle comes back empty.
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("args")) {
            MelviToArgs melviToArgs = (MelviToArgs) this.arguments.get("args");
            // Makes the same choice as toBundle: Parcelable unless the class lacks it and the
            // value is non-null, in which case Serializable is used or an exception is thrown.
            if (!Parcelable.class.isAssignableFrom(MelviToArgs.class) && melviToArgs != null) {
                if (!Serializable.class.isAssignableFrom(MelviToArgs.class)) {
                    throw new UnsupportedOperationException(MelviToArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                savedStateHandle.set("args", (Serializable) Serializable.class.cast(melviToArgs));
            } else {
                savedStateHandle.set("args", (Parcelable) Parcelable.class.cast(melviToArgs));
            }
        }
        return savedStateHandle;
    }

    public String toString() {
        return "MelviToDashboardFragmentArgs{args=" + getArgs() + "}";
    }

    public static final class Builder {

        /**
         * Separate from any built instance's map; build() copies it again, so one Builder can
         * produce several independent instances.
         */
        private final HashMap arguments;

        public Builder(MelviToDashboardFragmentArgs melviToDashboardFragmentArgs) {
            HashMap map = new HashMap();
            this.arguments = map;
            map.putAll(melviToDashboardFragmentArgs.arguments);
        }

        public MelviToDashboardFragmentArgs build() {
            return new MelviToDashboardFragmentArgs(this.arguments);
        }

        public MelviToArgs getArgs() {
            return (MelviToArgs) this.arguments.get("args");
        }

        /**
         * Rejects null to keep the rule the factories enforce, and returns this so calls can be
         * chained.
         */
        public Builder setArgs(MelviToArgs melviToArgs) {
            if (melviToArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", melviToArgs);
            return this;
        }

        public Builder(MelviToArgs melviToArgs) {
            HashMap map = new HashMap();
            this.arguments = map;
            // The map is assigned before this check, but a null argument still aborts
            // construction, so this constructor never yields a Builder without "args".
            if (melviToArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            map.put("args", melviToArgs);
        }
    }
}
