/*
 * Holds the single required argument of the PIN confirm screen, a PinCodeConfirmArgs under "args",
 * and converts it between a Bundle or SavedStateHandle and a typed getter. The screen reads it
 * through fromBundle or fromSavedStateHandle, a caller can assemble one with the Builder, and
 * toBundle or toSavedStateHandle write it back out. The private arguments map is the whole state,
 * and because every input path rejects absent or null values, instances made through them always
 * have a non-null args. equals and hashCode rely on the stored value alone.
 */
package com.pritatec.core.ui.login.setup.pincode;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

public class PinCodeConfirmFragmentArgs implements NavArgs {
    /**
     * Only the "args" key is ever written; the raw map means type errors appear when getArgs
     * casts, not when the value is put.
     */
    private final HashMap arguments = new HashMap();

    private PinCodeConfirmFragmentArgs() {
    }

    private PinCodeConfirmFragmentArgs(HashMap hashMap) {
        // putAll into this instance's own map, so the Builder that supplied it can keep changing
        // without affecting the result.
        this.arguments.putAll(hashMap);
    }

    public static PinCodeConfirmFragmentArgs fromBundle(Bundle bundle) {
        PinCodeConfirmFragmentArgs pinCodeConfirmFragmentArgs = new PinCodeConfirmFragmentArgs();
        // Without a passing a_2.A check for "args" the method throws IllegalArgumentException
        // saying the argument is missing and has no default.
        if (a_2.A(bundle, PinCodeConfirmFragmentArgs.class, "args")) {
            Class<PinCodeConfirmArgs> cls = PinCodeConfirmArgs.class;
            // The check inspects PinCodeConfirmArgs as a class, so it gives the same answer on
            // every call; failing it throws UnsupportedOperationException before the bundle is
            // read.
            if (Parcelable.class.isAssignableFrom(cls) || Serializable.class.isAssignableFrom(cls)) {
                PinCodeConfirmArgs pinCodeConfirmArgs = (PinCodeConfirmArgs)bundle.get("args");
                // Null is rejected here even when the key exists, so the value is never null once
                // returned.
                if (pinCodeConfirmArgs == null) {
                    throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
                } else {
                    pinCodeConfirmFragmentArgs.arguments.put("args", pinCodeConfirmArgs);
                    return pinCodeConfirmFragmentArgs;
                }
            } else {
                throw new UnsupportedOperationException(cls.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
    }

    public static PinCodeConfirmFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        PinCodeConfirmFragmentArgs pinCodeConfirmFragmentArgs = new PinCodeConfirmFragmentArgs();
        // Missing key and null value are rejected as in fromBundle; this path has no Parcelable or
        // Serializable check.
        if (savedStateHandle.contains("args")) {
            PinCodeConfirmArgs pinCodeConfirmArgs = (PinCodeConfirmArgs)savedStateHandle.get("args");
            if (pinCodeConfirmArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            } else {
                pinCodeConfirmFragmentArgs.arguments.put("args", pinCodeConfirmArgs);
                return pinCodeConfirmFragmentArgs;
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
        // getClass equality is used instead of instanceof, so only the exact same class can
        // compare equal.
        if (object != null && this.getClass() == object.getClass()) {
            PinCodeConfirmFragmentArgs pinCodeConfirmFragmentArgs = (PinCodeConfirmFragmentArgs)object;
            // Example: one instance with "args" mapped to null and one with no entry both return
            // null from getArgs, yet this check makes them unequal.
            if (this.arguments.containsKey("args") != pinCodeConfirmFragmentArgs.arguments.containsKey("args")) {
                return false;
            }
            if (this.getArgs() != null) {
                if (!this.getArgs().equals(pinCodeConfirmFragmentArgs.getArgs())) {
                    return false;
                }
            } else if (pinCodeConfirmFragmentArgs.getArgs() != null) {
                return false;
            }
        } else {
            bl = false;
        }

        return bl;
    }

    public PinCodeConfirmArgs getArgs() {
        return (PinCodeConfirmArgs)this.arguments.get("args");
    }

    @Override
    public int hashCode() {
        PinCodeConfirmArgs pinCodeConfirmArgs;
        if (this.getArgs() != null) {
            pinCodeConfirmArgs = this.getArgs();
        } else {
            pinCodeConfirmArgs = null;
        }

        // Example: a PinCodeConfirmArgs hashing to 5 gives 36; a null or absent value gives 31.
        return 31 + (pinCodeConfirmArgs != null ? pinCodeConfirmArgs.hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            PinCodeConfirmArgs pinCodeConfirmArgs = (PinCodeConfirmArgs)this.arguments.get("args");
            // Goes to putSerializable only for a non-null value of a type that is not Parcelable;
            // otherwise putParcelable is used, including for null. An absent key gives an empty
            // bundle.
            if (!Parcelable.class.isAssignableFrom(PinCodeConfirmArgs.class) && pinCodeConfirmArgs != null) {
                if (Serializable.class.isAssignableFrom(PinCodeConfirmArgs.class)) {
                    bundle.putSerializable("args", (Serializable)Serializable.class.cast(pinCodeConfirmArgs));
                } else {
                    throw new UnsupportedOperationException(PinCodeConfirmArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("args", (Parcelable)Parcelable.class.cast(pinCodeConfirmArgs));
            }
        }

        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("args")) {
            PinCodeConfirmArgs pinCodeConfirmArgs = (PinCodeConfirmArgs)this.arguments.get("args");
            // Same branch rule as toBundle, writing into a new SavedStateHandle instead of a
            // Bundle.
            if (!Parcelable.class.isAssignableFrom(PinCodeConfirmArgs.class) && pinCodeConfirmArgs != null) {
                if (Serializable.class.isAssignableFrom(PinCodeConfirmArgs.class)) {
                    savedStateHandle.set("args", (Serializable)Serializable.class.cast(pinCodeConfirmArgs));
                } else {
                    throw new UnsupportedOperationException(PinCodeConfirmArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                savedStateHandle.set("args", (Parcelable)Parcelable.class.cast(pinCodeConfirmArgs));
            }
        }

        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "PinCodeConfirmFragmentArgs{args=" + this.getArgs() + "}";
    }

    /**
     * Sending-side helper: start from a PinCodeConfirmArgs or copy an existing instance,
     * optionally replace the value, then build.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(PinCodeConfirmFragmentArgs pinCodeConfirmFragmentArgs) {
            this.arguments = new HashMap();
            // Takes a copy of the entries, so the source instance is not changed by later setArgs
            // calls.
            this.arguments.putAll(pinCodeConfirmFragmentArgs.arguments);
        }

        /**
         * Fails at construction if given null, so build can never produce an instance without a
         * value.
         */
        public Builder(PinCodeConfirmArgs pinCodeConfirmArgs) {
            this.arguments = new HashMap();
            if (pinCodeConfirmArgs != null) {
                this.arguments.put("args", pinCodeConfirmArgs);
            } else {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
        }

        public PinCodeConfirmFragmentArgs build() {
            return new PinCodeConfirmFragmentArgs(this.arguments);
        }

        public PinCodeConfirmArgs getArgs() {
            return (PinCodeConfirmArgs)this.arguments.get("args");
        }

        public Builder setArgs(PinCodeConfirmArgs pinCodeConfirmArgs) {
            // Chainable; a null input throws and leaves the earlier value stored.
            if (pinCodeConfirmArgs != null) {
                this.arguments.put("args", pinCodeConfirmArgs);
                return this;
            } else {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
        }
    }

}
