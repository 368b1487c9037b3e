/*
 * Describes navigation from the bond buy screen to its confirmation screen and carries one
 * BondBuyConfirmationArgs under the key "args". getActionId gives the action resource, and
 * getArguments packs the value into a Bundle for the navigation library. equals, hashCode and
 * toString combine that same value with the action id.
 */
package com.pritatec.bonds.ui.invest;

import com.finance.investing.pritatec.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pritatec.bonds.ui.invest.confirm.BondBuyConfirmationArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionBondBuyToBondBuyConfirmation implements NavDirections {
    /**
     * Public and mutable, so getArguments and equals see whatever the map holds when they are
     * called, not only what the constructor put.
     */
    public final HashMap arguments = new HashMap();

    public ActionBondBuyToBondBuyConfirmation(BondBuyConfirmationArgs bondBuyConfirmationArgs) {
        // There is no null check here; a null value is stored and is later written to the Bundle
        // as a null Parcelable.
        this.arguments.put("args", bondBuyConfirmationArgs);
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_bond_buy_to_bond_buy_confirmation;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("args")) {
            BondBuyConfirmationArgs bondBuyConfirmationArgs = (BondBuyConfirmationArgs) this.arguments.get("args");
            // Null takes this branch too, so once the key is in the map it is always written to
            // the Bundle.
            if (Parcelable.class.isAssignableFrom(BondBuyConfirmationArgs.class) || bondBuyConfirmationArgs == null) {
                bundle.putParcelable("args", (Parcelable) Parcelable.class.cast(bondBuyConfirmationArgs));
            } else if (Serializable.class.isAssignableFrom(BondBuyConfirmationArgs.class)) {
                bundle.putSerializable("args", (Serializable) Serializable.class.cast(bondBuyConfirmationArgs));
            } else {
                throw new UnsupportedOperationException(BondBuyConfirmationArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    public BondBuyConfirmationArgs getArgs() {
        return (BondBuyConfirmationArgs) this.arguments.get("args");
    }

    public int hashCode() {
        // Combines the args hash, or 0 for null, with the action resource id through W.a_2.b, so
        // directions with equal args hash the same.
        return W.a_2.b(31, getArgs() != null ? getArgs().hashCode() : 0, 31, R.id.action_bond_buy_to_bond_buy_confirmation);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActionBondBuyToBondBuyConfirmation actionBondBuyToBondBuyConfirmation = (ActionBondBuyToBondBuyConfirmation) obj;
        // Presence is checked before the values, so a missing key and a null value compare
        // unequal.
        if (this.arguments.containsKey("args") != actionBondBuyToBondBuyConfirmation.arguments.containsKey("args")) {
            return false;
        }
        return getArgs() != null ? getArgs().equals(actionBondBuyToBondBuyConfirmation.getArgs()) : actionBondBuyToBondBuyConfirmation.getArgs() == null;
    }

    public String toString() {
        return "ActionBondBuyToBondBuyConfirmation(actionId=" + R.id.action_bond_buy_to_bond_buy_confirmation + "){args=" + getArgs() + "}";
    }
}
