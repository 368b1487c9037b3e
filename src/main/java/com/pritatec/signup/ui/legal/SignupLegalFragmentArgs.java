/*
 * Typed navigation arguments for the signup legal screen, made of one required, non-null
 * SignupLegalArgs under the key "args". An instance comes from a Bundle, a SavedStateHandle or the
 * Builder, and it converts back with toBundle and toSavedStateHandle. Every way in rejects a
 * missing or null value. The ways out choose Parcelable or Serializable storage from the class of
 * SignupLegalArgs. The map is private and has no setter, so it is filled only when the instance is
 * created.
 */
package com.pritatec.signup.ui.legal;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class SignupLegalFragmentArgs implements NavArgs {
    private final HashMap arguments;

    private SignupLegalFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries, so a Builder that keeps changing its own map after build() does not
     * alter the instance it returned.
     */
    private SignupLegalFragmentArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(hashMap);
    }

    public static SignupLegalFragmentArgs fromBundle(Bundle bundle) {
        SignupLegalFragmentArgs signupLegalFragmentArgs = new SignupLegalFragmentArgs();
        // When a_2.A rejects the bundle for "args", the argument counts as missing; there is no
        // default value to fall back on, so construction fails.
        if (!com.google.android.gms.internal.mlkit_vision_common.a_2.A(bundle, SignupLegalFragmentArgs.class, "args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(SignupLegalArgs.class) || Serializable.class.isAssignableFrom(SignupLegalArgs.class)) {
            SignupLegalArgs signupLegalArgs = (SignupLegalArgs) bundle.get("args");
            if (signupLegalArgs != null) {
                signupLegalFragmentArgs.arguments.put("args", signupLegalArgs);
                return signupLegalFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(SignupLegalArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    public static SignupLegalFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        SignupLegalFragmentArgs signupLegalFragmentArgs = new SignupLegalFragmentArgs();
        // Unlike fromBundle, there is no Parcelable/Serializable check here; the handle only has
        // to contain the key and map it to a non-null value.
        if (!savedStateHandle.contains("args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        SignupLegalArgs signupLegalArgs = (SignupLegalArgs) savedStateHandle.get("args");
        if (signupLegalArgs != null) {
            signupLegalFragmentArgs.arguments.put("args", signupLegalArgs);
            return signupLegalFragmentArgs;
        }
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass never equals an instance of this
        // class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SignupLegalFragmentArgs signupLegalFragmentArgs = (SignupLegalFragmentArgs) obj;
        // Both sides must first agree on whether the key is present, and only then are the values
        // compared, with null handled on either side.
        if (this.arguments.containsKey("args") != signupLegalFragmentArgs.arguments.containsKey("args")) {
            return false;
        }
        return getArgs() == null ? signupLegalFragmentArgs.getArgs() == null : getArgs().equals(signupLegalFragmentArgs.getArgs());
    }

    public SignupLegalArgs getArgs() {
        return (SignupLegalArgs) this.arguments.get("args");
    }

    public int hashCode() {
        // Example: null args give 31; otherwise the result is 31 plus the hash of the args,
        // wrapping on int overflow.
        return 31 + (getArgs() != null ? getArgs().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            SignupLegalArgs signupLegalArgs = (SignupLegalArgs) this.arguments.get("args");
            // Only a non-null value of a type that is not Parcelable reaches the Serializable
            // branch; a Parcelable type, or a null value, is stored with putParcelable.
            if (!Parcelable.class.isAssignableFrom(SignupLegalArgs.class) && signupLegalArgs != null) {
                if (Serializable.class.isAssignableFrom(SignupLegalArgs.class)) {
                    bundle.putSerializable("args", (Serializable) Serializable.class.cast(signupLegalArgs));
                } else {
                    throw new UnsupportedOperationException(SignupLegalArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(signupLegalArgs));
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("args")) {
            SignupLegalArgs signupLegalArgs = (SignupLegalArgs) this.arguments.get("args");
            // Makes the same Parcelable-or-Serializable choice as toBundle, but writes into a
            // fresh SavedStateHandle.
            if (!Parcelable.class.isAssignableFrom(SignupLegalArgs.class) && signupLegalArgs != null) {
                if (Serializable.class.isAssignableFrom(SignupLegalArgs.class)) {
                    savedStateHandle.set("args", (Serializable) Serializable.class.cast(signupLegalArgs));
                } else {
                    throw new UnsupportedOperationException(SignupLegalArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                savedStateHandle.set("args", (Parcelable) Parcelable.class.cast(signupLegalArgs));
            }
        }
        return savedStateHandle;
    }

    public String toString() {
        return "SignupLegalFragmentArgs{args=" + getArgs() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from a copy of the given instance's map, so calling setArgs on this Builder
         * leaves that instance untouched.
         */
        public Builder(SignupLegalFragmentArgs signupLegalFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(signupLegalFragmentArgs.arguments);
        }

        /**
         * Rejects null at once, and setArgs does the same, so build() from this Builder yields an
         * instance that holds a non-null value.
         */
        public Builder(SignupLegalArgs signupLegalArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (signupLegalArgs != null) {
                hashMap.put("args", signupLegalArgs);
                return;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }

        public SignupLegalFragmentArgs build() {
            return new SignupLegalFragmentArgs(this.arguments);
        }

        public SignupLegalArgs getArgs() {
            return (SignupLegalArgs) this.arguments.get("args");
        }

        public Builder setArgs(SignupLegalArgs signupLegalArgs) {
            if (signupLegalArgs != null) {
                this.arguments.put("args", signupLegalArgs);
                return this;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
    }
}
