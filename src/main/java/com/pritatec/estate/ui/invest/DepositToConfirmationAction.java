/*
 * Describes the navigation from the deposit screen to its confirmation screen. The constructor
 * stores one RealEstateDepositConfirmationArgs under the key "args". getActionId and getArguments
 * then give the navigation component a fixed action id and a Bundle built from that entry, and
 * equals, hashCode and toString read the value back through getArgs.
 */
package com.pritatec.estate.ui.invest;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.estate.R;
import com.pritatec.estate.ui.invest.confirm.RealEstateDepositConfirmationArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class DepositToConfirmationAction implements NavDirections {
    /**
     * This map is public and mutable. The constructor puts the "args" key even when the passed
     * value is null, so containsKey alone does not prove that a value is present.
     */
    public final HashMap arguments;

    public DepositToConfirmationAction(RealEstateDepositConfirmationArgs args) {
        this.arguments = new HashMap();
        this.arguments.put("args", args);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DepositToConfirmationAction depositToConfirmationAction = (DepositToConfirmationAction) object;
        if (this.arguments.containsKey("args") != depositToConfirmationAction.arguments.containsKey("args")) {
            return false;
        }
        // Two actions with null args compare equal, while one null and one non-null compare
        // unequal.
        if (getArgs() == null ? depositToConfirmationAction.getArgs() != null : !getArgs().equals(depositToConfirmationAction.getArgs())) {
            return false;
        }
        return true;
    }

    @Override
    public int getActionId() {
        return R.id.action_depositToDepositConfirmation;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            RealEstateDepositConfirmationArgs realEstateDepositConfirmationArgs = (RealEstateDepositConfirmationArgs) this.arguments.get("args");
            // The branch is chosen by the declared class, not the stored object, so a null value
            // takes the Parcelable branch and is written as a null entry.
            if (Parcelable.class.isAssignableFrom(RealEstateDepositConfirmationArgs.class) || realEstateDepositConfirmationArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(realEstateDepositConfirmationArgs));
            } else if (Serializable.class.isAssignableFrom(RealEstateDepositConfirmationArgs.class)) {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(realEstateDepositConfirmationArgs));
            } else {
                throw new UnsupportedOperationException(RealEstateDepositConfirmationArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public RealEstateDepositConfirmationArgs getArgs() {
        return (RealEstateDepositConfirmationArgs) this.arguments.get("args");
    }

    @Override
    public int hashCode() {
        // Passes the args hash (0 when args is null), the constant 31 and the action id to
        // W.a_2.b.
        return W.a_2.b(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_depositToDepositConfirmation);
    }

    @Override
    public String toString() {
        return "DepositToDepositConfirmation(actionId=" + R.id.action_depositToDepositConfirmation + "){args=" + getArgs() + "}";
    }
}
