/*
 * Wraps the one required navigation argument "args", an EtfsArgs, and converts it between an
 * internal map, a Bundle and a SavedStateHandle. Reading from a Bundle or handle throws
 * IllegalArgumentException when the key is missing or holds null. Writing picks putParcelable or
 * putSerializable by checking EtfsArgs' interfaces through reflection. Builder gathers the value
 * in its own map, refusing null, and build passes that map to a constructor that copies it.
 * Equality, hashing and the string form all go through getArgs.
 */
package com.pritatec.etfs.ui.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

public class EtfsMainFragmentArgs implements NavArgs {
    /**
     * Holds at most the key "args" in the shown code; the no-arg constructor leaves it empty for
     * the static factories to fill.
     */
    private final HashMap arguments;

    private EtfsMainFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * The int is never read; this public constructor exists only as the forwarding path to the
     * private copying one, used by Builder.build.
     */
    public EtfsMainFragmentArgs(HashMap map, int i) {
        this(map);
    }

    /**
     * putAll into a new map, so the passed map and this instance don't share later changes.
     */
    private EtfsMainFragmentArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(hashMap);
    }

    /**
     * Hands out the field itself; Builder(EtfsMainFragmentArgs) copies from it rather than writing
     * into it.
     */
    public static HashMap argumentsOf(EtfsMainFragmentArgs etfsMainFragmentArgs) {
        return etfsMainFragmentArgs.arguments;
    }

    public static EtfsMainFragmentArgs fromBundle(Bundle bundle) {
        EtfsMainFragmentArgs fragmentArgs = new EtfsMainFragmentArgs();
        // A false result here leads to the missing-argument exception in the else branch.
        if (a_2.A(bundle, EtfsMainFragmentArgs.class, "args")) {
            // This reflective check runs before the cast, so an EtfsArgs type that is neither
            // Parcelable nor Serializable is reported by name instead of failing later.
            if (!Parcelable.class.isAssignableFrom(EtfsArgs.class) && !Serializable.class.isAssignableFrom(EtfsArgs.class)) {
                throw new UnsupportedOperationException(EtfsArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            // A stored null and an absent key both read back as null here and end in the non-null
            // error.
            EtfsArgs etfsArgs = (EtfsArgs) bundle.get("args");
            if (etfsArgs != null) {
                fragmentArgs.arguments.put("args", etfsArgs);
            } else {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        return fragmentArgs;
    }

    public static EtfsMainFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        EtfsMainFragmentArgs fragmentArgs = new EtfsMainFragmentArgs();
        // No Parcelable or Serializable check is made on this path, only presence and non-null.
        if (savedStateHandle.contains("args")) {
            EtfsArgs etfsArgs = (EtfsArgs) savedStateHandle.get("args");
            if (etfsArgs != null) {
                fragmentArgs.arguments.put("args", etfsArgs);
            } else {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        return fragmentArgs;
    }

    public EtfsArgs getArgs() {
        return (EtfsArgs) this.arguments.get("args");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EtfsMainFragmentArgs etfsMainFragmentArgs = (EtfsMainFragmentArgs) obj;
        // Checking key presence before values means an instance without the key never equals one
        // with it, even if both getArgs calls return null.
        if (this.arguments.containsKey("args") != etfsMainFragmentArgs.arguments.containsKey("args")) {
            return false;
        }
        if (getArgs() != null) {
            return getArgs().equals(etfsMainFragmentArgs.getArgs());
        }
        return etfsMainFragmentArgs.getArgs() == null;
    }

    @Override
    public int hashCode() {
        // Example: an empty instance hashes to 31, and one holding a value hashes to 31 plus that
        // value's hashCode, keeping this consistent with equals.
        return 31 + (getArgs() != null ? getArgs().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            EtfsArgs etfsArgs = (EtfsArgs) this.arguments.get("args");
            // A null value or a Parcelable EtfsArgs goes to putParcelable; only a non-null value
            // of a Serializable, non-Parcelable type uses putSerializable.
            if (!Parcelable.class.isAssignableFrom(EtfsArgs.class) && etfsArgs != null) {
                if (Serializable.class.isAssignableFrom(EtfsArgs.class)) {
                    bundle.putSerializable("args", (Serializable) Serializable.class.cast(etfsArgs));
                } else {
                    throw new UnsupportedOperationException(EtfsArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(etfsArgs));
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        // Built fresh per call; the returned handle shares nothing with this instance except the
        // value object.
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("args")) {
            EtfsArgs etfsArgs = (EtfsArgs) this.arguments.get("args");
            // Mirrors toBundle, so a value is stored the same way in both outputs.
            if (!Parcelable.class.isAssignableFrom(EtfsArgs.class) && etfsArgs != null) {
                if (Serializable.class.isAssignableFrom(EtfsArgs.class)) {
                    savedStateHandle.set("args", (Serializable) Serializable.class.cast(etfsArgs));
                } else {
                    throw new UnsupportedOperationException(EtfsArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                savedStateHandle.set("args", (Parcelable) Parcelable.class.cast(etfsArgs));
            }
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "EtfsMainFragmentArgs{args=" + getArgs() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from a copy of the given instance's map, so setArgs here leaves that instance
         * untouched.
         */
        public Builder(EtfsMainFragmentArgs etfsMainFragmentArgs) {
            this.arguments = new HashMap();
            this.arguments.putAll(EtfsMainFragmentArgs.argumentsOf(etfsMainFragmentArgs));
        }

        public Builder(EtfsArgs etfsArgs) {
            this.arguments = new HashMap();
            if (etfsArgs != null) {
                this.arguments.put("args", etfsArgs);
                return;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }

        public EtfsMainFragmentArgs build() {
            // The 0 is ignored; since the constructor copies the map, further setArgs calls don't
            // alter instances already built.
            return new EtfsMainFragmentArgs(this.arguments, 0);
        }

        public EtfsArgs getArgs() {
            return (EtfsArgs) this.arguments.get("args");
        }

        /**
         * Chains by returning this; null throws and the earlier value stays in place.
         */
        public Builder setArgs(EtfsArgs etfsArgs) {
            if (etfsArgs != null) {
                this.arguments.put("args", etfsArgs);
                return this;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
    }
}
