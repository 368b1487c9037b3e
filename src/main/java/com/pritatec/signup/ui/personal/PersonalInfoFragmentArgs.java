/*
 * Typed navigation arguments for the personal-info screen, made of one required, non-null
 * PersonalInfoArgs under the key "args". An instance is read from a Bundle or a SavedStateHandle,
 * or is assembled by the Builder. toBundle and toSavedStateHandle write the value back, choosing
 * Parcelable or Serializable storage from the class of PersonalInfoArgs. Each way of creating an
 * instance throws IllegalArgumentException for a missing key or a null value. After creation the
 * private map is never written again.
 */
package com.pritatec.signup.ui.personal;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class PersonalInfoFragmentArgs implements NavArgs {
    private final HashMap arguments;

    private PersonalInfoFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Takes a shallow copy of the Builder's map, so the Builder can keep being changed without
     * affecting this instance.
     */
    private PersonalInfoFragmentArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(hashMap);
    }

    public static PersonalInfoFragmentArgs fromBundle(Bundle bundle) {
        PersonalInfoFragmentArgs personalInfoFragmentArgs = new PersonalInfoFragmentArgs();
        // If a_2.A does not accept the bundle for "args", the argument is treated as missing;
        // there is no android:defaultValue, so this throws.
        if (!com.google.android.gms.internal.mlkit_vision_common.a_2.A(bundle, PersonalInfoFragmentArgs.class, "args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(PersonalInfoArgs.class) || Serializable.class.isAssignableFrom(PersonalInfoArgs.class)) {
            PersonalInfoArgs personalInfoArgs = (PersonalInfoArgs) bundle.get("args");
            if (personalInfoArgs != null) {
                personalInfoFragmentArgs.arguments.put("args", personalInfoArgs);
                return personalInfoFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(PersonalInfoArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    public static PersonalInfoFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        PersonalInfoFragmentArgs personalInfoFragmentArgs = new PersonalInfoFragmentArgs();
        // Needs only the key and a non-null value; no Parcelable/Serializable test is made on this
        // path.
        if (!savedStateHandle.contains("args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        PersonalInfoArgs personalInfoArgs = (PersonalInfoArgs) savedStateHandle.get("args");
        if (personalInfoArgs != null) {
            personalInfoFragmentArgs.arguments.put("args", personalInfoArgs);
            return personalInfoFragmentArgs;
        }
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance is never equal to a plain
        // instance.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PersonalInfoFragmentArgs personalInfoFragmentArgs = (PersonalInfoFragmentArgs) obj;
        // Key presence is compared first; then the two values are compared, where two nulls count
        // as equal.
        if (this.arguments.containsKey("args") != personalInfoFragmentArgs.arguments.containsKey("args")) {
            return false;
        }
        return getArgs() == null ? personalInfoFragmentArgs.getArgs() == null : getArgs().equals(personalInfoFragmentArgs.getArgs());
    }

    public PersonalInfoArgs getArgs() {
        return (PersonalInfoArgs) this.arguments.get("args");
    }

    public int hashCode() {
        // Example: an instance whose args are null hashes to 31, while one with args whose hash is
        // h hashes to 31 + h.
        return 31 + (getArgs() != null ? getArgs().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            PersonalInfoArgs personalInfoArgs = (PersonalInfoArgs) this.arguments.get("args");
            // A non-null value of a non-Parcelable type goes through putSerializable, or throws if
            // the type is not Serializable either; a Parcelable type, or null, takes
            // putParcelable.
            if (!Parcelable.class.isAssignableFrom(PersonalInfoArgs.class) && personalInfoArgs != null) {
                if (Serializable.class.isAssignableFrom(PersonalInfoArgs.class)) {
                    bundle.putSerializable("args", (Serializable) Serializable.class.cast(personalInfoArgs));
                } else {
                    throw new UnsupportedOperationException(PersonalInfoArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(personalInfoArgs));
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("args")) {
            PersonalInfoArgs personalInfoArgs = (PersonalInfoArgs) this.arguments.get("args");
            // Makes the same storage choice as toBundle, but into a new SavedStateHandle.
            if (!Parcelable.class.isAssignableFrom(PersonalInfoArgs.class) && personalInfoArgs != null) {
                if (Serializable.class.isAssignableFrom(PersonalInfoArgs.class)) {
                    savedStateHandle.set("args", (Serializable) Serializable.class.cast(personalInfoArgs));
                } else {
                    throw new UnsupportedOperationException(PersonalInfoArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                savedStateHandle.set("args", (Parcelable) Parcelable.class.cast(personalInfoArgs));
            }
        }
        return savedStateHandle;
    }

    public String toString() {
        return "PersonalInfoFragmentArgs{args=" + getArgs() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Throws at once for null, so a Builder made here always starts with a value under "args".
         */
        public Builder(PersonalInfoArgs personalInfoArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (personalInfoArgs != null) {
                hashMap.put("args", personalInfoArgs);
                return;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }

        /**
         * Copies the given instance's map, so changes made through this Builder never reach that
         * instance.
         */
        public Builder(PersonalInfoFragmentArgs personalInfoFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(personalInfoFragmentArgs.arguments);
        }

        public PersonalInfoFragmentArgs build() {
            return new PersonalInfoFragmentArgs(this.arguments);
        }

        public PersonalInfoArgs getArgs() {
            return (PersonalInfoArgs) this.arguments.get("args");
        }

        /**
         * A null is rejected before any put, so the previous value stays in place and the Builder
         * remains usable.
         */
        public Builder setArgs(PersonalInfoArgs personalInfoArgs) {
            if (personalInfoArgs != null) {
                this.arguments.put("args", personalInfoArgs);
                return this;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
    }
}
