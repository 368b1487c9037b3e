/*
 * Carries the multiple-choice fragment's one required navigation argument, a
 * MultipleChoiceCreationArgs stored under the key "args". Instances come from a Bundle or a
 * SavedStateHandle through the static factories, or from the Builder, and are written back with
 * toBundle and toSavedStateHandle. The factories and the Builder's setters reject a null value,
 * and equality and hashing look only at that one entry.
 */
package com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class MultipleChoiceFragmentArgs implements NavArgs {

    /**
     * Keyed by argument name, and only "args" is read or written by the methods here.
     */
    private final HashMap arguments = new HashMap();

    private MultipleChoiceFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    private MultipleChoiceFragmentArgs() {
    }

    /**
     * Returns the live map, not a copy, and Builder(original) copies out of it with putAll so the
     * two never share it.
     */
    public static HashMap argumentsOf(MultipleChoiceFragmentArgs args) {
        return args.arguments;
    }

    public static MultipleChoiceFragmentArgs fromBundle(Bundle bundle) {
        MultipleChoiceFragmentArgs result = new MultipleChoiceFragmentArgs();
        // Continues only when the bundle check for "args" passes; otherwise the missing-argument
        // exception below is thrown.
        if (com.google.android.gms.internal.mlkit_vision_common.a_2.A(bundle, MultipleChoiceFragmentArgs.class, "args")) {
            MultipleChoiceCreationArgs value;
            // The class is checked here, not the value, so an argument type that is neither
            // Parcelable nor Serializable fails before the bundle is read.
            if (!Parcelable.class.isAssignableFrom(MultipleChoiceCreationArgs.class) && !Serializable.class.isAssignableFrom(MultipleChoiceCreationArgs.class)) {
                throw new UnsupportedOperationException(MultipleChoiceCreationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                value = (MultipleChoiceCreationArgs) bundle.get("args");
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

    public static MultipleChoiceFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        MultipleChoiceFragmentArgs result = new MultipleChoiceFragmentArgs();
        // Unlike fromBundle, this makes no Parcelable or Serializable check and casts the stored
        // value directly.
        if (savedStateHandle.contains("args")) {
            MultipleChoiceCreationArgs value = (MultipleChoiceCreationArgs) savedStateHandle.get("args");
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

    public MultipleChoiceCreationArgs getArgs() {
        return (MultipleChoiceCreationArgs) this.arguments.get("args");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            MultipleChoiceCreationArgs value = (MultipleChoiceCreationArgs) this.arguments.get("args");
            // Parcelable takes precedence, and the Serializable branch is reached only for a
            // non-Parcelable type with a non-null value. A null value falls to the Parcelable
            // branch and is put as null.
            if (!Parcelable.class.isAssignableFrom(MultipleChoiceCreationArgs.class) && value != null) {
                if (Serializable.class.isAssignableFrom(MultipleChoiceCreationArgs.class)) {
                    bundle.putSerializable("args", (Serializable) Serializable.class.cast(value));
                } else {
                    throw new UnsupportedOperationException(MultipleChoiceCreationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(value));
            }
        }

        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle handle = new SavedStateHandle();
        if (this.arguments.containsKey("args")) {
            MultipleChoiceCreationArgs value = (MultipleChoiceCreationArgs) this.arguments.get("args");
            if (!Parcelable.class.isAssignableFrom(MultipleChoiceCreationArgs.class) && value != null) {
                if (Serializable.class.isAssignableFrom(MultipleChoiceCreationArgs.class)) {
                    handle.set("args", (Serializable) Serializable.class.cast(value));
                } else {
                    throw new UnsupportedOperationException(MultipleChoiceCreationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
            MultipleChoiceFragmentArgs that = (MultipleChoiceFragmentArgs) other;
            // One side holding the key and the other not makes them unequal, even when both
            // getArgs calls return null.
            if (this.arguments.containsKey("args") != that.arguments.containsKey("args")) {
                return false;
            } else {
                // Otherwise the values are compared with equals, and two nulls count as equal.
                return this.getArgs() != null ? this.getArgs().equals(that.getArgs()) : that.getArgs() == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // For example, an args hash of 10 gives 41, and a missing or null argument gives 31.
        byte seed = 31;
        int result = seed + (this.getArgs() != null ? this.getArgs().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MultipleChoiceFragmentArgs{args=" + this.getArgs() + "}";
    }

    /**
     * The int is ignored, and the map is copied, so later changes to the passed map do not reach
     * this instance.
     */
    public MultipleChoiceFragmentArgs(HashMap arguments, int marker) {
        this(arguments);
    }

    public static final class Builder {

        private final HashMap arguments = new HashMap();

        /**
         * Rejects null up front, so build from this constructor cannot produce an instance without
         * the argument.
         */
        public Builder(MultipleChoiceCreationArgs args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("args", args);
            }
        }

        /**
         * Copies the entries of an existing instance, and later edits to the Builder leave that
         * instance unchanged.
         */
        public Builder(MultipleChoiceFragmentArgs original) {
            this.arguments.putAll(MultipleChoiceFragmentArgs.argumentsOf(original));
        }

        public MultipleChoiceFragmentArgs build() {
            // The constructor copies the Builder's map, so one Builder can produce several
            // independent instances.
            MultipleChoiceFragmentArgs result = new MultipleChoiceFragmentArgs(arguments, 0);
            return result;
        }

        public MultipleChoiceCreationArgs getArgs() {
            return (MultipleChoiceCreationArgs) this.arguments.get("args");
        }

        /**
         * Returns the Builder itself so calls can be chained; a null argument throws and leaves
         * the previous value in place.
         */
        public MultipleChoiceFragmentArgs.Builder setArgs(MultipleChoiceCreationArgs args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("args", args);
                return this;
            }
        }
    }
}
