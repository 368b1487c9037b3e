/*
 * Holds the one required navigation argument of a fragment, an AccountStatementArgs stored under
 * the key "args" in a private map. Instances come from three places: fromBundle and
 * fromSavedStateHandle, which check that the value is present and non-null before storing it, and
 * Builder, whose map is copied in on build. toBundle and toSavedStateHandle write the value back
 * out under the same key. equals and hashCode look only at whether the key is present and at that
 * value.
 */
package com.pritatec.overview.ui.currency.statement;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class AccountStatementFragmentArgs implements NavArgs {
    /**
     * A raw map keyed by argument name; the shown methods put only the key "args", and each getter
     * casts the value back to AccountStatementArgs.
     */
    private final java.util.HashMap arguments = new java.util.HashMap();
    private AccountStatementFragmentArgs() {
    }
    /**
     * Used by Builder.build; putAll copies the entries, so later changes to the builder's map do
     * not reach this instance.
     */
    private AccountStatementFragmentArgs(java.util.HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }
    
    /**
     * Returns the live map, not a copy; Builder(original) reads it to clone an instance's entries,
     * and any caller that changes it changes the instance.
     */
    public static HashMap getArguments(AccountStatementFragmentArgs args) {
        return args.arguments;
    }

    /**
     * Checks run in this order: key presence, then whether the type can be stored in a Bundle,
     * then a non-null value; each failure throws before anything is stored in result.
     */
    public static AccountStatementFragmentArgs fromBundle(Bundle bundle) {
        AccountStatementFragmentArgs result = new AccountStatementFragmentArgs();
        if (!com.google.android.gms.internal.mlkit_vision_common.a_2.A(bundle, AccountStatementFragmentArgs.class, "args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        // Both tests inspect the class, not the value, so the outcome depends only on how
        // AccountStatementArgs is declared.
        if (!Parcelable.class.isAssignableFrom(AccountStatementArgs.class) && !Serializable.class.isAssignableFrom(AccountStatementArgs.class)) {
            throw new UnsupportedOperationException(AccountStatementArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        AccountStatementArgs args;
        // Bundle.get returns whatever is stored under the key; a value of some other type makes
        // this cast throw ClassCastException.
        args = (AccountStatementArgs) bundle.get("args");
        if (args == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("args", args);
        return result;
    }

    /**
     * Same contract as fromBundle, but reads from a SavedStateHandle and skips the
     * Parcelable/Serializable test; contains() catches a missing key, and the next check rejects a
     * key that holds null.
     */
    public static AccountStatementFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        AccountStatementFragmentArgs result = new AccountStatementFragmentArgs();
        if (!savedStateHandle.contains("args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        AccountStatementArgs args;
        args = (AccountStatementArgs) savedStateHandle.get("args");
        if (args == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("args", args);
        return result;
    }

    @SuppressWarnings("unchecked")
    public AccountStatementArgs getArgs() {
        // Returns null only if the map lacks the key; fromBundle, fromSavedStateHandle and
        // Builder(args) all store a non-null value.
        return (AccountStatementArgs) arguments.get("args");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle result = new Bundle();
        if (arguments.containsKey("args")) {
            AccountStatementArgs args = (AccountStatementArgs) arguments.get("args");
            // Parcelable wins when the class implements both interfaces; a null value also takes
            // this branch and is stored as null under the key.
            if (Parcelable.class.isAssignableFrom(AccountStatementArgs.class) || args == null) {
                result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(AccountStatementArgs.class)) {
                result.putSerializable("args", (Serializable) Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(AccountStatementArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle result = new SavedStateHandle();
        if (arguments.containsKey("args")) {
            AccountStatementArgs args = (AccountStatementArgs) arguments.get("args");
            if (Parcelable.class.isAssignableFrom(AccountStatementArgs.class) || args == null) {
                result.set("args", (Parcelable) Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(AccountStatementArgs.class)) {
                result.set("args", (Serializable) Serializable.class.cast(args));
            } else {
                throw new UnsupportedOperationException(AccountStatementArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AccountStatementFragmentArgs that = (AccountStatementFragmentArgs) object;
        // A missing key and a key mapped to null both make getArgs return null, so key presence is
        // compared first to keep those two cases unequal.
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
        // Starts at 1 and multiplies by 31 before adding the args hash; with null args the result
        // is 31 * 1 + 0 = 31.
        result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AccountStatementFragmentArgs{"
                + "args=" + getArgs()
                + "}";
    }

    /**
     * Mutable staging area for an instance; build copies its map, so one builder can produce
     * several independent instances.
     */
    public static final class Builder {
        private final java.util.HashMap arguments = new java.util.HashMap();

        public Builder(AccountStatementFragmentArgs original) {
            // Copies the original's entries into this builder's own map, so later setArgs calls
            // leave the original unchanged.
            this.arguments.putAll(AccountStatementFragmentArgs.getArguments(original));
        }

        @SuppressWarnings("unchecked")
        public Builder(AccountStatementArgs args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
        }

        public AccountStatementFragmentArgs build() {
            AccountStatementFragmentArgs result = new AccountStatementFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        public Builder setArgs(AccountStatementArgs args) {
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", args);
            return this;
        }

        @SuppressWarnings("unchecked")
        public AccountStatementArgs getArgs() {
            return (AccountStatementArgs) arguments.get("args");
        }
    }
}
