/*
 * Describes the navigation action from the loans screen to pending payments, carrying one
 * PendingPaymentsArgs under the key "args". The constructor stores the value in the arguments map,
 * and getActionId returns the action's resource id. getArguments copies the value into a Bundle as
 * a Parcelable or a Serializable, depending on the args class. equals, hashCode and toString each
 * read the value through getArgs.
 */
package com.pritatec.loans.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.problem.payments.pending.PendingPaymentsArgs;

import runtime.HashCombiner;

import java.io.Serializable;
import java.util.HashMap;

public final class LoansToPendingPaymentsDirections implements NavDirections {
    /**
     * Public and mutable, so the non-null rule only holds for what the constructor stores. getArgs
     * returns whatever sits under "args".
     */
    public final HashMap arguments = new HashMap<>();

    public LoansToPendingPaymentsDirections(PendingPaymentsArgs args) {
        // Rejects null up front. For example, passing null throws IllegalArgumentException before
        // anything is stored.
        if (args == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("args", args);
    }

    @Override
    public int getActionId() {
        return R.id.action_loans_to_pending_payments;
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("args")) {
            PendingPaymentsArgs args = (PendingPaymentsArgs) arguments.get("args");
            // The check is on the class, not the instance, so every value takes the same branch. A
            // null value also goes to putParcelable.
            if (Parcelable.class.isAssignableFrom(PendingPaymentsArgs.class) || args == null) {
                __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(PendingPaymentsArgs.class)) {
                __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
            } else {
                // Reached only when PendingPaymentsArgs implements neither interface. In that case
                // every call with a stored "args" entry throws.
                throw new UnsupportedOperationException(PendingPaymentsArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    public PendingPaymentsArgs getArgs() {
        return (PendingPaymentsArgs) arguments.get("args");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LoansToPendingPaymentsDirections that = (LoansToPendingPaymentsDirections) object;
        // The action id is not compared, because both sides share this class and so the same id.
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
        // A null value contributes 0. HashCombiner gets the args hash and the action id, each
        // paired with 31.
        return HashCombiner.combine(31, getArgs() != null ? getArgs().hashCode() : 0, 31, getActionId());
    }

    @Override
    public String toString() {
        // Gives, for example,
        // ActionLoansFragmentToPendingPaymentsFragment(actionId=<id>){args=<args>}, using the
        // args' own toString.
        return "ActionLoansFragmentToPendingPaymentsFragment(actionId=" + getActionId() + "){"
            + "args=" + getArgs()
            + "}";
    }
}
