/*
 * Holds the real-estate dashboard fragment's one required navigation argument, a RealEstateArgs
 * under the key "args". It is read in through fromBundle or fromSavedStateHandle, or assembled
 * with the Builder, and written out with toBundle or toSavedStateHandle. Every path works on the
 * private arguments map, and equals, hashCode and toString look only at that entry.
 */
package com.pritatec.estate.ui.dashboard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.pritatec.estate.ui.RealEstateArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RealEstateDashboardFragmentArgs implements NavArgs {

    /**
     * Exposed only through argumentsOf, and the constructors copy into it rather than adopting a
     * passed map.
     */
    private final HashMap arguments = new HashMap();

    private RealEstateDashboardFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    private RealEstateDashboardFragmentArgs() {
    }

    /**
     * Hands back the internal map itself rather than a copy.
     */
    public static HashMap argumentsOf(RealEstateDashboardFragmentArgs args) {
        return args.arguments;
    }

    public static RealEstateDashboardFragmentArgs fromBundle(Bundle bundle) {
        RealEstateDashboardFragmentArgs result = new RealEstateDashboardFragmentArgs();
        // The bundle check for "args" must pass before anything is read; if it fails, the
        // missing-argument exception is thrown.
        if (com.google.android.gms.internal.mlkit_vision_common.a_2.A(bundle, RealEstateDashboardFragmentArgs.class, "args")) {
            RealEstateArgs value;
            // A type check on RealEstateArgs itself, run before the value is fetched.
            if (!Parcelable.class.isAssignableFrom(RealEstateArgs.class) && !Serializable.class.isAssignableFrom(RealEstateArgs.class)) {
                throw new UnsupportedOperationException(RealEstateArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                value = (RealEstateArgs) bundle.get("args");
                // A present key with a null value is an error, never a silent null argument.
                if (value == null) {
                    throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
                } else {
                    result.arguments.put("args", value);
                    return result;
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
    }

    public static RealEstateDashboardFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        RealEstateDashboardFragmentArgs result = new RealEstateDashboardFragmentArgs();
        // Only the key's presence and a non-null value are checked here; the value is cast without
        // the Parcelable or Serializable test that fromBundle makes.
        if (savedStateHandle.contains("args")) {
            RealEstateArgs value = (RealEstateArgs) savedStateHandle.get("args");
            if (value == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            } else {
                result.arguments.put("args", value);
                return result;
            }
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
    }

    public RealEstateArgs getArgs() {
        return (RealEstateArgs) this.arguments.get("args");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // With the key missing, an empty Bundle is returned and no exception is thrown.
        if (this.arguments.containsKey("args")) {
            RealEstateArgs value = (RealEstateArgs) this.arguments.get("args");
            // Order of tests: a Parcelable type or a null value uses putParcelable; otherwise the
            // type must be Serializable, or UnsupportedOperationException is thrown.
            if (!Parcelable.class.isAssignableFrom(RealEstateArgs.class) && value != null) {
                if (Serializable.class.isAssignableFrom(RealEstateArgs.class)) {
                    bundle.putSerializable("args", (Serializable) Serializable.class.cast(value));
                } else {
                    throw new UnsupportedOperationException(RealEstateArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(value));
            }
        }

        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle handle = new SavedStateHandle();
        // Uses the same branch order as toBundle but writes into the handle with set.
        if (this.arguments.containsKey("args")) {
            RealEstateArgs value = (RealEstateArgs) this.arguments.get("args");
            if (!Parcelable.class.isAssignableFrom(RealEstateArgs.class) && value != null) {
                if (Serializable.class.isAssignableFrom(RealEstateArgs.class)) {
                    handle.set("args", (Serializable) Serializable.class.cast(value));
                } else {
                    throw new UnsupportedOperationException(RealEstateArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                handle.set("args", (Parcelable) Parcelable.class.cast(value));
            }
        }

        return handle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            RealEstateDashboardFragmentArgs that = (RealEstateDashboardFragmentArgs) other;
            // Key presence is compared first, so a stored null and an absent key are not equal.
            if (this.arguments.containsKey("args") != that.arguments.containsKey("args")) {
                return false;
            } else {
                return this.getArgs() != null ? this.getArgs().equals(that.getArgs()) : that.getArgs() == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        byte seed = 31;
        // For example, an args hash of 7 gives 31 + 7 = 38, and a null or missing value gives 31.
        int result = seed + (this.getArgs() != null ? this.getArgs().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RealEstateDashboardFragmentArgs{args=" + this.getArgs() + "}";
    }

    /**
     * The marker int is not used, and this only forwards to the copying constructor.
     */
    public RealEstateDashboardFragmentArgs(HashMap arguments, int marker) {
        this(arguments);
    }

    public static final class Builder {

        private final HashMap arguments = new HashMap();

        /**
         * Rejects null here, so the Builder starts with a usable argument.
         */
        public Builder(RealEstateArgs args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("args", args);
            }
        }

        /**
         * Copies every entry of the source, so the copy can be changed with setArgs while the
         * source keeps its value.
         */
        public Builder(RealEstateDashboardFragmentArgs original) {
            this.arguments.putAll(RealEstateDashboardFragmentArgs.argumentsOf(original));
        }

        public RealEstateDashboardFragmentArgs build() {
            // The new instance copies the Builder's map, so later setArgs calls on the Builder do
            // not change it.
            RealEstateDashboardFragmentArgs result = new RealEstateDashboardFragmentArgs(arguments, 0);
            return result;
        }

        public RealEstateArgs getArgs() {
            return (RealEstateArgs) this.arguments.get("args");
        }

        /**
         * On null it throws before touching the map, so the earlier argument stays in place.
         */
        public RealEstateDashboardFragmentArgs.Builder setArgs(RealEstateArgs args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("args", args);
                return this;
            }
        }
    }
}
