/*
 * Wraps a single ProductInvestArgs navigation argument, stored under "args", and converts it to
 * and from a Bundle or a SavedStateHandle. Both static factories check that the entry is present
 * and non-null before putting it into the arguments map. getArgs, equals, hashCode and toString
 * all read that one entry. The two writers decide between Parcelable and Serializable storage
 * based on the interfaces the ProductInvestArgs class implements. Builder copies the map in both
 * directions, so editing through it never mutates an instance that already exists.
 */
package com.pritatec.cash.ui.deposit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.google.android.gms.internal.mlkit_vision_common.a_2;
import com.product.invest.ui.ProductInvestArgs;

import java.io.Serializable;
import java.util.HashMap;

public class MelviToDepositFragmentArgs implements NavArgs {

    /**
     * Name-to-value store holding at most the "args" entry in the shown code; the Builder
     * constructor reads it directly to seed its own copy.
     */
    private final HashMap arguments = new HashMap();

    private MelviToDepositFragmentArgs() {
    }

    /**
     * Copies the Builder's entries rather than sharing its map, so the built object is unaffected
     * by later Builder edits.
     */
    private MelviToDepositFragmentArgs(HashMap map) {
        this.arguments.putAll(map);
    }

    public static MelviToDepositFragmentArgs fromBundle(Bundle bundle) {
        MelviToDepositFragmentArgs melviToDepositFragmentArgs = new MelviToDepositFragmentArgs();
        // When this call returns false the argument counts as missing and an
        // IllegalArgumentException is thrown, before the type and null checks.
        if (!a_2.A(bundle, MelviToDepositFragmentArgs.class, "args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        // A check on ProductInvestArgs as a type: it runs even when a value is present and fails
        // if the class is neither Parcelable nor Serializable.
        if (!Parcelable.class.isAssignableFrom(ProductInvestArgs.class) && !Serializable.class.isAssignableFrom(ProductInvestArgs.class)) {
            throw new UnsupportedOperationException(ProductInvestArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // The untyped Bundle value is cast here, so an entry of some other class throws
        // ClassCastException rather than returning.
        ProductInvestArgs productInvestArgs = (ProductInvestArgs) bundle.get("args");
        if (productInvestArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        melviToDepositFragmentArgs.arguments.put("args", productInvestArgs);
        return melviToDepositFragmentArgs;
    }

    public static MelviToDepositFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        MelviToDepositFragmentArgs melviToDepositFragmentArgs = new MelviToDepositFragmentArgs();
        // This path checks only presence and nullness; the Parcelable or Serializable test done in
        // fromBundle is not repeated.
        if (!savedStateHandle.contains("args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        ProductInvestArgs productInvestArgs = (ProductInvestArgs) savedStateHandle.get("args");
        if (productInvestArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        melviToDepositFragmentArgs.arguments.put("args", productInvestArgs);
        return melviToDepositFragmentArgs;
    }

    /**
     * Returns null only if the map lacks "args", which the factories and Builder constructors
     * prevent by throwing first.
     */
    public ProductInvestArgs getArgs() {
        return (ProductInvestArgs) this.arguments.get("args");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MelviToDepositFragmentArgs melviToDepositFragmentArgs = (MelviToDepositFragmentArgs) obj;
        // Instances differ if only one holds the key; otherwise the next line compares the two
        // values, treating two nulls as equal.
        if (this.arguments.containsKey("args") != melviToDepositFragmentArgs.arguments.containsKey("args")) {
            return false;
        }
        return getArgs() != null ? getArgs().equals(melviToDepositFragmentArgs.getArgs()) : melviToDepositFragmentArgs.getArgs() == null;
    }

    public int hashCode() {
        // Absent or null args hash to 31; otherwise the result is 31 plus the ProductInvestArgs
        // hash, which matches equals.
        return 31 + (getArgs() != null ? getArgs().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            ProductInvestArgs productInvestArgs = (ProductInvestArgs) this.arguments.get("args");
            // Serializable storage is used only for a non-null value whose class is not
            // Parcelable; everything else, including null, goes through putParcelable.
            if (!Parcelable.class.isAssignableFrom(ProductInvestArgs.class) && productInvestArgs != null) {
                if (!Serializable.class.isAssignableFrom(ProductInvestArgs.class)) {
                    throw new UnsupportedOperationException(ProductInvestArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(productInvestArgs));
            } else {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(productInvestArgs));
            }
        }
        // Returned empty when no "args" entry exists.
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("args")) {
            ProductInvestArgs productInvestArgs = (ProductInvestArgs) this.arguments.get("args");
            // Uses the same decision as toBundle, but stores the value through
            // SavedStateHandle.set.
            if (!Parcelable.class.isAssignableFrom(ProductInvestArgs.class) && productInvestArgs != null) {
                if (!Serializable.class.isAssignableFrom(ProductInvestArgs.class)) {
                    throw new UnsupportedOperationException(ProductInvestArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                savedStateHandle.set("args", (Serializable) Serializable.class.cast(productInvestArgs));
            } else {
                savedStateHandle.set("args", (Parcelable) Parcelable.class.cast(productInvestArgs));
            }
        }
        return savedStateHandle;
    }

    public String toString() {
        return "MelviToDepositFragmentArgs{args=" + getArgs() + "}";
    }

    public static final class Builder {

        /**
         * Private to this Builder; build() passes it to a constructor that copies it, so the
         * Builder stays reusable.
         */
        private final HashMap arguments;

        public Builder(MelviToDepositFragmentArgs melviToDepositFragmentArgs) {
            HashMap map = new HashMap();
            this.arguments = map;
            map.putAll(melviToDepositFragmentArgs.arguments);
        }

        /**
         * Each call creates a new instance holding a copy of the current entries.
         */
        public MelviToDepositFragmentArgs build() {
            return new MelviToDepositFragmentArgs(this.arguments);
        }

        public ProductInvestArgs getArgs() {
            return (ProductInvestArgs) this.arguments.get("args");
        }

        /**
         * A null value is refused with the same message the factories use; returning this supports
         * chaining before build().
         */
        public Builder setArgs(ProductInvestArgs productInvestArgs) {
            if (productInvestArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("args", productInvestArgs);
            return this;
        }

        /**
         * Starts a Builder from a bare value; null is rejected, so a built instance always carries
         * a non-null "args".
         */
        public Builder(ProductInvestArgs productInvestArgs) {
            HashMap map = new HashMap();
            this.arguments = map;
            if (productInvestArgs == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            map.put("args", productInvestArgs);
        }
    }
}
