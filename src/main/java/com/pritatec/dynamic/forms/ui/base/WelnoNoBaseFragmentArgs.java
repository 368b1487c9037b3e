/*
 * Wraps the single required WelnoNoArgs navigation argument, kept under "args", and converts it to
 * and from a Bundle or a SavedStateHandle. The two static factories check that the key exists and
 * that its value is non-null before putting it into a private map. getArgs reads that value, and
 * the two export methods write it as a Parcelable when WelnoNoArgs implements Parcelable,
 * otherwise as a Serializable. Instances cannot be changed after creation; Builder copies an
 * instance's map or starts from a value, and build produces a new object.
 */
package com.pritatec.dynamic.forms.ui.base;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.pritatec.dynamic.forms.ui.WelnoNoArgs;

import java.io.Serializable;
import java.util.HashMap;

public class WelnoNoBaseFragmentArgs implements NavArgs {
    @SuppressWarnings("arguments")
    private final HashMap arguments = new HashMap();

    /**
     * Called only from fromBundle and fromSavedStateHandle, which put the value afterwards.
     */
    private WelnoNoBaseFragmentArgs() {
    }

    @SuppressWarnings("arguments")
    private WelnoNoBaseFragmentArgs(HashMap argumentsMap) {
        // putAll copies the builder's entries into a new map, so this instance is unaffected by
        // later builder changes.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static WelnoNoBaseFragmentArgs fromBundle(@NonNull Bundle bundle) {
        WelnoNoBaseFragmentArgs __result = new WelnoNoBaseFragmentArgs();
        // A false result from this check skips reading entirely and throws below, because the
        // argument has no default value.
        if (com.google.android.gms.internal.mlkit_vision_common.a_2.A(bundle, WelnoNoBaseFragmentArgs.class, "args")) {
            // Rejects a WelnoNoArgs type that can be neither parcelled nor serialized before
            // reading the bundle, even if a value is stored there.
            if (!Parcelable.class.isAssignableFrom(WelnoNoArgs.class) && !Serializable.class.isAssignableFrom(WelnoNoArgs.class)) {
                throw new UnsupportedOperationException(WelnoNoArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            WelnoNoArgs args;
            // A value of another type under "args" makes this cast throw ClassCastException.
            args = (WelnoNoArgs) bundle.get("args");
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("args", args);
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public static WelnoNoBaseFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        WelnoNoBaseFragmentArgs __result = new WelnoNoBaseFragmentArgs();
        if (savedStateHandle.contains("args")) {
            WelnoNoArgs args;
            // The key can exist with a null value, so the contains check alone does not rule out
            // null; the check below does.
            args = savedStateHandle.get("args");
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("args", args);
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings({"unchecked", "TryFinallyCanBeTryWithResources"})
    @NonNull
    public WelnoNoArgs getArgs() {
        // Non-null for every instance made by the factories or Builder, since each stores a
        // checked value.
        return (WelnoNoArgs) arguments.get("args");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Without the key the returned Bundle is empty; no shown creation path leaves the key out.
        if (arguments.containsKey("args")) {
            WelnoNoArgs args = (WelnoNoArgs) arguments.get("args");
            // When WelnoNoArgs implements both Parcelable and Serializable, the Parcelable
            // branch is taken.
            if (Parcelable.class.isAssignableFrom(WelnoNoArgs.class) || args == null) {
                // A null args reaches this line too, because cast of null returns null, and
                // putParcelable then stores a null entry.
                __result.putParcelable("args", Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(WelnoNoArgs.class)) {
                __result.putSerializable("args", Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(WelnoNoArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("args")) {
            WelnoNoArgs args = (WelnoNoArgs) arguments.get("args");
            if (Parcelable.class.isAssignableFrom(WelnoNoArgs.class) || args == null) {
                // Follows toBundle's branch order, storing the object in the handle with set
                // instead of in a Bundle.
                __result.set("args", Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(WelnoNoArgs.class)) {
                __result.set("args", Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(WelnoNoArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Exact class comparison, so a subclass instance never equals an instance of this class.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WelnoNoBaseFragmentArgs that = (WelnoNoBaseFragmentArgs) object;
        if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
            return false;
        }
        // If neither side has the key, both getArgs calls return null and the instances count as
        // equal.
        return getArgs() != null ? getArgs().equals(that.getArgs()) : that.getArgs() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Matches equals: equal values give equal hashes; a value hashing to 5 gives 31 * 1 + 5 =
        // 36, and null gives 31.
        result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WelnoNoBaseFragmentArgs{"
                + "args=" + getArgs()
                + "}";
    }

    /**
     * Mutable companion used to derive a new instance: start from an existing instance or a value,
     * optionally call setArgs, then build.
     */
    public static final class Builder {
        @SuppressWarnings("arguments")
        private final HashMap arguments = new HashMap();

        public Builder(WelnoNoBaseFragmentArgs original) {
            // Copies the entries so that setArgs here does not alter the original instance's map.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull WelnoNoArgs args) {
            // Keeps the builder's map free of null, matching the rule the factories enforce.
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
        }

        @NonNull
        public WelnoNoBaseFragmentArgs build() {
            // Every build call gives a separate instance holding its own copy of the current
            // entries.
            WelnoNoBaseFragmentArgs result = new WelnoNoBaseFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings({"unchecked", "TryFinallyCanBeTryWithResources"})
        @NonNull
        public WelnoNoArgs getArgs() {
            return (WelnoNoArgs) arguments.get("args");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setArgs(@NonNull WelnoNoArgs args) {
            // Null is rejected here, so build cannot yield an instance whose getArgs is null.
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
            return this;
        }
    }
}
