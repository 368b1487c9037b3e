/*
 * Holds the single required argument of the PIN entry screen, a PinCodeEnterArgs stored under
 * "args", and moves it between a Bundle, a SavedStateHandle and a typed getter. fromBundle and
 * fromSavedStateHandle create instances on the receiving side, the Builder creates them on the
 * sending side, and toBundle and toSavedStateHandle write the value back under the same key. The
 * private arguments map is the only state; since each input path refuses an absent or null value,
 * instances from these paths always have a non-null args. Equality and hashing depend only on that
 * value.
 */
package com.pritatec.core.ui.login.setup.pincode;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

public class PinCodeEnterFragmentArgs implements NavArgs {
    /**
     * The only key ever stored is "args"; because the map is untyped, a wrong value type surfaces
     * only at the cast in getArgs.
     */
    private final HashMap arguments = new HashMap();

    private PinCodeEnterFragmentArgs() {
    }

    private PinCodeEnterFragmentArgs(HashMap hashMap) {
        // Copies rather than shares the Builder's map, so an instance built earlier does not
        // change when the Builder is reused.
        this.arguments.putAll(hashMap);
    }

    public static PinCodeEnterFragmentArgs fromBundle(Bundle bundle) {
        PinCodeEnterFragmentArgs pinCodeEnterFragmentArgs = new PinCodeEnterFragmentArgs();
        // When the a_2.A check for "args" does not pass, control goes to the final else and throws
        // IllegalArgumentException for a missing argument.
        if (a_2.A(bundle, PinCodeEnterFragmentArgs.class, "args")) {
            Class<PinCodeEnterArgs> cls = PinCodeEnterArgs.class;
            // Depends only on PinCodeEnterArgs as a class, so it gives the same result on every
            // call; it comes before the untyped bundle.get and the cast.
            if (Parcelable.class.isAssignableFrom(cls) || Serializable.class.isAssignableFrom(cls)) {
                PinCodeEnterArgs pinCodeEnterArgs = (PinCodeEnterArgs)bundle.get("args");
                // A present key holding null is refused as well, so a returned instance never has
                // a null value.
                if (pinCodeEnterArgs == null) {
                    throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
                } else {
                    pinCodeEnterFragmentArgs.arguments.put("args", pinCodeEnterArgs);
                    return pinCodeEnterFragmentArgs;
                }
            } else {
                throw new UnsupportedOperationException(cls.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
    }

    public static PinCodeEnterFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        PinCodeEnterFragmentArgs pinCodeEnterFragmentArgs = new PinCodeEnterFragmentArgs();
        // Reads from a SavedStateHandle under the same missing and null rules as fromBundle,
        // without the Parcelable or Serializable check.
        if (savedStateHandle.contains("args")) {
            PinCodeEnterArgs pinCodeEnterArgs = (PinCodeEnterArgs)savedStateHandle.get("args");
            if (pinCodeEnterArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            } else {
                pinCodeEnterFragmentArgs.arguments.put("args", pinCodeEnterArgs);
                return pinCodeEnterFragmentArgs;
            }
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public boolean equals(Object object) {
        boolean bl = true;
        if (this == object) {
            return true;
        }
        // Exact class comparison; a null or differently typed object makes bl false.
        if (object != null && this.getClass() == object.getClass()) {
            PinCodeEnterFragmentArgs pinCodeEnterFragmentArgs = (PinCodeEnterFragmentArgs)object;
            // Key presence is compared before values, so an empty map and a map holding "args"
            // mapped to null are not equal.
            if (this.arguments.containsKey("args") != pinCodeEnterFragmentArgs.arguments.containsKey("args")) {
                return false;
            }
            if (this.getArgs() != null) {
                if (!this.getArgs().equals(pinCodeEnterFragmentArgs.getArgs())) {
                    return false;
                }
            } else if (pinCodeEnterFragmentArgs.getArgs() != null) {
                return false;
            }
        } else {
            bl = false;
        }

        return bl;
    }

    public PinCodeEnterArgs getArgs() {
        return (PinCodeEnterArgs)this.arguments.get("args");
    }

    @Override
    public int hashCode() {
        PinCodeEnterArgs pinCodeEnterArgs;
        if (this.getArgs() != null) {
            pinCodeEnterArgs = this.getArgs();
        } else {
            pinCodeEnterArgs = null;
        }

        // Example: a value hashing to 12 gives 43; with no value the result is 31.
        return 31 + (pinCodeEnterArgs != null ? pinCodeEnterArgs.hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            PinCodeEnterArgs pinCodeEnterArgs = (PinCodeEnterArgs)this.arguments.get("args");
            // putSerializable is used only for a non-null value of a type that is not Parcelable;
            // a Parcelable type or a null value goes to putParcelable. A missing key produces an
            // empty bundle.
            if (!Parcelable.class.isAssignableFrom(PinCodeEnterArgs.class) && pinCodeEnterArgs != null) {
                if (Serializable.class.isAssignableFrom(PinCodeEnterArgs.class)) {
                    bundle.putSerializable("args", (Serializable)Serializable.class.cast(pinCodeEnterArgs));
                } else {
                    throw new UnsupportedOperationException(PinCodeEnterArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("args", (Parcelable)Parcelable.class.cast(pinCodeEnterArgs));
            }
        }

        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("args")) {
            PinCodeEnterArgs pinCodeEnterArgs = (PinCodeEnterArgs)this.arguments.get("args");
            // Same branch rule as toBundle, applied to a new SavedStateHandle.
            if (!Parcelable.class.isAssignableFrom(PinCodeEnterArgs.class) && pinCodeEnterArgs != null) {
                if (Serializable.class.isAssignableFrom(PinCodeEnterArgs.class)) {
                    savedStateHandle.set("args", (Serializable)Serializable.class.cast(pinCodeEnterArgs));
                } else {
                    throw new UnsupportedOperationException(PinCodeEnterArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                savedStateHandle.set("args", (Parcelable)Parcelable.class.cast(pinCodeEnterArgs));
            }
        }

        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "PinCodeEnterFragmentArgs{args=" + this.getArgs() + "}";
    }

    /**
     * Mutable form for the sending side: begin with a PinCodeEnterArgs or a copy of an existing
     * instance, adjust with setArgs, then build.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(PinCodeEnterFragmentArgs pinCodeEnterFragmentArgs) {
            this.arguments = new HashMap();
            // The entries are copied, so the instance passed in stays unchanged.
            this.arguments.putAll(pinCodeEnterFragmentArgs.arguments);
        }

        /**
         * Throws on null at construction, so every Builder starts with a value in place.
         */
        public Builder(PinCodeEnterArgs pinCodeEnterArgs) {
            this.arguments = new HashMap();
            if (pinCodeEnterArgs != null) {
                this.arguments.put("args", pinCodeEnterArgs);
            } else {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
        }

        public PinCodeEnterFragmentArgs build() {
            return new PinCodeEnterFragmentArgs(this.arguments);
        }

        public PinCodeEnterArgs getArgs() {
            return (PinCodeEnterArgs)this.arguments.get("args");
        }

        public Builder setArgs(PinCodeEnterArgs pinCodeEnterArgs) {
            // Returns this for chaining; passing null throws and keeps the earlier value.
            if (pinCodeEnterArgs != null) {
                this.arguments.put("args", pinCodeEnterArgs);
                return this;
            } else {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
        }
    }

}
