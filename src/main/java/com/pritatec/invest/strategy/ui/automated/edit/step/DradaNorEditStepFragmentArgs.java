/*
 * Navigation arguments for an edit step, kept as a map whose single required key "args" holds a
 * non-null DradaNorEditStepArgs. fromBundle and fromSavedStateHandle validate and load that entry.
 * toBundle and toSavedStateHandle write it back, and the nested Builder creates or copies
 * instances. Every public creation path rejects null, so a built instance always carries "args".
 * Equality and hashing look only at that value.
 */
package com.pritatec.invest.strategy.ui.automated.edit.step;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;

import java.io.Serializable;
import java.util.HashMap;

public class DradaNorEditStepFragmentArgs implements NavArgs {

    private final HashMap arguments;

    private DradaNorEditStepFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Takes a copy of the given map, so a Builder that keeps changing after build does not affect
     * the instance it returned.
     */
    private DradaNorEditStepFragmentArgs(@NonNull HashMap argumentsMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static DradaNorEditStepFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DradaNorEditStepFragmentArgs __result = new DradaNorEditStepFragmentArgs();
        // If a_2.A reports false for this bundle, class and key, the method throws
        // IllegalArgumentException, because the argument has no default.
        if (a_2.A(bundle, DradaNorEditStepFragmentArgs.class, "args")) {
            // This test depends only on the class DradaNorEditStepArgs, not on the bundle. With a
            // type that is neither Parcelable nor Serializable, every call ends in
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(DradaNorEditStepArgs.class) || Serializable.class.isAssignableFrom(DradaNorEditStepArgs.class)) 
            {
                DradaNorEditStepArgs args = (DradaNorEditStepArgs) bundle.get("args");
                // Throws here, so a stored null never reaches the map even when the key exists.
                if (args == null) {
                    throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("args", args);
            } else {
                throw new UnsupportedOperationException(DradaNorEditStepArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static DradaNorEditStepFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        DradaNorEditStepFragmentArgs __result = new DradaNorEditStepFragmentArgs();
        // Skips the Parcelable or Serializable test that fromBundle makes. A value of the wrong
        // type surfaces as a ClassCastException from the generic get's assignment.
        if (savedStateHandle.contains("args")) {
            DradaNorEditStepArgs args = savedStateHandle.get("args");
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("args", args);
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public DradaNorEditStepArgs getArgs() {
        return (DradaNorEditStepArgs) arguments.get("args");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("args")) {
            DradaNorEditStepArgs args = (DradaNorEditStepArgs) arguments.get("args");
            // A null value or a Parcelable type goes to putParcelable, since Class.cast(null)
            // returns null. Serializable is used only when the type is not Parcelable.
            if (Parcelable.class.isAssignableFrom(DradaNorEditStepArgs.class) || args == null) {
                __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(DradaNorEditStepArgs.class)) {
                __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(DradaNorEditStepArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("args")) {
            DradaNorEditStepArgs args = (DradaNorEditStepArgs) arguments.get("args");
            // Uses the same branch order as toBundle, so a value is stored under the same
            // interface in both containers.
            if (Parcelable.class.isAssignableFrom(DradaNorEditStepArgs.class) || args == null) {
                __result.set("args", (Parcelable) Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(DradaNorEditStepArgs.class)) {
                __result.set("args", (Serializable) Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(DradaNorEditStepArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DradaNorEditStepFragmentArgs that = (DradaNorEditStepFragmentArgs) object;
        // getArgs cannot tell a missing key from a null value, so the key presence must be
        // compared first.
        if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
            return false;
        }
        if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With args hashing to 7 the result is 31 * 1 + 7 = 38. Without args it is 31, matching
        // equals, which compares nothing else.
        result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DradaNorEditStepFragmentArgs{"
                + "args=" + getArgs()
                + "}";
    }

    public static final class Builder {

        private final HashMap arguments;

        public Builder(@NonNull DradaNorEditStepFragmentArgs original) {
            // The copied map lets this Builder change "args" without touching the original
            // instance.
            this.arguments = new HashMap(original.arguments);
        }

        public Builder(@NonNull DradaNorEditStepArgs args) {
            this.arguments = new HashMap();
            // The annotation alone does not block a null argument at run time, so this check
            // enforces the rule.
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
        }

        @NonNull
        public DradaNorEditStepFragmentArgs build() {
            DradaNorEditStepFragmentArgs result = new DradaNorEditStepFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setArgs(@NonNull DradaNorEditStepArgs args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public DradaNorEditStepArgs getArgs() {
            return (DradaNorEditStepArgs) arguments.get("args");
        }
    }
}
