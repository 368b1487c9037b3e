/*
 * Builds the navigation request that leads from the loans screen to the diversification score
 * screen. The constructor stores one required DiversificationScoreArgs under the key "args". The
 * Navigation library then reads getActionId for the destination and getArguments for the Bundle
 * handed to it. equals and hashCode compare by that stored value, so two instances built from
 * equal args are interchangeable.
 */
package com.pritatec.loans.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.loans.ui.investments.diversification.DiversificationScoreArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionLoansToDiversificationScore implements NavDirections {

    /**
     * Raw map keyed by argument name. The constructor is the only code in this class that writes
     * to it, and it always puts a non-null value under "args".
     */
    public final HashMap arguments = new HashMap();

    public ActionLoansToDiversificationScore(DiversificationScoreArgs args) {
        // Rejects null at construction, so getArgs and getArguments see a value on any instance
        // built this way whose map is left unchanged.
        if (args == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }

        arguments.put("args", args);
    }

    @Override
    public int getActionId() {
        return R.id.action_loansFragment_to_diversificationScoreFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();

        if (arguments.containsKey("args")) {

            DiversificationScoreArgs args = (DiversificationScoreArgs) arguments.get("args");

            // The type check runs on the class, not the object. A Parcelable type is written with
            // putParcelable; otherwise Serializable is required, and anything else throws.
            if (Parcelable.class.isAssignableFrom(DiversificationScoreArgs.class) || args == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
            } else {

                if (!Serializable.class.isAssignableFrom(DiversificationScoreArgs.class)) {
                    throw new UnsupportedOperationException(DiversificationScoreArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                bundle.putSerializable("args", (Serializable) Serializable.class.cast(args));
            }
        }
        return bundle;
    }

    public DiversificationScoreArgs getArgs() {
        return (DiversificationScoreArgs) arguments.get("args");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ActionLoansToDiversificationScore.class != o.getClass()) {
            return false;
        }

        ActionLoansToDiversificationScore that = (ActionLoansToDiversificationScore) o;

        if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
            return false;
        }
        return getArgs() != null ? getArgs().equals(that.getArgs()) : that.getArgs() == null;
    }

    @Override
    public int hashCode() {
        int hashCode = getArgs() != null ? getArgs().hashCode() : 0;

        return W.a_2.b(31, hashCode, 31, R.id.action_loansFragment_to_diversificationScoreFragment);
    }

    @Override
    public String toString() {
        return "ActionLoansFragmentToDiversificationScoreFragment(actionId=" + R.id.action_loansFragment_to_diversificationScoreFragment + "){args=" + getArgs() + "}";
    }
}
