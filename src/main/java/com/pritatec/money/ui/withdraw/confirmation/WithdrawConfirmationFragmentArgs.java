/*
 * Wraps the confirmation fragment's navigation arguments: one required WithdrawTransactionDO
 * stored under "withdrawTransaction" in a private map. Reading goes through fromBundle or
 * fromSavedStateHandle, both of which throw IllegalArgumentException when the key is absent or its
 * value is null. Writing goes through toBundle or toSavedStateHandle, which choose Parcelable or
 * Serializable storage by testing the transaction class. Builder starts from an existing instance
 * or a transaction, can replace the value, and builds a new instance with its own copy of the map.
 * equals, hashCode and toString all read the value through getWithdrawTransaction.
 */
package com.pritatec.money.ui.withdraw.confirmation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.pritatec.money.network.model.WithdrawTransactionDO;

import java.io.Serializable;
import java.util.HashMap;

public class WithdrawConfirmationFragmentArgs implements NavArgs {
    /**
     * Only the key "withdrawTransaction" is ever written, and each path that returns an instance
     * puts a non-null value there first.
     */
    private final HashMap arguments;

    private WithdrawConfirmationFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Takes the Builder's map by copy, isolating the built object from later
     * setWithdrawTransaction calls.
     */
    private WithdrawConfirmationFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    public static WithdrawConfirmationFragmentArgs fromBundle(Bundle bundle) {
        // Starts empty; the key is filled in only after the bundle passes every check below.
        WithdrawConfirmationFragmentArgs withdrawConfirmationFragmentArgs = new WithdrawConfirmationFragmentArgs();
        if (!com.google.android.gms.internal.mlkit_vision_common.a_2.A(bundle, WithdrawConfirmationFragmentArgs.class, "withdrawTransaction")) {
            throw new IllegalArgumentException("Required argument \"withdrawTransaction\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(WithdrawTransactionDO.class) || Serializable.class.isAssignableFrom(WithdrawTransactionDO.class)) {
            // Lookup is by key alone, so a present key holding null still arrives here and is
            // refused just after.
            WithdrawTransactionDO withdrawTransactionDO = (WithdrawTransactionDO) bundle.get("withdrawTransaction");
            if (withdrawTransactionDO != null) {
                withdrawConfirmationFragmentArgs.arguments.put("withdrawTransaction", withdrawTransactionDO);
                return withdrawConfirmationFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"withdrawTransaction\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(WithdrawTransactionDO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    public static WithdrawConfirmationFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        WithdrawConfirmationFragmentArgs withdrawConfirmationFragmentArgs = new WithdrawConfirmationFragmentArgs();
        // Presence is tested with contains first, so a missing key gets a different message from
        // the null-value error thrown below.
        if (!savedStateHandle.contains("withdrawTransaction")) {
            throw new IllegalArgumentException("Required argument \"withdrawTransaction\" is missing and does not have an android:defaultValue");
        }
        WithdrawTransactionDO withdrawTransactionDO = (WithdrawTransactionDO) savedStateHandle.get("withdrawTransaction");
        if (withdrawTransactionDO != null) {
            withdrawConfirmationFragmentArgs.arguments.put("withdrawTransaction", withdrawTransactionDO);
            return withdrawConfirmationFragmentArgs;
        }
        throw new IllegalArgumentException("Argument \"withdrawTransaction\" is marked as non-null but was passed a null value.");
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
        WithdrawConfirmationFragmentArgs that = (WithdrawConfirmationFragmentArgs) object;
        // Key presence must agree before values are compared; the values are then checked with
        // WithdrawTransactionDO.equals, and two nulls count as equal.
        if (this.arguments.containsKey("withdrawTransaction") != that.arguments.containsKey("withdrawTransaction")) {
            return false;
        }
        return getWithdrawTransaction() == null ? that.getWithdrawTransaction() == null : getWithdrawTransaction().equals(that.getWithdrawTransaction());
    }

    @SuppressWarnings("unchecked")
    public WithdrawTransactionDO getWithdrawTransaction() {
        return (WithdrawTransactionDO) arguments.get("withdrawTransaction");
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For a null value this gives 31 * 1 + 0 = 31; otherwise the transaction's own hash takes
        // the place of the 0.
        result = 31 * result + (getWithdrawTransaction() != null ? getWithdrawTransaction().hashCode() : 0);
        return result;
    }

    public Bundle toBundle() {
        Bundle __outBundle = new Bundle();
        if (this.arguments.containsKey("withdrawTransaction")) {
            WithdrawTransactionDO withdrawTransactionDO = (WithdrawTransactionDO) this.arguments.get("withdrawTransaction");
            // Testing null here sends a null value to putParcelable whatever the class type, so it
            // never reaches the throwing branch.
            if (Parcelable.class.isAssignableFrom(WithdrawTransactionDO.class) || withdrawTransactionDO == null) {
                __outBundle.putParcelable("withdrawTransaction", (Parcelable) Parcelable.class.cast(withdrawTransactionDO));
            } else if (Serializable.class.isAssignableFrom(WithdrawTransactionDO.class)) {
                __outBundle.putSerializable("withdrawTransaction", (Serializable) Serializable.class.cast(withdrawTransactionDO));
            } else {
                throw new UnsupportedOperationException(WithdrawTransactionDO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outBundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __outSavedState = new SavedStateHandle();
        if (this.arguments.containsKey("withdrawTransaction")) {
            WithdrawTransactionDO withdrawTransactionDO = (WithdrawTransactionDO) this.arguments.get("withdrawTransaction");
            // The order differs from toBundle: the Parcelable and Serializable tests run first,
            // and the null check only applies to a class that is neither.
            if (Parcelable.class.isAssignableFrom(WithdrawTransactionDO.class)) {
                __outSavedState.set("withdrawTransaction", (Parcelable) Parcelable.class.cast(withdrawTransactionDO));
            } else if (Serializable.class.isAssignableFrom(WithdrawTransactionDO.class)) {
                __outSavedState.set("withdrawTransaction", (Serializable) Serializable.class.cast(withdrawTransactionDO));
            } else if (withdrawTransactionDO == null) {
                __outSavedState.set("withdrawTransaction", (Parcelable) Parcelable.class.cast(withdrawTransactionDO));
            } else {
                throw new UnsupportedOperationException(WithdrawTransactionDO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outSavedState;
    }

    @Override
    public String toString() {
        return "WithdrawConfirmationFragmentArgs{withdrawTransaction=" + getWithdrawTransaction() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from a copy of the given instance's map, which already holds a non-null
         * transaction.
         */
        public Builder(WithdrawConfirmationFragmentArgs original) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(WithdrawTransactionDO withdrawTransaction) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (withdrawTransaction != null) {
                hashMap.put("withdrawTransaction", withdrawTransaction);
                return;
            }
            throw new IllegalArgumentException("Argument \"withdrawTransaction\" is marked as non-null but was passed a null value.");
        }

        /**
         * Each call yields a fresh instance with its own map copy, so one builder can produce
         * several independent argument objects.
         */
        public WithdrawConfirmationFragmentArgs build() {
            return new WithdrawConfirmationFragmentArgs(this.arguments);
        }

        @SuppressWarnings("unchecked")
        public WithdrawTransactionDO getWithdrawTransaction() {
            return (WithdrawTransactionDO) arguments.get("withdrawTransaction");
        }

        /**
         * Overwrites the stored transaction and returns this; null is refused and leaves the
         * previous value in place.
         */
        public Builder setWithdrawTransaction(WithdrawTransactionDO withdrawTransaction) {
            if (withdrawTransaction != null) {
                this.arguments.put("withdrawTransaction", withdrawTransaction);
                return this;
            }
            throw new IllegalArgumentException("Argument \"withdrawTransaction\" is marked as non-null but was passed a null value.");
        }
    }
}
